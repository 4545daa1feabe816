/*
 * Forwards analytics events whose name is in the owner's allowed set to the owner's sink, as a
 * message of type 2 that carries the event name under the key "events".
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzd;

public final class EventForwardListener implements AppMeasurementSdk.OnEventListener {

	public final EventFilterState owner;

	public EventForwardListener(EventFilterState owner) {
		this.owner = owner;
	}

	@Override public final void onEvent(String origin, String name, Bundle params, long timestamp) {
		EventFilterState state = this.owner;
		// Names absent from allowedEvents are dropped, and both allowedEvents and sink must be set
		// before any event arrives.
		if (!state.allowedEvents.contains(name)) {
			return;
		}
		Bundle eventBundle = new Bundle();
		String eventName = zzd.zza(name);
		// When zzd.zza yields null, the raw name is sent instead, so an allowed event is never
		// dropped at this step.
		if (eventName == null) {
			eventName = name;
		}
		eventBundle.putString("events", eventName);

		state.sink.onMessageTriggered(2, eventBundle);
	}
}
