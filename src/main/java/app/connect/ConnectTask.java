/*
 * Registers one more caller of a shared service connection under the manager's lock, then hands
 * nextTask to ConnectionManager.runNext. Exceptions thrown here reach the superclass's completion
 * source.
 */
package app.connect;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends TaskRunnable {
  public final TaskCompletionSource connectSource;
  public final TaskRunnable nextTask;
  public final ConnectionManager connection;

  public ConnectTask(
      ConnectionManager connection,
      TaskCompletionSource completionSource,
      TaskCompletionSource connectSource,
      TaskRunnable nextTask) {
    super(completionSource);
    this.connectSource = connectSource;
    this.nextTask = nextTask;
    this.connection = connection;
  }

  @Override
  public final void doWork() {
    synchronized (this.connection.lock) {
      final ConnectionManager connection = this.connection;
      final TaskCompletionSource connectSource = this.connectSource;
      // The source stays in pendingTasks, and the listener gets the manager and this same source.
      connection.pendingTasks.add(connectSource);
      connectSource.getTask().addOnCompleteListener(new h8.h_2(connection, connectSource, 1));
      // getAndIncrement returns the old value, so only a repeat connect logs (for example 1
      // becoming 2).
      if (this.connection.connectCount.getAndIncrement() > 0) {
        this.connection.logger.log("Already connected to the service.");
      }
      ConnectionManager.runNext(this.connection, this.nextTask);
    }
  }
}
