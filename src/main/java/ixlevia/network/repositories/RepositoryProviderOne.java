/*
 * A javax.inject Provider whose get() always ends by throwing a NullPointerException through throw
 * null.
 */
package ixlevia.network.repositories;

import javax.inject.Provider;

public final class RepositoryProviderOne implements Provider {

    @Override
    public final Object get() {
        throw null;
    }
}
