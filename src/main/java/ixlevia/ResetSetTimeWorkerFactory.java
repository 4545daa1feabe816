/*
 * Builds ResetSetTimeWorker instances for WorkManager. Created by SwitchingProvider id 3, it holds
 * only that provider and, on each create, takes the ConfigRepository singleton from the owning
 * application component.
 */
package ixlevia;

import android.content.Context;

import androidx.work.WorkerParameters;

import ixlevia.checker.workmanager.ResetSetTimeWorker;
import ixlevia.checker.workmanager.ResetSetTimeWorkerAssistedFactory;
import ixlevia.network.repositories.ConfigRepository;

class ResetSetTimeWorkerFactory implements ResetSetTimeWorkerAssistedFactory {
    public ResetSetTimeWorkerFactory(DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    public final DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider;

    @Override
    public final androidx.work.ListenableWorker create(Context appContext, WorkerParameters params) {
        DaggerApplicationComponent.ApplicationComponentImpl component = switchingProvider.applicationComponent;
        // networkRepositoryProvider is a DoubleCheck singleton, so this worker shares its
        // repository with SetTimeWorker and the view models.
        return new ResetSetTimeWorker(appContext, params, (ConfigRepository) component.networkRepositoryProvider.get());
    }
}
