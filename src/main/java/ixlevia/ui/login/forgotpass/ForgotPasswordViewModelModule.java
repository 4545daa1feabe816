/*
 * Holds two empty nested classes, KeyModule and the abstract BindsModule.
 */
package ixlevia.ui.login.forgotpass;

public final class ForgotPasswordViewModelModule {
    public static final class KeyModule {
    }

    public abstract static class BindsModule {
    }
}
