package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

public class UnsubAckImpl extends MessageBase.WithReasonCodes.Base<Mqtt5UnsubAckReasonCode> implements Typed {

    public UnsubAckImpl(
            int reasonStringEncodedLength,
            ReturnCodeList<Mqtt5UnsubAckReasonCode> reasonCodes,
            MessageProperties messageProperties,
            ReasonCodeEncoder reasonCodeEncoder) {

        super(reasonStringEncodedLength,reasonCodes,messageProperties,reasonCodeEncoder);
    }


    @Override
    protected String codesString(){
        // Lists the reason codes ahead of whatever fields the base class reports.
        return "reasonCodes="+reasonCodes()+Joiner.join(", ",super.codesString());
    }

    @Override
    public String toString(){
        return "MqttUnsubAck{"+codesString()+"}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(!(o instanceof UnsubAckImpl)) return false;
        // Only another UnsubAckImpl can compare equal. Comparison and hash both come from the base
        // class, so they stay consistent.
        return isEqualTo((UnsubAckImpl)o);
    }

    @Override
    public int hashCode(){
        return hashCodeValue();
    }

    @Override
    public Mqtt5MessageType type() {
        return MessageTypes.unsubAck();
    }
}
