package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class TaskResultListener implements OnCompleteListener
{
    public final CancellableContinuation continuation;

    public TaskResultListener(CancellableContinuation continuation)
    {
        this.continuation = continuation;
    }

    /**
     * Cancellation cancels the continuation with no cause, success resumes it with the task result,
     * and failure resumes it with the wrapped exception.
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
                continuation.cancel(null);
                return;
            }
            result = task.getResult();
        }
        else
        {
            result = ResultKt.createFailure(exception);
        }
        continuation.resumeWith(result);
    }
}
