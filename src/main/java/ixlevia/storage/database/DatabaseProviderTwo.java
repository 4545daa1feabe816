package ixlevia.storage.database;

import javax.inject.Provider;

public final class DatabaseProviderTwo implements Provider {

    @Override
    public final Object get() {
        throw null;
    }
}
