package analytics.events;

import java.util.HashSet;

import connector.EventSink;

/**
 * Shared by the forwarding listener; allowedEvents holds the event names that are passed on.
 */
public final class EventFilterState {

	public EventSink sink;
	public HashSet allowedEvents;
}
