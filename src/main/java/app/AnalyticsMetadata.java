/*
 * Declares the values an analytics integration reads: identity strings, a parameter map, a Conviva
 * device type and version, plus a clear() operation.
 */
package app;

import com.conviva.api.ConvivaConstants;

import java.util.Map;

public interface AnalyticsMetadata {
    String getName();

    Map<String, Object> getParams();

    void clear();

    String getToken();

    String getTitle();

    String getLabel();

    String getAppId();

    ConvivaConstants.DeviceType getDeviceType();

    String getDeviceModel();

    String getVersion();

    String getKey();

    String getSource();
}
