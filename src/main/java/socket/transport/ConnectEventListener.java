package socket.transport;

import io.socket.emitter.Emitter.Listener;

import io.socket.client.Manager.OpenCallback;

import java.util.logging.Logger;

public final class ConnectEventListener implements Listener {
    public final int mode;
    public final OpenCallback callback;

    public ConnectEventListener(OpenCallback callback, AbstractSocket socket, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void call(Object... args) {
        // Only mode 1 logs, at FINE level, as connect_error.
        switch (this.mode) {
            case 0: {
                Logger logger = AbstractSocket.LOGGER;
                throw null;
            }
            case 1: {
                // The error argument is optional, so an empty args array is accepted.
                if (0 < args.length) {
                    Object err = args[0];
                }
                AbstractSocket.LOGGER.fine("connect_error");
                throw null;
            }
            default:
                throw null;
        }
    }
}
