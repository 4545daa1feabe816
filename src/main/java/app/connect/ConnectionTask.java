/*
 * Runs one of two teardown steps chosen by kind. Kind 0 takes an r_2 whose v holds a
 * ConnectionManager, stops its binder death watch and clears its service. Any other kind treats
 * the target as the manager and gives up one use of it, unbinding when the last use ends.
 */
package app.connect;

import o2.r_2;

public final class ConnectionTask extends TaskRunnable {

  public final int kind;
  static final int CONNECTION_REF = 0;
  public final Object target;

  public ConnectionTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void doWork() {
    switch (this.kind) {
      case CONNECTION_REF:
        {
          // Stops watching the service binder and drops it.
          r_2 ref = (r_2) this.target;
          ConnectionManager manager = (ConnectionManager) ref.v;
          manager.logger.log("unlinkToDeath");
          // The service must still be set here, because its binder is read before the field is
          // cleared.
          manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
          ConnectionManager connection = (ConnectionManager) ref.v;
          connection.service = null;
          connection.bound = false;
          return;
        }
      default:
        {
          // Unbinds once no other call still uses the connection.
          Object lock = ((ConnectionManager)this.target).lock;
          synchronized (lock) {
            // The count is only decremented while positive, so it never goes below 0. A count of 2
            // becomes 1 and keeps the connection open, while 1 becomes 0 and falls through to
            // unbind.
            if (((ConnectionManager)this.target).connectCount.get() > 0 && ((ConnectionManager)this.target).connectCount.decrementAndGet() > 0) {
              ((ConnectionManager)this.target).logger.log("Leaving the connection open for other ongoing calls.");
            } else {
              // With no service received, unbinding is skipped but release() still runs.
              if (((ConnectionManager)this.target).service != null) {
                ((ConnectionManager)this.target).logger.log("Unbind from service.");
                ((ConnectionManager)this.target).context.unbindService(((ConnectionManager)this.target).serviceConnection);
                ((ConnectionManager)this.target).bound = false;
                ((ConnectionManager)this.target).service = null;
                ((ConnectionManager)this.target).serviceConnection = null;
              }
              ((ConnectionManager)this.target).release();
            }
          }
          return;
        }
    }
  }
}
