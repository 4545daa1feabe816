/*
 * Pairs a frame name with a Serializable value, which is held as an Object.
 */
package app.serial;

import java.io.Serializable;

public final class NamedValue {
    public final String name;
    public final Object value;

    public NamedValue(String name, Serializable value) {
        this.name = name;
        this.value = value;
    }
}
