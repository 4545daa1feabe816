/*
 * Holds two empty nested classes, KeyModule and the abstract BindsModule.
 */
package ixlevia.ui.login.updateinfo;

public final class UpdatePassViewModelModule {
    public static final class KeyModule {
    }

    public abstract static class BindsModule {
    }
}
