/*
 * Abstract engine.io socket options type with nothing added; EngineSocket accepts it.
 */
package socket.transport;

public abstract class TransportOptions extends io.socket.engineio.client.Socket.Options {
}
