package o;

import com.hivemq.client.internal.mqtt.ioc.ConnectionModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class isAccessibilityFocused implements ObjectProvider {
    private final Provider<setCollectionItemInfo> infoProvider;
    private final Provider<addOnControllableInsetsChangedListener> listenerProvider;
    private final Provider<WindowInsetsControllerCompat$Impl20> otherProvider;

    public isAccessibilityFocused(Provider<setCollectionItemInfo> infoProvider, Provider<addOnControllableInsetsChangedListener> listenerProvider, Provider<WindowInsetsControllerCompat$Impl20> otherProvider) {
        this.infoProvider = infoProvider;
        this.listenerProvider = listenerProvider;
        this.otherProvider = otherProvider;
    }

    public getSystemBarsBehavior get() {
        return isAccessibilityFocused.provide(this.infoProvider.$values(), onItemRangeRemoved.valueOf(this.listenerProvider), onItemRangeRemoved.valueOf(this.otherProvider));
    }

    public static isAccessibilityFocused create(Provider<setCollectionItemInfo> infoProvider, Provider<addOnControllableInsetsChangedListener> listenerProvider, Provider<WindowInsetsControllerCompat$Impl20> otherProvider) {
        return new isAccessibilityFocused(infoProvider, listenerProvider, otherProvider);
    }

    public static getSystemBarsBehavior provide(setCollectionItemInfo info, Lazy<addOnControllableInsetsChangedListener> listener, Lazy<WindowInsetsControllerCompat$Impl20> other) {
        return getListener.InstrumentAction(ConnectionModule.valueOf(info, listener, other), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object $values() {
        return this.get();
    }
}
