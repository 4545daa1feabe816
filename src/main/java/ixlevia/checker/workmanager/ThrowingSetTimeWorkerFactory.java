/*
 * Set-time worker factory; create yields no worker and throws NullPointerException on each call.
 */
package ixlevia.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class ThrowingSetTimeWorkerFactory implements SetTimeWorkerAssistedFactory {
    @Override
    public final androidx.work.ListenableWorker create(Context context, WorkerParameters workerParameters) {
        throw null;
    }
}
