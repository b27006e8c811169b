/*
 * Supplies the app data provider on each get by calling the core module's provideAppDataProvider
 * and passing the result through NullChecks.checkNotNull. Nothing is kept here, so every call asks
 * the module again.
 */
package o;

import com.app.dream11.di.CoreModule;
import com.app.dream11.model.IAppDataProvider;

public final class AppDataProviderFactory implements ValueSupplier {
    private final CoreModule coreModule;

    @Override
    public Object get() {
        return getAppDataProvider();
    }

    public AppDataProviderFactory(CoreModule coreModule) {
        this.coreModule = coreModule;
    }

    public IAppDataProvider getAppDataProvider() {
        return proxyProvideAppDataProvider(this.coreModule);
    }

    public static AppDataProviderFactory create(CoreModule coreModule) {
        return new AppDataProviderFactory(coreModule);
    }

    public static IAppDataProvider proxyProvideAppDataProvider(CoreModule coreModule) {
        return NullChecks.checkNotNull(coreModule.provideAppDataProvider());
    }
}
