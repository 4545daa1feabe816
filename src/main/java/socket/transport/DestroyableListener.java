/*
 * Remembers one emitter, event name and listener so that destroy can detach exactly that listener
 * later. ListenerQueue collects these to undo its open, packet and close subscriptions.
 */
package socket.transport;

import io.socket.emitter.Emitter;
import io.socket.emitter.Emitter.Listener;

public final class DestroyableListener implements Destroyable {
    public final Emitter socket;
    public final String event;
    public final Listener listener;

    public DestroyableListener(Emitter socket, String event, Listener listener) {
        this.socket = socket;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public final void destroy() {
        this.socket.off(this.event, this.listener);
    }
}
