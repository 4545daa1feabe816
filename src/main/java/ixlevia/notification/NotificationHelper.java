/*
 * A final class with no fields and no methods, only the default constructor.
 */
package ixlevia.notification;

public final class NotificationHelper {

}
