/*
 * Emitter listener whose constructor arguments are stored as untyped slots and reinterpreted by
 * mode. Mode 0 reads an option by key from an AbstractSocket. Mode 1 detaches a listener from an
 * engine socket's upgrade events and runs a callback. Any other mode runs a callback and closes a
 * transport once.
 */
package socket.transport;

import io.socket.emitter.Emitter.Listener;
import io.socket.engineio.client.Socket;
import io.socket.engineio.client.Transport;

public final class DeferredListener implements Listener {
    public final int mode;

    public final Object transport;

    public final Object socket;

    public final Object args;

    public final Object callback;

    public DeferredListener(Object transport, Object socket, Object[] args, Object callback, int mode) {
        this.mode = mode;
        this.transport = transport;
        this.socket = socket;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final void call(Object... callArgs) {
        switch (this.mode) {
            // Mode 0: socket holds the socket and transport holds the option key.
            case 0:
                ((AbstractSocket) this.socket).getOption((String) this.transport);
                return;
            case 1: {
                Socket engineSocket = (Socket) this.socket;
                Listener[] listeners = (Listener[]) this.args;
                // Both events share listeners[0], so detaching it from both stops the other event
                // from reaching it.
                engineSocket.off("upgrade", listeners[0]);
                engineSocket.off("upgradeError", listeners[0]);
                ((Runnable) this.callback).run();
                return;
            }
            default: {
                // Runs only once, then releases the pending transport
                boolean[] done = (boolean[]) this.socket;
                // The flag is a one-element array shared by every listener built with it, so a
                // later call through any of them finds true and does nothing.
                if (!done[0]) {
                    done[0] = true;
                    ((Runnable[]) this.args)[0].run();
                    Transport[] transports = (Transport[]) this.callback;
                    transports[0].close();
                    // Cleared after the close is started, so the shared slot lets the transport go.
                    transports[0] = null;
                }
                return;
            }
        }
    }
}
