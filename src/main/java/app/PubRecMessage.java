/*
 * Represents an MQTT 5 PUBREC message, with its reason code, optional reason string and user
 * properties stored in the inherited base class. Equality, hashing and the text form all come from
 * that base's attribute helpers.
 */
package app;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRec;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;


public class PubRecMessage extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<Mqtt5PubRecReasonCode> implements Mqtt5PubRec {

    public static final Mqtt5PubRecReasonCode DEFAULT_CODE;

    static {
        DEFAULT_CODE = Mqtt5PubRecReasonCode.SUCCESS;
    }

    public PubRecMessage(int i, Mqtt5PubRecReasonCode reasonCode, MqttUtf8StringImpl reason, MqttUserPropertiesImpl properties) {
        super(i, reasonCode, reason, properties);
    }

    @Override
    public String toString() {
        // Produces text of the form MqttPubRec{...}, with the base class's attribute list between
        // the braces.
        return new StringBuilder().append("MqttPubRec{").append(toAttributeString()).append("}").toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PubRecMessage)) {
            return false;
        }
        // The instanceof check also admits subclasses. partialEquals then compares the fields held
        // by the base class, and hashCode mirrors this through partialHashCode.
        return partialEquals((PubRecMessage) obj);
    }

    @Override
    public int hashCode() {
        return partialHashCode();
    }

    @Override
    public Mqtt5MessageType getType() {
        // Explicitly selects the Mqtt5PubRec interface default for the message type.
        return Mqtt5PubRec.super.getType();
    }
}
