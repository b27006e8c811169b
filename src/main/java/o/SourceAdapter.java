/*
 * Exposes MQTT operations on top of a ClientConfig. Connect, subscribe and unsubscribe each hand
 * out a builder whose completion callback is a method reference here, while disconnect uses a
 * default message directly. Each operation takes two steps: a new... method creates the reactive
 * operation bound to the config, and a wrapping method switches observation to the config's
 * executor scheduler. Client state is resolved from this adapter rather than stored in it.
 */
package o;

import com.hivemq.client.mqtt.MqttClientState;

public class SourceAdapter implements ReactiveClient {
    private final ClientConfig source;

    static {
        Mapper publishMapper = (Mapper<PublishMessage, CheckedPublish>) PublishChecks::check;
    }

    public SourceAdapter(ClientConfig source) {
        this.source = source;
    }

    public ClientConfig getSource() {
        return source;
    }

    @Override
    public UnsubscribeSpec.Nested.Start unsubscribeWith() {
        return createSupplier();
    }

    @Override
    public ClientConfigView getConfig() {
        return getSource();
    }

    @Override
    public SubscribeSpec.Publishes.Start subscribePublishesWith() {
        return createInstanceFactory();
    }

    @Override
    public ConnectSpec.Nested connectWith() {
        return createWrapperFactory();
    }

    Deferred<ConnectAck> wrap(ConnectMessage message) {
        return newWrapper(message).observeOn(source.getExecutors().getScheduler());
    }

    Deferred<ConnectAck> newWrapper(ConnectMessage message) {
        return new ConnectSingle(source, message);
    }

    public ConnectBuilder.Nested<Deferred<ConnectAck>> createWrapperFactory() {
        // The builder calls wrap once the connect message is built, so the returned operation
        // already observes on the scheduler.
        return new ConnectBuilder.Nested<>(this::wrap);
    }

    FlowWithResult<PublishMessage, SubscribeAck> wrapAction(SubscribeMessage subscribe, boolean manualAcknowledgement) {
        // Unlike the single-result operations, the subscribe flow uses observeOnBoth with the
        // config's scheduler.
        return newActionWrapper(subscribe, manualAcknowledgement).observeOnBoth(source.getExecutors().getScheduler(), true);
    }

    FlowWithResult<PublishMessage, SubscribeAck> newActionWrapper(SubscribeMessage subscribe, boolean manualAcknowledgement) {
        return new SubscribedPublishFlow(subscribe, source, manualAcknowledgement);
    }

    public ActionFactory createInstanceFactory() {
        return new ActionFactory();
    }

    Deferred<UnsubscribeAck> wrapRange(UnsubscribeMessage unsubscribe) {
        return newRangeWrapper(unsubscribe).observeOn(source.getExecutors().getScheduler());
    }

    Deferred<UnsubscribeAck> newRangeWrapper(UnsubscribeMessage unsubscribe) {
        return new UnsubscribeSingle(unsubscribe, source);
    }

    public UnsubscribeBuilder.Nested<Deferred<UnsubscribeAck>> createSupplier() {
        return new UnsubscribeBuilder.Nested<>(this::wrapRange);
    }

    @Override
    public CompletionSignal disconnect() {
        // Disconnecting with no options sends DisconnectMessage.DEFAULT through the same
        // create-then-schedule path as the other operations.
        return loadRecord(DisconnectMessage.DEFAULT);
    }

    CompletionSignal loadRecord(DisconnectMessage disconnect) {
        return newRecord(disconnect).observeOn(source.getExecutors().getScheduler());
    }

    CompletionSignal newRecord(DisconnectMessage disconnect) {
        return new DisconnectCompletable(source, disconnect);
    }

    @Override
    public MqttClientState getState() {
        return ClientStateResolver.stateOf(this);
    }

    class ActionFactory extends SubscribeBuilder.Publishes<FlowWithResult<PublishMessage, SubscribeAck>> {
        private ActionFactory() {
        }

        @Override
        public FlowWithResult<PublishMessage, SubscribeAck> get() {
            // build() produces the SubscribeMessage from the builder's collected settings, and
            // manualAcknowledgement is the flag inherited from the builder, so the flow receives
            // both.
            return wrapAction(build(), manualAcknowledgement);
        }
    }
}
