package o;

/**
 * The stages of building an MQTT subscription (AbstractSubscriptionBuilder.Builder): once a topic
 * filter or QoS is set the builder is complete (CompleteBuilder); no caller reads a member of the
 * complete stage yet.
 */
public interface SubscriptionContract {
    interface CompleteBuilder {
    }
}
