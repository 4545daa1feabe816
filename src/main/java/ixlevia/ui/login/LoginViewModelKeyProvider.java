package ixlevia.ui.login;

import javax.inject.Provider;

public final class LoginViewModelKeyProvider implements Provider {
    public static final class Holder {
        // Creates an instance when this class is initialized.
        static {
            new LoginViewModelKeyProvider();
        }
    }

    @Override
    public final Object get() {
        // The key is the fully qualified ViewModel class name as a plain string.
        return "ixlevia.ui.login.LoginViewModel";
    }
}
