package socket.transport;

import java.util.LinkedList;

public final class ListenerQueue extends LinkedList<Destroyable> {

    /**
     * The transport whose socket these listeners serve; the open and packet listeners act on it.
     */
    public final Transport transport;

    /**
     * Each on() is paired with an entry holding the same listener object, so destroying entries
     * removes exactly these registrations.
     */
    public ListenerQueue(Transport transport, AbstractSocket socket) {
        this.transport = transport;
        // Open
        TransportEventListener onOpen = new TransportEventListener(this, 0);
        socket.on("open", onOpen);
        this.add(new DestroyableListener(socket, "open", onOpen));

        // Packet
        TransportEventListener onPacket = new TransportEventListener(this, 1);
        socket.on("packet", onPacket);
        this.add(new DestroyableListener(socket, "packet", onPacket));

        // Close
        TransportEventListener onClose = new TransportEventListener(this, 2);
        socket.on("close", onClose);
        this.add(new DestroyableListener(socket, "close", onClose));
    }
}
