/*
 * Dagger-style factory that builds an Impl30 from three providers. get and the instance create
 * pull a fresh value from each provider on every call, while the static create builds directly
 * from values it is given.
 */
package o;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class Impl30Factory implements Factory {
    private final Provider<RegionSource> regionProvider;
    private final Provider<StateChangeSource> changedProvider;
    private final Provider<TagSource> tagsProvider;

    @Override
    public Object get() {
        return create();
    }

    public Impl30Factory(Provider<RegionSource> preparerProvider, Provider<StateChangeSource> delegateProvider, Provider<TagSource> assemblyInfoProcessorsProvider) {
        this.regionProvider = preparerProvider;
        this.changedProvider = delegateProvider;
        this.tagsProvider = assemblyInfoProcessorsProvider;
    }

    public Impl30 create() {
        // Queries the providers in the order region, state change, tags, once each per call.
        return create(regionProvider.get(), changedProvider.get(), tagsProvider.get());
    }

    public static Impl30Factory of(Provider<RegionSource> preparerProvider, Provider<StateChangeSource> delegateProvider, Provider<TagSource> assemblyInfoProcessorsProvider) {
        return new Impl30Factory(preparerProvider, delegateProvider, assemblyInfoProcessorsProvider);
    }

    public static Impl30 create(RegionSource region, StateChangeSource stateChange, TagSource tags) {
        return new Impl30(region, stateChange, tags);
    }
}
