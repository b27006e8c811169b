package o;

import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;

import java.nio.ByteBuffer;

public class AuthPacketBuilder {
    private ByteBuffer authData;
    private final Mqtt5AuthReasonCode reasonCode;
    private Utf8Text reasonString;
    private final Utf8Text method;
    private UserPropertyList userProperties = UserPropertyList.EMPTY;

    public AuthPacketBuilder(Mqtt5AuthReasonCode mqtt5AuthReasonCode, Utf8Text method) {
        ArgumentChecks.notNull(mqtt5AuthReasonCode, "Reason code");
        ArgumentChecks.notNull(method, "Method");
        this.reasonCode = mqtt5AuthReasonCode;
        this.method = method;
    }

    public AuthPacket build() {
        return new AuthPacket(this.reasonCode, this.method, this.authData, this.reasonString, this.userProperties);
    }
}
