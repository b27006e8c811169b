/*
 * Contract for a monitoring client: initialization from a context, credentials, configuration and
 * Datadog tracking consent, later consent and log-level changes, shared attributes, registering a
 * KeyCycleOscillator, and typed events with attributes.
 */
package common;

import android.content.Context;

import com.datadog.android.privacy.TrackingConsent;

import java.util.Map;

public interface MonitoringClient {
    void addAttributes(Map<String, ? extends Object> attributes);

    void initialize(Context context, MonitoringCredentials credentials, MonitoringConfiguration configuration, TrackingConsent trackingConsent);

    void register(KeyCycleOscillator keyCycleOscillator);

    void setLogLevel(int level);

    void setTrackingConsent(TrackingConsent trackingConsent);

    void trackEvent(String type, String name, String message, Map<String, ? extends Object> attributes);
}
