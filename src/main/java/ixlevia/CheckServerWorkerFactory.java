/*
 * Builds CheckServer workers for WorkManager. SwitchingProvider id 2 creates this factory. Each
 * create call goes through that provider to its application component for preferences storage.
 */
package ixlevia;

import android.content.Context;

import androidx.work.WorkerParameters;

class CheckServerWorkerFactory implements AppWorkerFactory {

    public CheckServerWorkerFactory(DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    public final DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider;

    @Override
    public final androidx.work.ListenableWorker create(Context appContext, WorkerParameters params) {
        DaggerApplicationComponent.ApplicationComponentImpl component = switchingProvider.applicationComponent;
        // Preferences come from providesPreferencesStorage on every call, not from a cached field.
        return new CheckServer(appContext, params, component.providesPreferencesStorage());
    }
}
