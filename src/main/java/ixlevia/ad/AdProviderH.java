/*
 * Provider whose get raises NullPointerException on each call, returning nothing.
 */
package ixlevia.ad;

public final class AdProviderH implements javax.inject.Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
