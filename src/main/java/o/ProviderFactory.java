/*
 * Supplies a CoreDependency from a CoreModule as a Provider. get, provide and the static provide
 * all end in module.provideCoreDependency, checked through Preconditions.checkNotNull.
 */
package o;

import com.app.dream11.di.CoreModule;

public final class ProviderFactory implements Provider {
    private final CoreModule module;

    public ProviderFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.provide();
    }

    public CoreDependency provide() {
        return provide(this.module);
    }

    public static ProviderFactory create(CoreModule module) {
        return new ProviderFactory(module);
    }

    public static CoreDependency provide(CoreModule module) {
        return Preconditions.checkNotNull(module.provideCoreDependency());
    }
}
