/*
 * create wraps a CoreModule. get calls the module's provideAppDataProvider on every request and
 * returns its IAppDataProvider as is, caching nothing here.
 */
package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

import com.app.dream11.model.IAppDataProvider;

/**
 * The core graph's factory for CoreModule's second provider method, provideAppDataProvider.
 */
public final class CoreModuleProvideConnectionManagerFactory implements Provider<IAppDataProvider> {
    private final CoreModule module;

    /**
     * The constructor is private, so create is the only way to build one.
     */
    private CoreModuleProvideConnectionManagerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModuleProvideConnectionManagerFactory create(CoreModule module) {
        return new CoreModuleProvideConnectionManagerFactory(module);
    }

    @Override
    public IAppDataProvider get() {
        return module.provideAppDataProvider();
    }
}
