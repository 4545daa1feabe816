/*
 * Builds UserUsageWorker instances for WorkManager, handing each one the repository held by the
 * application component reached through the stored switching provider.
 */
package ixlevia;

import android.content.Context;

import androidx.work.WorkerParameters;

import ixlevia.checker.workmanager.UserUsageWorker;
import ixlevia.checker.workmanager.UserUsageWorkerAssistedFactory;
import ixlevia.network.repositories.ConfigRepositoryBase;

class UserUsageWorkerFactory implements UserUsageWorkerAssistedFactory {
    public final DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider;

    public UserUsageWorkerFactory(DaggerApplicationComponent.ApplicationComponentImpl.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final androidx.work.ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // The provider is read again on every create and its result cast to ConfigRepositoryBase;
        // any other type throws ClassCastException.
        return new UserUsageWorker(context, workerParameters, (ConfigRepositoryBase) this.switchingProvider.applicationComponent.repositoryProvider.get());
    }
}
