/*
 * Holds two empty nested classes, KeyModule and the abstract BindsModule.
 */
package ixlevia.ui.login;

public final class LoginViewModelModule {
    public static final class KeyModule {
    }

    public abstract static class BindsModule {
    }
}
