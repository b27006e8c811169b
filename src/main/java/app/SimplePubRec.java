package app;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

import o.InputConnectionCompat$2;
import o.WindowInsetsCompat$BuilderImpl29;

public class SimplePubRec implements InputConnectionCompat$2 {

    public static final SimplePubRec INSTANCE = new SimplePubRec();

    /**
     * Always uses the SUCCESS reason code and no reason string.
     */
    public static PubRecMessage create(int i) {
        return new PubRecMessage(i, Mqtt5PubRecReasonCode.SUCCESS, null, WindowInsetsCompat$BuilderImpl29.valueOf);
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private SimplePubRec() {
    }

    @Override
    public int hashCode() {
        // The fixed PUBREC ordinal matches identity equals, since only one instance exists.
        return Mqtt3MessageType.PUBREC.ordinal();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttPubRec{}";
    }
}
