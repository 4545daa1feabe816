package ixlevia.ui.login.updateinfo;

/**
 * The result of generatedComponent() is cast to this in onAttach. A mismatch throws ClassCastException.
 */
public interface UpdatePassFragmentInjector {
    void injectUpdatePassFragment(UpdatePassFragment updatePassFragment);
}
