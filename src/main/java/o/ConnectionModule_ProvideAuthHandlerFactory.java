/*
 * Hands out a getSystemBarsBehavior that ConnectionModule.valueOf builds from an MqttConnect and
 * two Lazy dependencies. get reads the MqttConnect provider at once and wraps the other two
 * providers through onItemRangeRemoved.valueOf. $values, the ObjectProvider entry point, forwards
 * to get.
 */
package o;

import com.hivemq.client.internal.mqtt.ioc.ConnectionModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ConnectionModule_ProvideAuthHandlerFactory implements ObjectProvider {
    private final Provider<MqttConnect> infoProvider;
    private final Provider<addOnControllableInsetsChangedListener> listenerProvider;
    private final Provider<WindowInsetsControllerCompat$Impl20> otherProvider;

    public ConnectionModule_ProvideAuthHandlerFactory(Provider<MqttConnect> infoProvider, Provider<addOnControllableInsetsChangedListener> listenerProvider, Provider<WindowInsetsControllerCompat$Impl20> otherProvider) {
        this.infoProvider = infoProvider;
        this.listenerProvider = listenerProvider;
        this.otherProvider = otherProvider;
    }

    public getSystemBarsBehavior get() {
        // Only infoProvider is resolved here; the listener and the other provider are handed over
        // as Lazy wrappers, not resolved at this call.
        return ConnectionModule_ProvideAuthHandlerFactory.provide(this.infoProvider.get(), onItemRangeRemoved.valueOf(this.listenerProvider), onItemRangeRemoved.valueOf(this.otherProvider));
    }

    public static ConnectionModule_ProvideAuthHandlerFactory create(Provider<MqttConnect> infoProvider, Provider<addOnControllableInsetsChangedListener> listenerProvider, Provider<WindowInsetsControllerCompat$Impl20> otherProvider) {
        return new ConnectionModule_ProvideAuthHandlerFactory(infoProvider, listenerProvider, otherProvider);
    }

    public static getSystemBarsBehavior provide(MqttConnect info, Lazy<addOnControllableInsetsChangedListener> listener, Lazy<WindowInsetsControllerCompat$Impl20> other) {
        // getListener.InstrumentAction receives the built value together with the message used
        // when a @Provides method returns null.
        return getListener.InstrumentAction(ConnectionModule.valueOf(info, listener, other), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * ObjectProvider callers get the same object as get.
     */
    @Override
    public Object $values() {
        return this.get();
    }
}
