/*
 * Decodes the body of an MQTT 5 AUTH packet from a Netty buffer into an MqttAuth. It checks the
 * fixed-header flags and reads a one-byte reason code. It then requires the declared property
 * length to cover exactly the rest of the buffer. Next it loops over the properties, passing each
 * identifier to a PropertyDecoding helper that also receives the value read so far for that
 * property. An authentication method must be present, and all other properties are optional.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.auth.MqttAuth;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import io.netty.buffer.ByteBuf;

import java.nio.ByteBuffer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Mqtt5AuthDecoder implements MqttMessageDecoder {

    @Inject
    Mqtt5AuthDecoder() {
    }

    @Override
    public MqttAuth decode(
            final int remainingLength,
            final ByteBuf in,
            final MqttDecoderContext options) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, remainingLength);
        // Two bytes is the minimum: one for the reason code and at least one for the property
        // length.
        if (in.readableBytes() < 2) {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();
        }
        final Mqtt5AuthReasonCode reasonCode = Mqtt5AuthReasonCode.fromCode(in.readUnsignedByte());
        // fromCode returns null for a byte that is not a known AUTH reason code, and such a packet
        // is rejected here.
        if (reasonCode == null) {
            throw PropertyDecoding.wrongReasonCode();
        }

        // The length value must match the remaining bytes; properties are read until the buffer is empty.
        if (PropertyDecoding.decodePropertyLength(in) != in.readableBytes()) {
            throw PropertyDecoding.propertyLengthMismatch();
        }

        // These stay null until their property appears, so an absent property reaches MqttAuth as
        // null.
        MqttUtf8StringImpl authMethod = null;
        ByteBuffer authData = null;
        MqttUtf8StringImpl reasonString = null;
        // The builder is created lazily by decodeUserProperty and stays null when the packet has
        // no user property, and MqttUserPropertiesImpl.build receives that null.
        ImmutableList.Builder<MqttUserPropertyImpl> userProperties = null;

        // Only identifiers 21, 22, 31 and 38 are accepted, and any other identifier throws.
        // Because of the length check above, this loop ends exactly where the properties end.
        while (in.isReadable()) {
            final int identifier = PropertyDecoding.decodePropertyIdentifier(in);
            switch (identifier) {
                case 21:
                    authMethod = PropertyDecoding.decodeAuthMethod(authMethod, in);
                    break;
                case 22:
                    authData = PropertyDecoding.decodeAuthData(authData, in, options);
                    break;
                case 31:
                    reasonString = PropertyDecoding.decodeReasonString(reasonString, in, options);
                    break;
                case 38:
                    userProperties = PropertyDecoding.decodeUserProperty(userProperties, in, options);
                    break;
                default:
                    throw PropertyDecoding.wrongProperty(identifier);
            }
        }

        // A missing authentication method is reported as a protocol error rather than being filled
        // with a default.
        if (authMethod == null) {
            throw new MqttDecoderException(
                    Mqtt5DisconnectReasonCode.PROTOCOL_ERROR, "must not omit authentication method");
        }

        final MqttUserPropertiesImpl userProperties1 = MqttUserPropertiesImpl.build(userProperties);

        return new MqttAuth(
                reasonCode, authMethod, authData, reasonString, userProperties1);
    }
}
