/*
 * get returns the fully qualified ForgotPasswordViewModel class name as a String typed Object. The
 * nested Holder builds one instance in its static block, when Holder is initialized.
 */
package ixlevia.ui.login.forgotpass;

import javax.inject.Provider;

public final class ForgotPasswordViewModelKeyProvider implements Provider {
    public static final class Holder {
        // Creates an instance when this class is initialized.
        static {
            new ForgotPasswordViewModelKeyProvider();
        }
    }

    @Override
    public final Object get() {
        return "ixlevia.ui.login.forgotpass.ForgotPasswordViewModel";
    }
}
