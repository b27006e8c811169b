/*
 * Describes the MQTT 5 PUBCOMP packet for encoding: its fixed-header flags byte and its default
 * reason code.
 */
package shared;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

@SingleInstance
public class PubCompFormat extends MessageFormat.Extended.WithReasonCode.Base {
    // Fixed header byte: the message type sits in the upper four bits.
    private static final int PUBCOMP_FLAGS = (Mqtt5MessageType.PUBCOMP.getCode() << 4);

    @Injectable
    PubCompFormat() {
    }

    @Override
    ReasonCode defaultReasonCode() {
        // Defers to reasonCode(), so an override of that method changes the default as well.
        return reasonCode();
    }

    Mqtt5PubCompReasonCode reasonCode() {
        return PubCompDefaults.DEFAULT_REASON_CODE;
    }

    @Override
    int flags() {
        return PUBCOMP_FLAGS;
    }
}
