package ixlevia.notification;

/**
 * Injects members into {@link NotificationService}.
 */
public interface NotificationServiceInjector {
    void injectNotificationService(NotificationService service);
}
