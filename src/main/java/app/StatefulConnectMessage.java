/*
 * MQTT CONNECT message paired with the client identifier and the optional enhanced-auth data for
 * the connection, created only from within this package. toString wraps toAttributeString, which
 * adds these two fields to the base attributes.
 */
package app;

import com.hivemq.client.internal.mqtt.datatypes.MqttClientIdentifierImpl;
import com.hivemq.client.internal.mqtt.message.MqttStatefulMessage;
import com.hivemq.client.internal.mqtt.message.auth.MqttEnhancedAuth;
import com.hivemq.client.internal.mqtt.message.connect.MqttConnect;

public class StatefulConnectMessage extends MqttStatefulMessage<MqttConnect> {
    private final MqttClientIdentifierImpl clientIdentifier;
    private final MqttEnhancedAuth enhancedAuth;

    StatefulConnectMessage(MqttConnect connect, MqttClientIdentifierImpl clientIdentifier, MqttEnhancedAuth enhancedAuth) {
        super(connect);
        this.clientIdentifier = clientIdentifier;
        this.enhancedAuth = enhancedAuth;
    }

    public MqttClientIdentifierImpl getClientIdentifier() {
        return this.clientIdentifier;
    }

    public MqttEnhancedAuth getEnhancedAuth() {
        return this.enhancedAuth;
    }

    @Override
    protected String toAttributeString() {
        String str;
        StringBuilder append = new StringBuilder().append(super.toAttributeString()).append(", clientIdentifier=").append(this.clientIdentifier);
        // The enhanced-auth part is left out entirely when it is null, giving "…,
        // clientIdentifier=abc" rather than "…, enhancedAuth=null".
        if (this.enhancedAuth == null) {
            str = "";
        } else {
            str = new StringBuilder().append(", enhancedAuth=").append(this.enhancedAuth).toString();
        }
        return append.append(str).toString();
    }

    @Override
    public String toString() {
        // Produces e.g. "MqttStatefulConnect{<base attributes>, clientIdentifier=abc}".
        return new StringBuilder().append("MqttStatefulConnect{").append(toAttributeString()).append('}').toString();
    }
}
