/*
 * Collects the fields of an MQTT 5 AUTH packet and turns them into an MqttAuth. The reason code
 * and method are fixed and null-checked in the constructor. The auth data and reason string are
 * passed to build as whatever the fields hold, and start as null.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.auth.MqttAuth;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;

import java.nio.ByteBuffer;

public class AuthPacketBuilder {
    private ByteBuffer authData;
    private final Mqtt5AuthReasonCode reasonCode;
    private MqttUtf8StringImpl reasonString;
    private final MqttUtf8StringImpl method;
    /**
     * Starts as the library's empty-properties constant, so build never hands a null property set
     * to MqttAuth.
     */
    private MqttUserPropertiesImpl userProperties = MqttUserPropertiesImpl.NO_USER_PROPERTIES;

    public AuthPacketBuilder(Mqtt5AuthReasonCode mqtt5AuthReasonCode, MqttUtf8StringImpl method) {
        ArgumentChecks.notNull(mqtt5AuthReasonCode, "Reason code");
        ArgumentChecks.notNull(method, "Method");
        this.reasonCode = mqtt5AuthReasonCode;
        this.method = method;
    }

    /**
     * Each call creates a new MqttAuth from the current field values.
     */
    public MqttAuth build() {
        return new MqttAuth(this.reasonCode, this.method, this.authData, this.reasonString, this.userProperties);
    }
}
