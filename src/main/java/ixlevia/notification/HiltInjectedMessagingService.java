package ixlevia.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Base class of {@link NotificationService}: creates its Hilt component lazily and injects it once.
 */
public abstract class HiltInjectedMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * This lock guards only the first creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * This field is volatile so that the unlocked null check in componentManager() sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: after the first call, reads skip the lock, and the second check
        // stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Set before injection runs, so a repeated onCreate on the same instance does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public final void onCreate() {
        // Members injection runs only once per instance.
        if (!injected) {
            injected = true;
            ((NotificationServiceInjector) generatedComponent()).injectNotificationService((NotificationService) this);
        }
        // Injection happens before super.onCreate, so injected members are ready for any work the
        // parent does there.
        super.onCreate();
    }
}
