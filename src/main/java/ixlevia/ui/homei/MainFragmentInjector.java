package ixlevia.ui.homei;

/**
 * The activity component's injector of MainYashaActivity (HiltComponents lists it under this name).
 */
public interface MainFragmentInjector {
    void injectMainYashaActivity(MainYashaActivity activity);
}
