/*
 * Worker factory whose create always throws, since throw null raises a NullPointerException.
 */
package ixlevia;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class NullWorkerFactory implements AppWorkerFactory {
    @Override
    public final androidx.work.ListenableWorker create(Context appContext, WorkerParameters params) {
        throw null;
    }
}
