/*
 * Abstract emitter whose subclasses supply emitting, opening, writing, receiving and sending.
 * Static helpers act on a given transport: connectOnOpen sends Packet(0) when the socket opens,
 * and onPacket takes incoming packets. TransportEventListener invokes both. Because emit is
 * redeclared abstract, superEmit goes through the private emitToListeners to reach the base
 * Emitter's dispatch.
 */
package socket.transport;

import io.socket.emitter.Emitter;

import app.json2.Packet;

import java.util.logging.Logger;

public abstract class Transport extends Emitter {
    public static final Logger LOGGER = Logger.getLogger(Transport.class
            .getName());

    public static final PacketTypeMap RESERVED_EVENTS = new PacketTypeMap(0);

    public int reconnectAttempts;

    /**
     * Volatile, so a change made on one thread is visible to readers on another without locking.
     */
    public volatile boolean writable;

    public ListenerQueue subscriptions;

    public static void connectOnOpen(Transport transport) {
        LOGGER.fine("transport is open - connecting");
        if (!"/".equals(null)) {
            transport.send(new Packet(0));
        }
    }

    public static void onPacket(Transport transport, Packet packet) {
        String namespace = packet.namespace;
        throw null;
    }

    public static void superEmit(Transport transport, String event, Object[] args) {
        transport.emitToListeners(event, args);
    }

    @Override
    public abstract Emitter emit(String event, Object... args);

    public abstract void doOpen();

    public abstract void write(Packet packet);

    public abstract void onData(String data);

    public abstract void receive(Packet packet);

    public abstract void send(Packet packet);

    protected Transport() {
        super();
    }

    // Reaches the inherited emit, which this class re-declares as abstract
    private void emitToListeners(String event, Object... args) {
        super.emit(event, args);
    }
}
