/*
 * Dagger-style graph exposing an API manager and a preference store, both taken from a CoreModule.
 * The providers are created once during construction and then only read by the two accessor
 * methods.
 */
package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * Dependency graph built from a new CoreModule; apiManager() reads through the provider wrapped by
 * DoubleCheck.
 */
public final class CoreComponent implements CoreGraph {
    private Provider<CompanionWidget> provider;
    private Provider<common.Settings> preferenceStoreProvider;

    /**
     * The unused byte argument only gives Builder a constructor that differs from the private one.
     * Builder passes 0.
     */
    CoreComponent(CoreModule coreModule, byte b) {
        this(coreModule);
    }

    public static CoreGraph.Builder builder() {
        return new Builder();
    }

    private void initialize(CoreModule coreModule) {
        DoubleCheck.provider(CoreModuleProvideGsonFactory.create(coreModule));
        DoubleCheck.provider(CoreModuleProvideConnectionManagerFactory.create(coreModule));
        DoubleCheck.provider(CoreModuleProvideSpHandlerFactory.create(coreModule));
        DoubleCheck.provider(CoreModuleProvideStoreManagerFactory.create(coreModule));
        // DoubleCheck makes the provider build its value once, so every apiManager call on this
        // graph returns the same instance.
        this.provider = DoubleCheck.provider(CoreModuleProvideApiManagerFactory.create(coreModule));
        // This provider is not wrapped in DoubleCheck, so each preferenceStore call asks the
        // module again.
        this.preferenceStoreProvider = coreModule::providePreferenceStore;
    }

    @Override
    public CompanionWidget apiManager() {
        return this.provider.get();
    }

    @Override
    public common.Settings preferenceStore() {
        return this.preferenceStoreProvider.get();
    }

    private CoreComponent(CoreModule coreModule) {
        initialize(coreModule);
    }

    static final class Builder implements CoreGraph.Builder {
        private Builder() {
        }

        @Override
        public CoreGraph build() {
            // Each build creates a fresh CoreModule and a fresh graph, so cached instances are
            // never shared between graphs.
            return new CoreComponent(new CoreModule(), (byte) 0);
        }
    }
}
