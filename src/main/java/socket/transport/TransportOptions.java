package socket.transport;

/**
 * Abstract, with no members of its own, so only subclasses can be built.
 */
public abstract class TransportOptions extends engine.SocketOptions {
}
