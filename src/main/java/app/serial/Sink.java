/*
 * Receives each encoded frame, either a String or a byte array.
 */
package app.serial;

import java.io.Serializable;

public interface Sink {
    public void accept(Serializable frame);
}
