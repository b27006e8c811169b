/*
 * A Dagger factory whose get() builds a new PathDataHolder on each call. It takes a Context and a
 * PathConfig from its two providers at that moment and passes them to the holder's constructor
 * through newInstance.
 */
package o;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PathFactory implements Factory {
    private final Provider<PathConfig> configProvider;
    private final Provider<Context> contextProvider;

    public PathFactory(Provider<Context> contextProvider, Provider<PathConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public PathDataHolder provide() {
        return newInstance(this.contextProvider.get(), this.configProvider.get());
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The providers are given context first and config second, the same order the constructor
     * stores them in.
     */
    public static PathFactory create(Provider<Context> contextProvider, Provider<PathConfig> configProvider) {
        return new PathFactory(contextProvider, configProvider);
    }

    /**
     * Takes the config as Object and casts it, so an argument that is not a PathConfig throws
     * ClassCastException.
     */
    public static PathDataHolder newInstance(Context context, Object config) {
        return new PathDataHolder(context, (PathConfig) config);
    }
}
