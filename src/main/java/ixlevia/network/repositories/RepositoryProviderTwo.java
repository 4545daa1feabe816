package ixlevia.network.repositories;

import ie.a_2;

public final class RepositoryProviderTwo implements a_2 {

    @Override
    public final Object get() {
        throw null;
    }
}
