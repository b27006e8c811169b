/*
 * Pairs an unsubscribe message with its packet identifier and prints both through the parent's
 * attribute string.
 */
package o;

import com.hivemq.client.internal.mqtt.message.MqttStatefulMessage;
import com.hivemq.client.internal.mqtt.message.unsubscribe.MqttUnsubscribe;

public class StatefulUnsubscribe extends MqttStatefulMessage.WithId<MqttUnsubscribe> {

    StatefulUnsubscribe(MqttUnsubscribe unsubscribe, int packetIdentifier) {
        super(unsubscribe, packetIdentifier);
    }

    @Override
    public String toString() {
        return "MqttStatefulUnsubscribe{" + toAttributeString() + "}";
    }
}
