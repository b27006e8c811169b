package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

@SingleInstance
public class SubAckDecoder implements MessageDecoder {
    @Override
    public DecodedMessage decode(int flags, InputBuffer buffer, DecoderContext context) throws MqttDecoderException {
        return decodeSubAck(flags, buffer, context);
    }

    @InjectConstructor
    SubAckDecoder() {
    }

    /**
     * Flags must be 0. At least 3 bytes are needed: 2 for the packet id and at least 1 for the
     * property length.
     */
    public SubAckMessage decodeSubAck(int flags, InputBuffer buffer, DecoderContext context) throws MqttDecoderException {
        EncodedString reasonString = null;
        DecoderUtil.checkFlags(0, flags);
        if (buffer.readableBytes() >= 3) {
            int packetId = buffer.readUnsignedShort();
            int propertyLength = PropertyDecoding.decodePropertyLength(buffer);
            int readerIndex = buffer.readerIndex();
            FixedList.Builder<UserProperty> userProperties = null;
            while (true) {
                int consumed = buffer.readerIndex() - readerIndex;
                // Properties are read until exactly propertyLength bytes have been consumed.
                // Reading past that length throws a mismatch.
                if (consumed < propertyLength) {
                    int propertyId = PropertyDecoding.decodePropertyIdentifier(buffer);
                    // MQTT 5 property ids: 31 is the reason string and 38 is a user property. Any
                    // other id is rejected.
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
                        FixedList.Builder reasonCodes = FixedLists.builder(readableBytes);
                        for (int i = 0; i < readableBytes; i++) {
                            // An unknown reason code byte fails the whole packet.
                            Mqtt5SubAckReasonCode fromCode = Mqtt5SubAckReasonCode.fromCode(buffer.readUnsignedByte());
                            if (fromCode != null) {
                                reasonCodes.add(fromCode);
                            } else {
                                throw PropertyDecoding.wrongReasonCode();
                            }
                        }
                        return new SubAckMessage(packetId, reasonCodes.build(), reasonString, UserProperties.of(userProperties));
                    }
                    // A SUBACK must carry at least one reason code.
                    throw PropertyDecoding.noReasonCodes();
                } else {
                    throw PropertyDecoding.propertyLengthMismatch();
                }
            }
        } else {
            throw DecoderUtil.tooShort();
        }
    }
}
