/*
 * Gives a PUBCOMP view with no per-instance state: create builds a successful MQTT 5 PUBCOMP for a
 * packet identifier, while equals is identity and hashCode is one constant.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt3.message.publish.pubcomp.Mqtt3PubComp;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

public class Mqtt3PubCompView implements Mqtt3PubComp {

    public static Mqtt5PubCompImpl create(final int packetIdentifier) {
        // Returns an Mqtt5PubCompImpl rather than this class, with reason SUCCESS, null for the
        // third argument, and empty user properties.
        return new Mqtt5PubCompImpl(packetIdentifier, Mqtt5PubCompReasonCode.SUCCESS, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
    }

    @Override
    public int hashCode() {
        // Every instance hashes the same, which stays consistent with identity-based equals.
        return Mqtt3MessageType.PUBCOMP.ordinal();
    }

    @Override
    public boolean equals(final Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttPubComp{}";
    }
}
