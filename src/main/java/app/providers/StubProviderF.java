/*
 * get raises a NullPointerException each time, since throw null does.
 */
package app.providers;

import javax.inject.Provider;

public final class StubProviderF implements Provider
{
    @Override
    public final Object get()
    {
        throw null;
    }

}
