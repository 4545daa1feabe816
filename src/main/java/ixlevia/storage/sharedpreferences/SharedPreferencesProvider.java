/*
 * Implements javax.inject.Provider, the interface an injector calls get() on.
 */
package ixlevia.storage.sharedpreferences;

import javax.inject.Provider;

public final class SharedPreferencesProvider implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
