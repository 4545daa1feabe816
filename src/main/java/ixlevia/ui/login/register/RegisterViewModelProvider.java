package ixlevia.ui.login.register;

import ie.a_2;

public final class RegisterViewModelProvider implements a_2 {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
