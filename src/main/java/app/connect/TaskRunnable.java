/*
 * run calls doWork and routes any Exception to onError. By default onError fails the optional
 * completion source.
 */
package app.connect;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
  public final TaskCompletionSource completionSource;

  /**
   * Without a source, exceptions from doWork are caught and dropped.
   */
  public TaskRunnable() {
    this.completionSource = null;
  }

  public TaskRunnable(TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final void run() {
    try {
      doWork();
    } catch (Exception e) {
      onError(e);
    }
  }

  public abstract void doWork();

  public void onError(Exception e) {
    if (this.completionSource != null) {
      this.completionSource.trySetException(e);
    }
  }
}
