/*
 * Collects the options of one MQTT subscription (topic filter, QoS, no local, retain handling and
 * retain as published) and turns them into an MqttSubscription in build. Each setter stores its
 * value and returns self(), so calls chain on the concrete subclass type. Build checks the
 * collected state first and fails unless a topic filter has been set.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttTopicFilterImpl;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscription;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

public abstract class AbstractSubscriptionBuilder<B extends AbstractSubscriptionBuilder<B>> {
    private boolean noLocal = false;
    private MqttQos qos = MqttSubscription.DEFAULT_QOS;
    private boolean retainAsPublished = false;
    private Mqtt5RetainHandling retainHandling = MqttSubscription.DEFAULT_RETAIN_HANDLING;
    private MqttTopicFilterImpl topicFilter;

    /**
     * Subclasses return themselves here, which lets every setter return the subclass type without
     * a cast.
     */
    abstract B self();

    public B topicFilter(String topicFilter) {
        this.topicFilter = MqttTopicFilterImpl.of(topicFilter);
        return self();
    }

    public B qos(MqttQos mqttQos) {
        this.qos = ArgumentChecks.notNull(mqttQos, "QoS");
        return self();
    }

    public MqttSubscription build() {
        ArgumentChecks.notNull(this.topicFilter, "Topic filter");
        // Only a shared topic filter combined with no local set to true is rejected; either
        // condition alone passes.
        ArgumentChecks.checkState(!this.topicFilter.isShared() || !this.noLocal, "It is a Protocol Error to set no local to true on a Shared Subscription.");
        return new MqttSubscription(this.topicFilter, this.qos, this.noLocal, this.retainHandling, this.retainAsPublished);
    }

    AbstractSubscriptionBuilder() {
    }

    public static class Builder extends AbstractSubscriptionBuilder<Builder> implements SubscriptionBuilderBase {
        Builder asBuilder() {
            return this;
        }

        @Override
        Builder self() {
            return asBuilder();
        }

        @Override
        public SubscriptionContract.CompleteBuilder withQos(MqttQos mqttQos) {
            // The cast holds only if Builder is a SubscriptionContract.CompleteBuilder; the
            // returned value is this same builder.
            return (SubscriptionContract.CompleteBuilder) super.qos(mqttQos);
        }

        @Override
        public SubscriptionContract.CompleteBuilder withTopicFilter(String topicFilter) {
            return (SubscriptionContract.CompleteBuilder) super.topicFilter(topicFilter);
        }
    }
}
