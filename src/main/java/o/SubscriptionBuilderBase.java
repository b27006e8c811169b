package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;

/**
 * The start of an MQTT subscription builder: setting the topic filter (parsed as it is set) or the
 * QoS moves it to the complete stage.
 */
public interface SubscriptionBuilderBase {
    SubscriptionContract.CompleteBuilder withTopicFilter(String topicFilter);

    SubscriptionContract.CompleteBuilder withQos(MqttQos qos);
}
