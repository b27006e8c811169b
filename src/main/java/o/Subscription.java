/*
 * An MQTT subscribe message holding a list of topic subscriptions, with user properties kept by
 * UserPropertiesMessage. Its type comes from SubscribeMessageType. newCollectionInfo pairs it with
 * a topic length and a remaining length in a SubscribeWithIds. Equality, hashing and the string
 * form combine the base class's user-property logic with the subscription list.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public class Subscription extends UserPropertiesMessage implements SubscribeMessage {
    private final FixedList<TopicSubscription> subscriptions;

    public Subscription(
            final FixedList<TopicSubscription> subscriptions,
            final UserProperties userProperties) {

        super(userProperties);
        this.subscriptions = subscriptions;
    }

    public FixedList<TopicSubscription> getSubscriptions() {
        return subscriptions;
    }

    @Override
    public Mqtt5MessageType getType() {
        return SubscribeMessageType.get();
    }

    public SubscribeWithIds newCollectionInfo(final int topicLength, final int remainingLength) {
        return new SubscribeWithIds(this, topicLength, remainingLength);
    }

    @Override
    protected String attributesString() {
        return "subscriptions=" + subscriptions + TextUtil.prefixed(", ", super.attributesString());
    }

    @Override
    public String toString() {
        return "MqttSubscribe{" + attributesString() + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rather than a class comparison means a subclass instance can equal a
        // Subscription when the base fields and lists match.
        if (!(o instanceof Subscription)) {
            return false;
        }
        final Subscription that = (Subscription) o;
        return baseEquals(that) && subscriptions.equals(that.subscriptions);
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 before adding mixes the base hash with the list hash, so the two parts
        // do not simply cancel.
        return baseHashCode() * 31 + subscriptions.hashCode();
    }
}
