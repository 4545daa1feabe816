/*
 * Listener that ListenerQueue registers for a socket's open, packet and close events, with modes
 * 0, 1 and 2 matching those events. Open and packet forward to the static Transport helpers with
 * the queue's transport.
 */
package socket.transport;

import io.socket.emitter.Emitter.Listener;

import app.json2.Packet;

public final class TransportEventListener implements Listener {

    public final int mode;

    public final ListenerQueue queue;

    public TransportEventListener(ListenerQueue queue, int mode) {
        this.mode = mode;
        this.queue = queue;
    }

    @Override
    public final void call(Object... args) {
        switch (this.mode) {
            case 0:
                Transport.connectOnOpen(this.queue.transport);
                return;
            case 1:
                Transport.onPacket(this.queue.transport, (Packet) args[0]);
                return;
            default: {
                // A close event may carry no arguments, so the reason is read only when one is
                // present.
                if (args.length > 0) {
                    String reason = (String) args[0];
                }
                throw null;
            }
        }
    }
}
