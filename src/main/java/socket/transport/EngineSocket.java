/*
 * Engine.io socket subclass that passes its URI and options straight to the library constructor.
 */
package socket.transport;

import io.socket.engineio.client.Socket;

import java.net.URI;

public final class EngineSocket extends Socket {
    public EngineSocket(URI uri, TransportOptions options) {
        super(uri, options);
    }
}
