/*
 * Abstract marker base whose constructor always passes null and 0 to a_2.
 */
package app.connect;

import h8.a_2;

public abstract class ServiceInterfaceBase extends a_2 implements ServiceInterface {
    public static final int DEFAULT_FLAGS = 0;

    protected ServiceInterfaceBase() {
        super(null, 0);
    }
}
