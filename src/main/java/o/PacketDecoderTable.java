package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

@SingletonScope
/**
 * This table holds the decoder for each {@link com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType}, indexed by its code.
 */
public class PacketDecoderTable extends DecoderTable {

    /**
     * Each decoder is stored at its message type's code, so the decoders array needs room for the
     * largest code, AUTH's 15. Only packets a client receives are registered. Client-sent types
     * such as CONNECT or SUBSCRIBE get no decoder here.
     */
    @InjectConstructor
    PacketDecoderTable(
            final ConnAckDecoder connectDecoder,
            final PublishDecoder publishDecoder,
            final PubAckDecoder pubackDecoder,
            final PubRecDecoder pubrecDecoder,
            final PubRelDecoder pubrelDecoder,
            final PubCompDecoder pubcompDecoder,
            final SubAckDecoder subackDecoder,
            final UnsubAckDecoder unsubackDecoder,
            final PingRespDecoder pingrespDecoder,
            final DisconnectDecoder disconnectDecoder,
            final AuthDecoder authDecoder) {

        decoders[Mqtt5MessageType.CONNACK.getCode()] = connectDecoder;
        decoders[Mqtt5MessageType.PUBLISH.getCode()] = publishDecoder;
        decoders[Mqtt5MessageType.PUBACK.getCode()] = pubackDecoder;
        decoders[Mqtt5MessageType.PUBREC.getCode()] = pubrecDecoder;
        decoders[Mqtt5MessageType.PUBREL.getCode()] = pubrelDecoder;
        decoders[Mqtt5MessageType.PUBCOMP.getCode()] = pubcompDecoder;
        decoders[Mqtt5MessageType.SUBACK.getCode()] = subackDecoder;
        decoders[Mqtt5MessageType.UNSUBACK.getCode()] = unsubackDecoder;
        decoders[Mqtt5MessageType.PINGRESP.getCode()] = pingrespDecoder;
        decoders[Mqtt5MessageType.DISCONNECT.getCode()] = disconnectDecoder;
        decoders[Mqtt5MessageType.AUTH.getCode()] = authDecoder;
    }
}
