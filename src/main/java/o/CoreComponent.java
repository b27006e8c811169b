package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

/**
 * Dependency graph built from a new CoreModule; apiManager() reads through the provider wrapped by
 * SingletonProviders.
 */
public final class CoreComponent implements CoreGraph {
    private Provider<ApiManager> provider;

    /**
     * The byte argument only tells this constructor apart from the private one; its value is
     * ignored.
     */
    CoreComponent(CoreModule coreModule, byte b) {
        this(coreModule);
    }

    public static CoreGraph.Builder builder() {
        return new Builder();
    }

    private void initialize(CoreModule coreModule) {
        SingletonProviders.of(CoreModuleProvideGsonFactory.create(coreModule));
        SingletonProviders.of(CoreModuleProvideConnectionManagerFactory.create(coreModule));
        SingletonProviders.of(CoreModuleProvideSpHandlerFactory.create(coreModule));
        SingletonProviders.of(CoreModuleProvideStoreManagerFactory.create(coreModule));
        this.provider = SingletonProviders.of(CoreModuleProvideApiManagerFactory.create(coreModule));
    }

    @Override
    public ApiManager apiManager() {
        return this.provider.get();
    }

    private CoreComponent(CoreModule coreModule) {
        initialize(coreModule);
    }

    static final class Builder implements CoreGraph.Builder {
        private Builder() {
        }

        @Override
        public CoreGraph build() {
            // Every build creates a new module and a new component, so nothing is shared between
            // builds.
            return new CoreComponent(new CoreModule(), (byte) 0);
        }
    }
}
