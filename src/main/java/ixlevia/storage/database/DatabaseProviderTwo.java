package ixlevia.storage.database;

import ie.a_2;

public final class DatabaseProviderTwo implements a_2 {

    @Override
    public final Object get() {
        throw null;
    }
}
