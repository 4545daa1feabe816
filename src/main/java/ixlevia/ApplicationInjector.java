/*
 * Declares the single call through which the root component injects the application.
 */
package ixlevia;

public interface ApplicationInjector {
    void injectYashaApplication(YashaApplication application);
}
