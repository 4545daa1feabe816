/*
 * Creates AddLogWorker instances for WorkManager. SwitchingProvider id 0 creates this factory,
 * which keeps only that provider. On each create call it reaches the provider's application
 * component and fetches the ConfigRepositoryBase singleton.
 */
package ixlevia;

import android.content.Context;

import androidx.work.WorkerParameters;

import ixlevia.checker.workmanager.AddLogWorker;
import ixlevia.checker.workmanager.AddLogWorkerAssistedFactory;
import ixlevia.network.repositories.ConfigRepositoryBase;

class AddLogWorkerFactory implements AddLogWorkerAssistedFactory {
    public AddLogWorkerFactory(DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    public final DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider;

    @Override
    public final androidx.work.ListenableWorker create(Context appContext, WorkerParameters params) {
        DaggerApplicationComponent.ApplicationComponentImpl component = switchingProvider.applicationComponent;
        // repositoryProvider is wrapped in DoubleCheck, so every worker built here shares one
        // repository with the rest of the app.
        return new AddLogWorker(appContext, params, (ConfigRepositoryBase) component.repositoryProvider.get());
    }
}
