/*
 * A javax.inject Provider whose get() always ends by throwing a NullPointerException through throw
 * null.
 */
package ixlevia.network.base;

import javax.inject.Provider;

public final class DefaultServiceProvider implements Provider {

    @Override
    public final Object get() {
        throw null;
    }
}
