/*
 * Supplies an ExperimentRect through DRSModule.provideRect, using values drawn from two providers.
 * get and createRect read both providers again on every call, and the module's result goes through
 * ProvidedValues.require before it is returned.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

import javax.inject.Provider;

public final class RectFactory implements ValueSupplier {
    private final DRSModule module;
    private final Provider<RotateInput> rotateProvider;
    private final Provider<CycleDependency> dependencyProvider;

    @Override
    public Object get() {
        return createRect();
    }

    public RectFactory(DRSModule module, Provider<RotateInput> rotateProvider, Provider<CycleDependency> dependencyProvider) {
        this.module = module;
        this.rotateProvider = rotateProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public ExperimentRect createRect() {
        // No caching takes place, so each call builds a new rect from whatever the providers
        // return at that moment.
        return provideRect(this.module, this.rotateProvider.get(), this.dependencyProvider.get());
    }

    public static RectFactory create(DRSModule module, Provider<RotateInput> rotateProvider, Provider<CycleDependency> dependencyProvider) {
        return new RectFactory(module, rotateProvider, dependencyProvider);
    }

    /**
     * Static so that callers holding the inputs directly can skip the providers.
     */
    public static ExperimentRect provideRect(DRSModule module, RotateInput rotate, CycleDependency dependency) {
        return ProvidedValues.require(module.provideRect(rotate, dependency));
    }
}
