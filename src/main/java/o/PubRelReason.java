/*
 * MQTT 5 PUBREL message value that carries a packet id, reason code, optional reason string and
 * user properties, all stored by the library base class. Success is the default reason code. The
 * message type comes from the Mqtt5PubRel interface default. Equality and hash are delegated to
 * the base class's partial helpers, so two objects are equal only when both are PubRelReason and
 * those helpers agree.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRel;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

public class PubRelReason extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<Mqtt5PubRelReasonCode> implements Mqtt5PubRel {
    public static final Mqtt5PubRelReasonCode DEFAULT_REASON_CODE = Mqtt5PubRelReasonCode.SUCCESS;

    @Override
    public Mqtt5MessageType getType() {
        // Names the interface explicitly so its default getType is the one used.
        return Mqtt5PubRel.super.getType();
    }

    public PubRelReason(int packetId, Mqtt5PubRelReasonCode mqtt5PubRelReasonCode, MqttUtf8StringImpl reasonString, MqttUserPropertiesImpl userProperties) {
        super(packetId, mqtt5PubRelReasonCode, reasonString, userProperties);
    }

    @Override
    public String toString() {
        return "" + toAttributeString() + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PubRelReason)) {
            return false;
        }
        // The instanceof test above already rules out null and other message classes before the
        // field comparison.
        return partialEquals((PubRelReason) obj);
    }

    @Override
    public int hashCode() {
        // Built from the same fields partialEquals compares, which keeps equal objects hashing
        // alike.
        return partialHashCode();
    }
}
