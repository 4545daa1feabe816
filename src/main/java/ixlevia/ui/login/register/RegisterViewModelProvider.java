/*
 * Implements the raw Provider type, so get is typed to return Object.
 */
package ixlevia.ui.login.register;

import javax.inject.Provider;

public final class RegisterViewModelProvider implements Provider {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
