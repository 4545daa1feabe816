package ixlevia.ui.login.register;

/**
 * The result of generatedComponent() is cast to this in onAttach. A mismatch throws ClassCastException.
 */
public interface RegisterFragmentInjector {
    void injectRegisterFragment(RegisterFragment registerFragment);
}
