/*
 * Forwards measurement SDK events to the bridge's analytics handler. An event with a non-null
 * origin and a name the validator accepts is repacked into a new Bundle and dispatched with code
 * 3.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {
    final AnalyticsBridge bridge;

    public AnalyticsEventListener(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        // Events that fail either check are dropped without any dispatch.
        if (origin != null && EventNameValidator.isValidEventName(name)) {
            Bundle event = new Bundle();
            event.putString("name", name);
            event.putLong("timestampInMillis", timestampInMillis);
            event.putBundle("params", params);
            AnalyticsBridge.getAnalytics(this.bridge).dispatch(3, event);
        }
    }
}
