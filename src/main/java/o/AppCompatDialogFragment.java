/*
 * Builds a ServiceProvider through ServiceModule on each get(), handing over its five dependencies
 * as dagger Lazy handles rather than resolved objects. The constructor and the static create only
 * store the module and the providers; provideServiceProvider can also be called directly with
 * ready-made Lazy values.
 */
package o;

import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import dagger.Lazy;

import javax.inject.Provider;

public final class AppCompatDialogFragment implements ObjectProvider
{
    private final Provider<CallSuper> provider1;
    private final Provider<IEventDataProvider> provider2;
    private final Provider<UiThread> provider3;
    private final Provider<ImageCache> provider4;
    private final Provider<CacheManager> provider5;
    private final ServiceModule serviceModule;
    
    @Override
    public Object get() {
        return this.createServiceProvider();
    }
    
    public AppCompatDialogFragment(final ServiceModule serviceModule, final Provider<CallSuper> provider1, final Provider<IEventDataProvider> provider2, final Provider<UiThread> provider3, final Provider<ImageCache> provider4, final Provider<CacheManager> provider5) {
        this.serviceModule = serviceModule;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }
    
    public ServiceProvider createServiceProvider() {
        // New Lazy wrappers are made on each call, and their order must follow
        // provideServiceProvider's parameters: config, event data, scheduler, image cache, cache
        // manager.
        return provideServiceProvider(this.serviceModule, LazyProviders.lazy(this.provider1), LazyProviders.lazy(this.provider2), LazyProviders.lazy(this.provider3), LazyProviders.lazy(this.provider4), LazyProviders.lazy(this.provider5));
    }
    
    public static AppCompatDialogFragment create(final ServiceModule serviceModule, final Provider<CallSuper> provider, final Provider<IEventDataProvider> provider2, final Provider<UiThread> provider3, final Provider<ImageCache> provider4, final Provider<CacheManager> provider5) {
        return new AppCompatDialogFragment(serviceModule, provider, provider2, provider3, provider4, provider5);
    }
    
    public static ServiceProvider provideServiceProvider(final ServiceModule serviceModule, final Lazy<CallSuper> apiConfigLazy, final Lazy<IEventDataProvider> eventDataProviderLazy, final Lazy<UiThread> ioSchedulerLazy, final Lazy<ImageCache> imageCacheLazy, final Lazy<CacheManager> cacheManagerLazy) {
        // The module's result is passed through ProvisionChecks.checkNotNull before being
        // returned.
        return ProvisionChecks.checkNotNull(serviceModule.provideServiceProvider(apiConfigLazy, eventDataProviderLazy, ioSchedulerLazy, imageCacheLazy, cacheManagerLazy));
    }
}
