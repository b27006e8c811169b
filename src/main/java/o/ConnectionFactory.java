/*
 * Supplies a ConnectionBootstrap built from a ConnectionChannelInitializer taken from an injected
 * Provider. get() delegates to provide(), which asks the provider for an initializer on each call
 * and passes it to create.
 */
package o;

import com.hivemq.client.internal.mqtt.ioc.ConnectionModule;

import javax.inject.Provider;

public final class ConnectionFactory implements ValueSupplier {
    private Provider<ConnectionChannelInitializer> provider;

    @Override
    public Object get() {
        return provide();
    }

    public ConnectionFactory(Provider<ConnectionChannelInitializer> provider) {
        this.provider = provider;
    }

    public ConnectionBootstrap provide() {
        return create(this.provider.get());
    }

    public static ConnectionBootstrap create(ConnectionChannelInitializer channelInitializer) {
        // A null result is rejected with this message instead of being returned.
        return ProvisionChecks.checkNotNull(ConnectionModule.InstrumentAction(channelInitializer), "Cannot return null from a non-@Nullable @Provides method");
    }
}
