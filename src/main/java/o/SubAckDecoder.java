/*
 * Decodes the body of an MQTT 5 SUBACK from a Netty buffer. It reads the two-byte packet id and
 * the property block (reason string and user properties), then treats every remaining byte as a
 * reason code. It throws decoder exceptions for nonzero flags, a body shorter than 3 bytes, an
 * unexpected property, a property block that overruns its length, no reason codes, or an unknown
 * code.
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
import com.hivemq.client.internal.mqtt.message.subscribe.suback.MqttSubAck;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

import io.netty.buffer.ByteBuf;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SubAckDecoder implements MqttMessageDecoder {
    @Override
    public MqttMessage decode(int flags, ByteBuf buffer, MqttDecoderContext context) throws MqttDecoderException {
        return decodeSubAck(flags, buffer, context);
    }

    @Inject
    SubAckDecoder() {
    }

    public MqttSubAck decodeSubAck(int flags, ByteBuf buffer, MqttDecoderContext context) throws MqttDecoderException {
        MqttUtf8StringImpl reasonString = null;
        // SUBACK requires fixed-header flags of 0.
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, flags);
        // 3 bytes is the minimum: the two-byte packet id plus at least one byte of property
        // length.
        if (buffer.readableBytes() >= 3) {
            int packetId = buffer.readUnsignedShort();
            int propertyLength = PropertyDecoding.decodePropertyLength(buffer);
            int readerIndex = buffer.readerIndex();
            ImmutableList.Builder<MqttUserPropertyImpl> userProperties = null;
            while (true) {
                // consumed counts the property bytes read so far. Each pass either reads one
                // property, or, once exactly propertyLength bytes are read, decodes the reason
                // codes.
                int consumed = buffer.readerIndex() - readerIndex;
                if (consumed < propertyLength) {
                    int propertyId = PropertyDecoding.decodePropertyIdentifier(buffer);
                    // Per the decode calls, 31 is the reason string property and 38 is a user
                    // property; any other identifier aborts decoding.
                    if (propertyId == 31) {
                        reasonString = PropertyDecoding.decodeReasonString(reasonString, buffer, context);
                    } else if (propertyId == 38) {
                        userProperties = PropertyDecoding.decodeUserProperty(userProperties, buffer, context);
                    } else {
                        throw PropertyDecoding.wrongProperty(propertyId);
                    }
                } else if (consumed == propertyLength) {
                    // Every remaining byte is one reason code.
                    int readableBytes = buffer.readableBytes();
                    if (readableBytes != 0) {
                        ImmutableList.Builder reasonCodes = ImmutableList.builder(readableBytes);
                        for (int i = 0; i < readableBytes; i++) {
                            // A single unknown code byte rejects the whole packet.
                            Mqtt5SubAckReasonCode fromCode = Mqtt5SubAckReasonCode.fromCode(buffer.readUnsignedByte());
                            if (fromCode != null) {
                                reasonCodes.add(fromCode);
                            } else {
                                throw PropertyDecoding.wrongReasonCode();
                            }
                        }
                        return new MqttSubAck(packetId, reasonCodes.build(), reasonString, MqttUserPropertiesImpl.build(userProperties));
                    }
                    // A SUBACK with no reason codes is rejected.
                    throw PropertyDecoding.noReasonCodes();
                } else {
                    // The last property read ran past the declared property length.
                    throw PropertyDecoding.propertyLengthMismatch();
                }
            }
        } else {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();
        }
    }
}
