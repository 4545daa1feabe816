/*
 * Emitter listener that branches on a fixed mode. Mode 0 inspects the first argument, handling
 * text and binary payloads separately and returning quietly for any other type, including null.
 */
package socket.transport;

import io.socket.emitter.Emitter.Listener;

public final class PacketListener implements Listener {
    public final int mode;

    public PacketListener(AbstractSocket socket, int mode) {
        this.mode = mode;
    }

    @Override
    public final void call(Object... args) {
        switch (this.mode) {
            case 0: {
                // Modes 0 and 3 and the default all read args[0], so an empty argument array fails
                // here with an index error.
                Object payload = args[0];
                if (payload instanceof String) {
                    throw null;
                }
                if (payload instanceof byte[]) {
                    throw null;
                }
                return;
            }
            case 1:
                throw null;
            case 2:
                throw null;
            case 3: {
                Exception error = (Exception) args[0];
                throw null;
            }
            default: {
                String str = (String) args[0];
                throw null;
            }
        }
    }
}
