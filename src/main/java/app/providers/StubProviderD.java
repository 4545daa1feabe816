package app.providers;

import ie.a_2;

public final class StubProviderD implements a_2
{
    /**
     * Always throws a NullPointerException, so it never returns a value.
     */
    @Override
    public final Object get()
    {
        throw null;
    }

}
