/*
 * Runnable that keeps only the mode passed beside a transport and branches on it when run.
 */
package socket.transport;

public final class DeferredRunnable implements Runnable {
    public final int mode;

    public DeferredRunnable(Transport transport, int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
