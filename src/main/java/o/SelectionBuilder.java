/*
 * Builds the MQTT PUBREC that answers a given stateful PUBLISH, reusing that publish's packet
 * identifier. The reason fields start at MqttPubRec's default code, no reason string and no user
 * properties, and the shown code never changes them.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.publish.MqttStatefulPublish;
import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRec;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

public class SelectionBuilder {

    private final MqttStatefulPublish source;

    private Mqtt5PubRecReasonCode reasonCode = MqttPubRec.DEFAULT_REASON_CODE;
    private MqttUtf8StringImpl reasonString;
    private MqttUserPropertiesImpl userProperties = MqttUserPropertiesImpl.NO_USER_PROPERTIES;

    public SelectionBuilder(MqttStatefulPublish source) {
        this.source = source;
    }

    public MqttStatefulPublish getSource() {
        return source;
    }

    /**
     * Each call creates a new MqttPubRec from the current fields, so build can be called more than
     * once.
     */
    public MqttPubRec build() {
        return new MqttPubRec(source.getPacketIdentifier(), reasonCode, reasonString, userProperties);
    }
}
