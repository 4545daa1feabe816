package ixlevia.ui.login.forgotpass;

public interface ForgotPasswordFragmentInjector {
    /**
     * The result of generatedComponent() is cast to this in onAttach. A mismatch throws ClassCastException.
     */
    void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
