package ixlevia.ui.login.updateinfo;

import ie.a_2;

public final class UpdatePassViewModelProvider implements a_2 {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
