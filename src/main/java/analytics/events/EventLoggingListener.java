/*
 * Reports each accepted analytics event to the holder's sink as a message of type 3, with its
 * name, timestamp and parameters packed into one bundle.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzd;

public final class EventLoggingListener implements AppMeasurementSdk.OnEventListener {

	public final EventSinkHolder owner;

	public EventLoggingListener(EventSinkHolder owner) {
		this.owner = owner;
	}

	@Override public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
		EventSinkHolder holder = this.owner;
		// Events with no origin, or whose name zzd.zze rejects, are not reported.
		if (origin == null || !zzd.zze(name)) {
			return;
		}

		Bundle eventBundle = new Bundle();
		eventBundle.putString("name", name);
		// The timestamp is passed through from the caller unchanged.
		eventBundle.putLong("timestampInMillis", timestamp);
		eventBundle.putBundle("params", bundle);

		holder.sink.onMessageTriggered(3, eventBundle);
	}
}
