package ixlevia.ui.login;

import ie.a_2;

public final class LoginViewModelProvider implements a_2 {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
