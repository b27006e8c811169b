package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.datatypes.MqttBinaryData;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttVariableByteInteger;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import io.netty.buffer.ByteBuf;

import java.nio.ByteBuffer;

/**
 * The MQTT 5 property reads and errors of {@link SubAckDecoder}, {@link PubRelDecoder} and
 * {@link Mqtt5AuthDecoder} (HiveMQ's own,
 * Mqtt5MessageDecoderUtil, is package-private).
 */
final class PropertyDecoding {
    private PropertyDecoding() {
    }

    /** The property length must be a valid variable byte integer and fit in what is left. */
    static int decodePropertyLength(ByteBuf in) throws MqttDecoderException {
        int propertyLength = MqttVariableByteInteger.decode(in);
        if (propertyLength < 0) {
            throw propertyLengthMismatch();
        }
        if (in.readableBytes() < propertyLength) {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();
        }
        return propertyLength;
    }

    static int decodePropertyIdentifier(ByteBuf in) throws MqttDecoderException {
        int propertyIdentifier = MqttVariableByteInteger.decode(in);
        if (propertyIdentifier < 0) {
            throw new MqttDecoderException("malformed property identifier");
        }
        return propertyIdentifier;
    }

    /** A reason string is allowed once, and only when problem information was requested. */
    static MqttUtf8StringImpl decodeReasonString(MqttUtf8StringImpl current, ByteBuf in, MqttDecoderContext context)
            throws MqttDecoderException {
        checkProblemInformationRequested("reason string", context);
        return decodeUtf8StringOnce(current, "reason string", in);
    }

    /** The authentication method is allowed once and must be well-formed UTF-8. */
    static MqttUtf8StringImpl decodeAuthMethod(MqttUtf8StringImpl current, ByteBuf in) throws MqttDecoderException {
        return decodeUtf8StringOnce(current, "auth method", in);
    }

    /** A UTF-8 string property the packet may hold once; the name goes into the errors. */
    private static MqttUtf8StringImpl decodeUtf8StringOnce(MqttUtf8StringImpl current, String name, ByteBuf in)
            throws MqttDecoderException {
        if (current != null) {
            throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR, name + " must not be included more than once");
        }
        MqttUtf8StringImpl decoded = MqttUtf8StringImpl.decode(in);
        if (decoded == null) {
            throw MqttMessageDecoderUtil.malformedUTF8String(name);
        }
        return decoded;
    }

    /** The authentication data is allowed once; the context says whether it goes in a direct buffer. */
    static ByteBuffer decodeAuthData(ByteBuffer current, ByteBuf in, MqttDecoderContext context) throws MqttDecoderException {
        if (current != null) {
            throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR, "auth data must not be included more than once");
        }
        ByteBuffer decoded = MqttBinaryData.decode(in, context.useDirectBufferAuth());
        if (decoded == null) {
            throw new MqttDecoderException("malformed binary data for auth data");
        }
        return decoded;
    }

    /** User properties may repeat; each is added to the builder, made on the first one. */
    static ImmutableList.Builder<MqttUserPropertyImpl> decodeUserProperty(ImmutableList.Builder<MqttUserPropertyImpl> builder,
            ByteBuf in, MqttDecoderContext context) throws MqttDecoderException {
        checkProblemInformationRequested("user property", context);
        MqttUserPropertyImpl userProperty = MqttUserPropertyImpl.decode(in);
        if (userProperty == null) {
            throw new MqttDecoderException("malformed user property");
        }
        if (builder == null) {
            builder = ImmutableList.builder();
        }
        builder.add(userProperty);
        return builder;
    }

    private static void checkProblemInformationRequested(String name, MqttDecoderContext context) throws MqttDecoderException {
        if (!context.isProblemInformationRequested()) {
            throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR,
                    name + " must not be included if problem information is not requested");
        }
    }

    static MqttDecoderException wrongProperty(int propertyIdentifier) {
        return new MqttDecoderException("wrong property with identifier " + propertyIdentifier);
    }

    static MqttDecoderException wrongReasonCode() {
        return new MqttDecoderException("wrong reason code");
    }

    static MqttDecoderException noReasonCodes() {
        return new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR, "must contain at least one reason code");
    }

    static MqttDecoderException propertyLengthMismatch() {
        return new MqttDecoderException("malformed properties length");
    }
}
