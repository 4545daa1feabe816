package ixlevia.ui.login.forgotpass;

import ie.a_2;

public final class ForgotPasswordViewModelProvider implements a_2 {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
