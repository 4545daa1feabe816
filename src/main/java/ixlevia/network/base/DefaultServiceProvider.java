package ixlevia.network.base;

import ie.a_2;

/**
 * Every call to get() throws a NullPointerException, because `throw null` throws one.
 */
public final class DefaultServiceProvider implements a_2 {

    @Override
    public final Object get() {
        throw null;
    }
}
