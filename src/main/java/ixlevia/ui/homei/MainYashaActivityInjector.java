package ixlevia.ui.homei;

/**
 * The activity component's injector of MainYashaActivity (HiltComponents lists it under this name).
 */
public interface MainYashaActivityInjector {
    /**
     * Called once per activity instance, from the context listener in BaseHiltActivity.
     */
    void injectMainYashaActivity(MainYashaActivity activity);
}
