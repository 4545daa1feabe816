package ixlevia.ui.homei;

/**
 * The fragment component's injector of MainFragment; BaseHiltFragment casts its component to it.
 */
public interface FragmentInjectorEntry {
    /**
     * Called once per fragment instance, from BaseHiltFragment.onAttach.
     */
    void injectMainFragment(MainFragment fragment);
}
