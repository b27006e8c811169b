/*
 * Holds an MQTT 5 unsubscribe acknowledgement: a packet identifier, reason codes, a reason string
 * and user properties, all stored by the parent class. It reports its type as UNSUBACK and builds
 * its text, equality and hash from the parent's shared helpers.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.internal.util.StringUtil;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAck;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

public class UnsubAckImpl extends MqttMessageWithUserProperties.WithReason.WithCodesAndId<Mqtt5UnsubAckReasonCode> implements Mqtt5UnsubAck {

    public UnsubAckImpl(
            int packetIdentifier,
            ImmutableList<Mqtt5UnsubAckReasonCode> reasonCodes,
            MqttUtf8StringImpl reasonString,
            MqttUserPropertiesImpl userProperties) {

        super(packetIdentifier,reasonCodes,reasonString,userProperties);
    }


    @Override
    protected String toAttributeString(){
        // Reason codes come first, and StringUtil.prepend places the separator before the parent's
        // attributes.
        return "reasonCodes="+getReasonCodes()+StringUtil.prepend(", ",super.toAttributeString());
    }

    @Override
    public String toString(){
        return "MqttUnsubAck{"+toAttributeString()+"}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(!(o instanceof UnsubAckImpl)) return false;
        // partialEquals compares the fields the parent stores, and the instanceof check keeps
        // other message classes from comparing equal.
        return partialEquals((UnsubAckImpl)o);
    }

    @Override
    public int hashCode(){
        // Matches equals by hashing the same parent-held fields.
        return partialHashCode();
    }

    @Override
    public Mqtt5MessageType getType() {
        return Mqtt5MessageType.UNSUBACK;
    }
}
