/*
 * create wraps a CoreModule, and each get asks that module again for the companion widget. The
 * factory keeps no instance of its own.
 */
package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

/**
 * The core graph's factory for CoreModule's fifth provider method, provideCompanionWidget.
 */
public final class CoreModuleProvideApiManagerFactory implements Provider<CompanionWidget> {
    private final CoreModule module;

    private CoreModuleProvideApiManagerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModuleProvideApiManagerFactory create(CoreModule module) {
        return new CoreModuleProvideApiManagerFactory(module);
    }

    @Override
    public CompanionWidget get() {
        // Whether repeated calls share one widget depends only on provideCompanionWidget.
        return module.provideCompanionWidget();
    }
}
