package ixlevia.ui.homei;

/**
 * Injects members into {@link MainYashaActivity}; the activity component implements it.
 */
public interface MainFragmentInjector {
    void injectMainYashaActivity(MainYashaActivity activity);
}
