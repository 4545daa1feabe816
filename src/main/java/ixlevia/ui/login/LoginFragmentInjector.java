package ixlevia.ui.login;

/**
 * The result of generatedComponent() is cast to this in onAttach. A mismatch throws ClassCastException.
 */
public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
