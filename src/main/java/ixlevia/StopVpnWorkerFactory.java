/*
 * Builds StopVPNWorker instances for WorkManager from only the context and parameters. The factory
 * keeps no provider and reads nothing from the application component.
 */
package ixlevia;

import android.content.Context;

import androidx.work.WorkerParameters;

import ixlevia.checker.workmanager.StopVPNWorker;
import ixlevia.checker.workmanager.StopVPNWorkerAssistedFactory;

class StopVpnWorkerFactory implements StopVPNWorkerAssistedFactory {

    public StopVpnWorkerFactory() {
    }

    @Override
    public final androidx.work.ListenableWorker create(Context appContext, WorkerParameters params) {
        return new StopVPNWorker(appContext, params);
    }
}
