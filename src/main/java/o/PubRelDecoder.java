/*
 * Decodes the variable part of an MQTT 5 PUBREL packet from a Netty buffer into an MqttPubRel.
 * After checking the fixed header, it reads the two-byte packet identifier. It then reads an
 * optional reason code and an optional property block holding a reason string and user properties.
 * Any trailing part that is absent falls back to the default reason code, no reason string or no
 * user properties. The class keeps no state, and decodeMessage simply delegates to decode.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.publish.pubrel.MqttPubRel;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

import io.netty.buffer.ByteBuf;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PubRelDecoder implements MqttMessageDecoder {

    public MqttMessage decodeMessage(int remainingLength, ByteBuf in, MqttDecoderContext decoderContext) throws MqttDecoderException {
        return decode(remainingLength, in, decoderContext);

    }

    @Inject
    PubRelDecoder() {
    }

    public MqttPubRel decode(int remainingLength, ByteBuf in, MqttDecoderContext decoderContext) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkFixedHeaderFlags(2, remainingLength);
        // The packet identifier needs two bytes; with fewer, the remaining length is too short for
        // a PUBREL.
        if (in.readableBytes() < 2) {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();

        }
        int packetIdentifier = in.readUnsignedShort();

        Mqtt5PubRelReasonCode reasonCode = MqttPubRel.DEFAULT_REASON_CODE;
        MqttUtf8StringImpl checkPubRel = null;
        ImmutableList.Builder<MqttUserPropertyImpl> properties = null;
        // Bytes after the identifier are optional. A packet of exactly two bytes keeps all the
        // defaults set above.
        if (in.isReadable()) {

            // A reason byte that maps to no known PUBREL code comes back as null and is rejected
            // as malformed.
            reasonCode = Mqtt5PubRelReasonCode.fromCode(in.readUnsignedByte());
            if (reasonCode == null) {
                throw PropertyDecoding.wrongReasonCode();

            }

            if (in.isReadable()) {

                // The property length is read only to step past it. The loop then decodes
                // properties until the buffer has no readable bytes left.
                PropertyDecoding.decodePropertyLength(in);
                while (in.isReadable()) {

                    int encodedPropertyIdentifier = PropertyDecoding.decodePropertyIdentifier(in);
                    // Only the reason string (31) and user property (38) identifiers are accepted;
                    // any other identifier throws.
                    switch (encodedPropertyIdentifier) {

                        // reason string
                        case 31:
                            checkPubRel = PropertyDecoding.decodeReasonString(checkPubRel, in, decoderContext);
                            break;
                        // user property
                        case 38:
                            properties = PropertyDecoding.decodeUserProperty(properties, in, decoderContext);
                            break;
                        default:
                            throw PropertyDecoding.wrongProperty(encodedPropertyIdentifier);

                    }
                }
            }
        }

        // properties is still null here when no user property was decoded, and build is given that
        // null.
        MqttUserPropertiesImpl nullableProperties = MqttUserPropertiesImpl.build(properties);
        return new MqttPubRel(packetIdentifier, reasonCode, checkPubRel, nullableProperties);

    }
}
