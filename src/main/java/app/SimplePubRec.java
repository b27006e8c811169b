/*
 * Provides one shared, stateless MQTT 3 PUBREC view and a factory for the internal PUBREC object.
 * The private constructor makes INSTANCE the only instance.
 */
package app;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRec;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt3.message.publish.pubrec.Mqtt3PubRec;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;


public class SimplePubRec implements Mqtt3PubRec {

    public static final SimplePubRec INSTANCE = new SimplePubRec();

    public static MqttPubRec create(int i) {
        // An MQTT 3 PUBREC carries no reason code or properties, so the internal message is filled
        // with SUCCESS, no reason string and empty user properties.
        return new MqttPubRec(i, Mqtt5PubRecReasonCode.SUCCESS, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
    }

    private SimplePubRec() {
    }

    @Override
    public int hashCode() {
        // A fixed hash is consistent with identity equality because only one instance exists.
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
