package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

public class PubRelReason extends PacketBase.WithReason.WithCode.WithPacketId<Mqtt5PubRelReasonCode> implements PubRelMessage {
    public static final Mqtt5PubRelReasonCode DEFAULT_REASON_CODE = Mqtt5PubRelReasonCode.SUCCESS;

    @Override
    public Mqtt5MessageType getMessageType() {
        return MessageTypeProvider.pubRel();
    }

    public PubRelReason(int packetId, Mqtt5PubRelReasonCode mqtt5PubRelReasonCode, Utf8Text reasonString, UserPropertyList userProperties) {
        super(packetId, mqtt5PubRelReasonCode, reasonString, userProperties);
    }

    @Override
    public String toString() {
        return "" + describe() + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PubRelReason)) {
            return false;
        }
        return contentEquals((PubRelReason) obj);
    }

    @Override
    public int hashCode() {
        return contentHashCode();
    }
}
