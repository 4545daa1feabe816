/*
 * Concrete ActivityTracker that adds nothing, exposed as one shared INSTANCE.
 */
package app.ui2;

public final class DefaultActivityTracker extends ActivityTracker {
   public static final DefaultActivityTracker INSTANCE = new DefaultActivityTracker();
}
