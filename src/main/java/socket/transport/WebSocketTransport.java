package socket.transport;

import io.socket.engineio.client.Socket;

import java.net.URI;

/**
 * Passes uri and options to the engine Socket unchanged.
 */
public final class WebSocketTransport extends Socket {
    public WebSocketTransport(URI uri, TransportOptions options) {
        super(uri, options);
    }
}
