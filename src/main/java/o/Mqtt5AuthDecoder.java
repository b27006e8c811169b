package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import java.nio.ByteBuffer;

@SingleInstance
public class Mqtt5AuthDecoder implements MessageDecoder {

    @InjectConstructor
    Mqtt5AuthDecoder() {
    }

    @Override
    public AuthMessage decode(
            final int remainingLength,
            final InputBuffer in,
            final DecoderContext options) throws MqttDecoderException {
        // The AUTH fixed-header flags are checked against 0 before any of the body is read.
        DecoderUtil.checkFixedHeader(0, remainingLength);
        // Fewer than two bytes is rejected, so both the reason code and the property length must
        // be present.
        if (in.readableBytes() < 2) {
            throw DecoderUtil.notEnoughBytes();
        }
        // fromCode gives null for a byte with no matching reason code, and that fails decoding.
        final Mqtt5AuthReasonCode reasonCode = Mqtt5AuthReasonCode.fromCode(in.readUnsignedByte());
        if (reasonCode == null) {
            throw PropertyDecoderUtil.wrongReasonCode();
        }

        // The length value is not kept; properties are read until the buffer is empty.
        PropertyDecoderUtil.readPropertyLength(in);

        Utf8String authMethod = null;
        ByteBuffer authData = null;
        Utf8String reasonString = null;
        FixedList.Builder<UserProperty> userProperties = null;

        // Identifiers follow MQTT 5: 21 authentication method, 22 authentication data, 31 reason
        // string, 38 user property.
        while (in.isReadable()) {
            final int identifier = PropertyDecoderUtil.readPropertyIdentifier(in);
            switch (identifier) {
                case 21:
                    authMethod = PropertyDecoderUtil.readAuthMethod(authMethod, in);
                    break;
                case 22:
                    authData = PropertyDecoderUtil.readAuthData(authData, in, options);
                    break;
                case 31:
                    reasonString = PropertyDecoderUtil.readReasonString(reasonString, in, options);
                    break;
                case 38:
                    userProperties = PropertyDecoderUtil.readUserProperty(userProperties, in, options);
                    break;
                default:
                    throw PropertyDecoderUtil.wrongProperty(identifier);
            }
        }

        // An AUTH packet without an authentication method is a protocol error.
        if (authMethod == null) {
            throw new MqttDecoderException(
                    Mqtt5DisconnectReasonCode.PROTOCOL_ERROR, "must not omit authentication method");
        }

        final UserProperties userProperties1 = UserProperties.of(userProperties);

        return new AuthMessage(
                reasonCode, authMethod, authData, reasonString, userProperties1);
    }
}
