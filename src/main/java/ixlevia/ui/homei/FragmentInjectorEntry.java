package ixlevia.ui.homei;

/**
 * Injects members into {@link MainFragment}; the fragment component implements it.
 */
public interface FragmentInjectorEntry {
    void injectMainFragment(MainFragment mainFragment);
}
