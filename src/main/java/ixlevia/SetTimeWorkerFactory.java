/*
 * Builds SetTimeWorker instances for WorkManager. SwitchingProvider id 5 creates this factory.
 * Each create call resolves the application component through the stored provider and passes it
 * the shared ConfigRepository.
 */
package ixlevia;

import android.content.Context;

import androidx.work.WorkerParameters;

import ixlevia.checker.workmanager.SetTimeWorker;
import ixlevia.checker.workmanager.SetTimeWorkerAssistedFactory;
import ixlevia.network.repositories.ConfigRepository;

class SetTimeWorkerFactory implements SetTimeWorkerAssistedFactory {

    public SetTimeWorkerFactory(DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    public final DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider;

    @Override
    public final androidx.work.ListenableWorker create(Context appContext, WorkerParameters params) {
        DaggerApplicationComponent.ApplicationComponentImpl component = switchingProvider.applicationComponent;
        // Same DoubleCheck singleton that ResetSetTimeWorker and the login view models receive.
        return new SetTimeWorker(appContext, params, (ConfigRepository) (component.networkRepositoryProvider.get()));
    }
}
