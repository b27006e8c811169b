/*
 * Each get asks the core module's provideHomeState for the home state and passes it through
 * NullChecks.checkNotNull. No instance is kept, so every call reaches the module again.
 */
package o;

import com.app.dream11.di.CoreModule;

public final class HomeStateFactory implements ValueSupplier {
    private final CoreModule coreModule;

    @Override
    public Object get() {
        return getHomeState();
    }

    public HomeStateFactory(CoreModule coreModule) {
        this.coreModule = coreModule;
    }

    public HomeState getHomeState() {
        return proxyProvideHomeState(this.coreModule);
    }

    public static HomeStateFactory create(CoreModule coreModule) {
        return new HomeStateFactory(coreModule);
    }

    public static HomeState proxyProvideHomeState(CoreModule coreModule) {
        return NullChecks.checkNotNull(coreModule.provideHomeState());
    }
}
