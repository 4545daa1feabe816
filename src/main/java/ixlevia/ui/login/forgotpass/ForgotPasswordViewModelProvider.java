/*
 * Raw Provider implementation whose get is declared to return a plain Object.
 */
package ixlevia.ui.login.forgotpass;

import javax.inject.Provider;

public final class ForgotPasswordViewModelProvider implements Provider {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
