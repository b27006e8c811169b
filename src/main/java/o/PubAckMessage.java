/*
 * An MQTT 5 PUBACK whose packet identifier, reason code, reason string and user properties are all
 * stored by the superclass. equals and hashCode delegate to the superclass's partialEquals and
 * partialHashCode, so two instances match when those fields match. toString wraps the superclass
 * attribute string in MqttPubAck{...}.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.puback.Mqtt5PubAckReasonCode;

/**
 * An MQTT PUBACK message.
 */
public class PubAckMessage extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<Mqtt5PubAckReasonCode>
        implements MessageTypeProvider {

    public static final Mqtt5PubAckReasonCode DEFAULT_REASON_CODE = Mqtt5PubAckReasonCode.SUCCESS;

    public PubAckMessage(
            int packetIdentifier,
            Mqtt5PubAckReasonCode reasonCode,
            MqttUtf8StringImpl reasonString,
            MqttUserPropertiesImpl userProperties) {

        super(packetIdentifier, reasonCode, reasonString, userProperties);
    }

    @Override
    public Mqtt5MessageType getType() {
        // The type comes from MessageTypes.defaultMessageType() rather than from any field of this
        // instance.
        return MessageTypes.defaultMessageType();
    }

    @Override
    public String toString() {
        return "MqttPubAck{" + toAttributeString() + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also accepts subclasses, which then compare only by partialEquals.
        if (!(o instanceof PubAckMessage)) {
            return false;
        }
        return partialEquals((PubAckMessage) o);
    }

    @Override
    public int hashCode() {
        return partialHashCode();
    }
}
