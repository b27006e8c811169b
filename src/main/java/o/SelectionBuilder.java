package o;

import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

/**
 * Defaults: PubRecMessage.DEFAULT_REASON_CODE, no reason string and UserPropertyList.DEFAULT. The
 * packet identifier comes from the source when build runs.
 */
public class SelectionBuilder {

    private final IdentifiedPublish source;

    private Mqtt5PubRecReasonCode reasonCode = PubRecMessage.DEFAULT_REASON_CODE;
    private ReasonText reasonString;
    private UserPropertyList userProperties = UserPropertyList.DEFAULT;

    public SelectionBuilder(IdentifiedPublish source) {
        this.source = source;
    }

    public IdentifiedPublish getSource() {
        return source;
    }

    public PubRecMessage build() {
        return new PubRecMessage(source.getPacketIdentifier(), reasonCode, reasonString, userProperties);
    }
}
