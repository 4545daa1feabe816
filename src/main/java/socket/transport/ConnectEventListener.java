/*
 * Emitter listener that branches on a fixed mode to react to connection events, keeping the open
 * callback it was built with. Mode 1 logs connect_error at fine level before its branch ends.
 */
package socket.transport;

import io.socket.emitter.Emitter.Listener;

import io.socket.client.Manager.OpenCallback;

public final class ConnectEventListener implements Listener {
    public final int mode;
    public final OpenCallback callback;

    public ConnectEventListener(OpenCallback callback, AbstractSocket socket, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void call(Object... args) {
        switch (this.mode) {
            case 0:
                throw null;
            case 1:
                AbstractSocket.LOGGER.fine("connect_error");
                throw null;
            default:
                throw null;
        }
    }
}
