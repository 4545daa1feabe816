/*
 * Shared base for socket clients: an event emitter that subclasses make able to open, close and
 * emit packets, with public connection-state fields and an engine socket reference.
 */
package socket.transport;

import io.socket.emitter.Emitter;

import java.util.Date;
import java.util.logging.Logger;

public abstract class AbstractSocket extends Emitter {
    public static final Logger LOGGER = Logger.getLogger(AbstractSocket.class
            .getName());

    public abstract void close();

    public abstract void emitPacket(String event, Object... args);

    public abstract String getOption(String key);

    public abstract void open();

    public boolean connected;

    public int reconnectAttempts;

    public boolean secure;

    public Date timestamp;

    public EngineSocket engine;

    protected AbstractSocket() {
        super();
    }
}
