package analytics.events;

import connector.EventSink;

/**
 * Holds the sink that the logging listener delivers to.
 */
public final class EventSinkHolder {

	public EventSink sink;
}
