/*
 * Holds the listener that EventLoggingListener sends its messages to; it must be set before events
 * arrive.
 */
package analytics.events;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

public final class EventSinkHolder {

	public AnalyticsConnectorListener sink;
}
