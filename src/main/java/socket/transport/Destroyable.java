/*
 * Single-method contract for tearing down a registration, such as an emitter listener or a timer.
 */
package socket.transport;

public interface Destroyable {
    void destroy();
}
