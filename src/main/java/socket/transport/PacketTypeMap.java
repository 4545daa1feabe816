/*
 * String-to-integer map filled in its constructor with one of two fixed tables chosen by mode.
 * Mode 1 gives protocol packet type names mapped to the codes 0 to 6; any other mode gives
 * reserved event names, each mapped to 1. Transport keeps the reserved table in a static field.
 */
package socket.transport;

import java.util.HashMap;

public final class PacketTypeMap extends HashMap<String, Integer> {
    public PacketTypeMap(int mode) {
        // Mode 1 fills the packet type codes, any other mode the reserved event names
        if (mode != 1) {
            putReservedEvents();
            return;
        }
        putPacketTypes();
    }

    private void putReservedEvents() {
        // All thirteen names get 1. The names ping and pong also appear in the packet type table,
        // where they map to 2 and 3 instead.
        put("connect", Integer.valueOf(1));
        put("connect_error", Integer.valueOf(1));
        put("connect_timeout", Integer.valueOf(1));
        put("connecting", Integer.valueOf(1));
        put("disconnect", Integer.valueOf(1));
        put("error", Integer.valueOf(1));
        put("reconnect", Integer.valueOf(1));
        put("reconnect_attempt", Integer.valueOf(1));
        put("reconnect_failed", Integer.valueOf(1));
        put("reconnect_error", Integer.valueOf(1));
        put("reconnecting", Integer.valueOf(1));
        put("ping", Integer.valueOf(1));
        put("pong", Integer.valueOf(1));
    }

    private void putPacketTypes() {
        put("open", Integer.valueOf(0));
        put("close", Integer.valueOf(1));
        put("ping", Integer.valueOf(2));
        put("pong", Integer.valueOf(3));
        put("message", Integer.valueOf(4));
        put("upgrade", Integer.valueOf(5));
        put("noop", Integer.valueOf(6));
    }
}
