package o;

import com.app.dream11.di.CoreModule;

/**
 * Each get asks the core module again for the companion widget (its provideCompanionWidget).
 * Nothing is cached here.
 */
public final class AnchorConfigFactory implements ValueSupplier {
    private final CoreModule coreModule;

    @Override
    public Object get() {
        return getAnchorConfig();
    }

    public AnchorConfigFactory(CoreModule coreModule) {
        this.coreModule = coreModule;
    }

    public CompanionWidget getAnchorConfig() {
        return proxyProvideAnchorConfig(this.coreModule);
    }

    public static AnchorConfigFactory create(CoreModule coreModule) {
        return new AnchorConfigFactory(coreModule);
    }

    public static CompanionWidget proxyProvideAnchorConfig(CoreModule coreModule) {
        // The module's result goes through NullChecks.checkNotNull before it is returned.
        return NullChecks.checkNotNull(coreModule.provideCompanionWidget());
    }
}
