package ixlevia.ui.login.register;

import javax.inject.Provider;

public final class RegisterViewModelKeyProvider implements Provider {
    public static final class Holder {
        // Creates an instance when this class is initialized.
        static {
            new RegisterViewModelKeyProvider();
        }
    }

    @Override
    public final Object get() {
        // The key is the fully qualified ViewModel class name as a plain string; keep it in step
        // with that class.
        return "ixlevia.ui.login.register.RegisterViewModel";
    }
}
