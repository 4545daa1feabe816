package ixlevia;

import android.content.Context;

import androidx.work.WorkerParameters;

import ixlevia.checker.workmanager.UserUsageWorker;
import ixlevia.checker.workmanager.UsageWorkerFactory;
import ixlevia.network.repositories.ConfigRepositoryBase;

/**
 * Builds the usage worker from the singleton component's shared config repository, so every worker
 * created here reads the same repository instance.
 */
class UserUsageWorkerFactory implements UsageWorkerFactory {
    public final DaggerAppComponent.SingletonComponentImpl.SwitchingProvider component;

    public UserUsageWorkerFactory(DaggerAppComponent.SingletonComponentImpl.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final f3.s_2 a(Context context, WorkerParameters workerParameters) {
        // The cast assumes repositoryProvider yields a ConfigRepositoryBase; any other type fails
        // here with ClassCastException when the worker is created.
        return new UserUsageWorker(context, workerParameters, (ConfigRepositoryBase) this.component.applicationComponent.repositoryProvider.get());
    }
}
