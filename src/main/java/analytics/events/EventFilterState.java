/*
 * Shared mutable state for EventForwardListener: the listener it notifies and the set of event
 * names it lets through.
 */
package analytics.events;

import java.util.HashSet;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

public final class EventFilterState {

	public AnalyticsConnectorListener sink;
	public HashSet allowedEvents;
}
