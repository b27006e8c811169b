package o;

import java.io.Serializable;
import java.util.HashMap;
import java.nio.charset.StandardCharsets;

public final class MqttConnectOptions {
    private final String username;
    private final byte[] password;
    private final int keepAlive;
    private final boolean cleanSession;

    /**
     * Missing keys default to an empty username and password, keepAlive 60 and cleanSession false.
     * A value of the wrong type throws ClassCastException, so keepAlive must be an Integer.
     */
    public MqttConnectOptions(HashMap<String, Serializable> options) {
        String s = (String) options.get("username");
        this.username = s == null ? "" : s;
        String s2 = (String) options.get("password");
        if (s2 == null) {
            s2 = "";
        }
        this.password = s2.getBytes(StandardCharsets.UTF_8);
        Number number = (Integer) options.get("keepAlive");
        this.keepAlive = number != null ? number.intValue() : 60;
        Boolean bool = (Boolean) options.get("cleanSession");
        this.cleanSession = bool != null ? bool.booleanValue() : false;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * Returns the stored array itself, so any change by a caller alters these options.
     */
    public final byte[] getPassword() {
        return this.password;
    }

    public final int getKeepAlive() {
        return this.keepAlive;
    }

    public final boolean isCleanSession() {
        return this.cleanSession;
    }
}
