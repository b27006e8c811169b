/*
 * Fills the inherited decoders array of MqttMessageDecoders with the MQTT 5 decoder for each
 * packet type, indexed by that type's numeric code, so the decoder for a packet can be looked up
 * by its type code. The class is a singleton built by dependency injection, and the constructor is
 * the only place it sets entries. It registers decoders only for the types a client receives.
 * CONNECT, SUBSCRIBE, UNSUBSCRIBE and PINGREQ get no entry here, so their slots keep whatever
 * value the superclass gave them.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoders;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttPingRespDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5AuthDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5ConnAckDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5DisconnectDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5PubAckDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5PubCompDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5PubRecDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5PubRelDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5PublishDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5SubAckDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5UnsubAckDecoder;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
/**
 * This table holds the decoder for each {@link com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType}, indexed by its code.
 */
public class PacketDecoderTable extends MqttMessageDecoders {

    /**
     * The injector supplies every decoder and the constructor just stores each one. The inherited
     * array must have room for the highest code used, AUTH, which is 15 in MQTT 5.
     */
    @Inject
    PacketDecoderTable(
            final Mqtt5ConnAckDecoder connectDecoder,
            final Mqtt5PublishDecoder publishDecoder,
            final Mqtt5PubAckDecoder pubackDecoder,
            final Mqtt5PubRecDecoder pubrecDecoder,
            final Mqtt5PubRelDecoder pubrelDecoder,
            final Mqtt5PubCompDecoder pubcompDecoder,
            final Mqtt5SubAckDecoder subackDecoder,
            final Mqtt5UnsubAckDecoder unsubackDecoder,
            final MqttPingRespDecoder pingrespDecoder,
            final Mqtt5DisconnectDecoder disconnectDecoder,
            final Mqtt5AuthDecoder authDecoder) {

        // As an example, CONNACK has type code 2, so the CONNACK decoder passed in as
        // connectDecoder lands in decoders[2].
        decoders[Mqtt5MessageType.CONNACK.getCode()] = connectDecoder;
        decoders[Mqtt5MessageType.PUBLISH.getCode()] = publishDecoder;
        decoders[Mqtt5MessageType.PUBACK.getCode()] = pubackDecoder;
        decoders[Mqtt5MessageType.PUBREC.getCode()] = pubrecDecoder;
        decoders[Mqtt5MessageType.PUBREL.getCode()] = pubrelDecoder;
        decoders[Mqtt5MessageType.PUBCOMP.getCode()] = pubcompDecoder;
        decoders[Mqtt5MessageType.SUBACK.getCode()] = subackDecoder;
        decoders[Mqtt5MessageType.UNSUBACK.getCode()] = unsubackDecoder;
        // PINGRESP is the only slot filled by a decoder from outside the mqtt5 decoder package.
        decoders[Mqtt5MessageType.PINGRESP.getCode()] = pingrespDecoder;
        decoders[Mqtt5MessageType.DISCONNECT.getCode()] = disconnectDecoder;
        decoders[Mqtt5MessageType.AUTH.getCode()] = authDecoder;
    }
}
