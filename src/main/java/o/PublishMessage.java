/*
 * A read-only view of an MQTT 5 publish message: topic, raw payload bytes and quality of service,
 * with AT_MOST_ONCE as the default QoS constant.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.datatypes.MqttTopic;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5Message;

public interface PublishMessage extends Mqtt5Message {
    public static final MqttQos DEFAULT_QOS = MqttQos.AT_MOST_ONCE;

    MqttTopic getCubic();

    byte[] getPayloadBytes();

    MqttQos getQos();
}
