package ixlevia.ui.login;

/**
 * The result of a() is cast to this in onAttach. A mismatch throws ClassCastException.
 */
public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
