package app.tasks;

import com.bumptech.glide.c_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import lh.g_2;
import lh.h_2;

public final class TaskResultListener implements OnCompleteListener
{
    public final g_2 completionSource;

    public TaskResultListener(h_2 completionSource)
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
                completionSource.o(null);
                return;
            }
            result = task.getResult();
        }
        else
        {
            result = c_2.g(exception);
        }
        completionSource.g(result);
    }
}
