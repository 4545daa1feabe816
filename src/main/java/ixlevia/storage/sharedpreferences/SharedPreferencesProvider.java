package ixlevia.storage.sharedpreferences;

public final class SharedPreferencesProvider implements ie.a_2 {
    @Override
    public final Object get() {
        // This provider can never return a value; every call to get() throws.
        throw null;
    }
}
