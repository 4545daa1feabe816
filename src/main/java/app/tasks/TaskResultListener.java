package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class TaskResultListener implements OnCompleteListener
{
    public final CancellableContinuation completionSource;

    public TaskResultListener(CancellableContinuation completionSource)
    {
        this.completionSource = completionSource;
    }

    /**
     * Cancellation completes the source through o with null, success passes the task result to g,
     * and failure passes the wrapped exception to g.
     */
    @Override
    public final void onComplete(Task task)
    {
        Object result;
        Exception exception = task.getException();
        if (exception == null)
        {
            // Checked only when there is no exception, so a failed task is never reported as
            // cancelled.
            if (task.isCanceled())
            {
                completionSource.cancel(null);
                return;
            }
            result = task.getResult();
        }
        else
        {
            result = ResultKt.createFailure(exception);
        }
        completionSource.resumeWith(result);
    }
}
