package ixlevia.storage.database;

import javax.inject.Provider;

public final class DatabaseProviderThree implements Provider {

    @Override
    public final Object get() {
        throw null;
    }
}
