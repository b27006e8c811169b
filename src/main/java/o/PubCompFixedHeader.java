/*
 * Message-with-id encoder for MQTT 3 PUBCOMP. Its fixed-header byte is the PUBCOMP type code
 * shifted into the upper four bits, with the lower four bits zero.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

@SingleInstance
public class PubCompFixedHeader
extends MqttEncoders.MessageWithIdEncoder<PubCompMessage> {
    private static final int PUBCOMP_FIXED_HEADER = Mqtt3MessageType.PUBCOMP.getCode() << 4;

    @Injectable
    PubCompFixedHeader() {
    }

    @Override
    int getFixedHeader() {
        return PUBCOMP_FIXED_HEADER;
    }
}
