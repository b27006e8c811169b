package common;

import java.io.Serializable;
import java.util.Map;

/**
 * The connect options JS hands an MQTT client, as a map: "username" and "password" (both or
 * neither), "keepAlive" in seconds (60 when absent) and "cleanSession" (true when absent).
 */
public final class MqttConnectionOptions {
    private final Map<String, Serializable> options;

    public MqttConnectionOptions(Map<String, Serializable> options) {
        this.options = options;
    }

    public String getUsername() {
        Serializable value = options.get("username");
        return value == null ? null : value.toString();
    }

    public String getPassword() {
        Serializable value = options.get("password");
        return value == null ? "" : value.toString();
    }

    /** JS numbers arrive as Double or Integer. */
    public int getKeepAlive() {
        Serializable value = options.get("keepAlive");
        return value instanceof Number ? ((Number) value).intValue() : 60;
    }

    public boolean getCleanSession() {
        Serializable value = options.get("cleanSession");
        return value instanceof Boolean ? (Boolean) value : true;
    }
}
