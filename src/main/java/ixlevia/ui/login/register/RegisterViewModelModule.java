/*
 * Holds two empty nested classes, KeyModule and the abstract BindsModule.
 */
package ixlevia.ui.login.register;

public final class RegisterViewModelModule {
    public static final class KeyModule {
    }

    public abstract static class BindsModule {
    }
}
