/*
 * Supplies an ApiService on each get() by pulling a key from the injected provider and passing it
 * to NetworkModule.provideService; the constructor and create only store both inputs, so no
 * service is built until get().
 */
package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class AppCompatDialog implements ObjectProvider
{
    private final NetworkModule module;
    private final Provider<ApiService.Key> provider;
    
    @Override
    public Object get() {
        return this.createApiService();
    }
    
    public AppCompatDialog(final NetworkModule module, final Provider<ApiService.Key> provider) {
        this.module = module;
        this.provider = provider;
    }
    
    public ApiService createApiService() {
        // The key provider is queried anew on every call rather than once at construction.
        return provideApiService(this.module, this.provider.get());
    }
    
    public static AppCompatDialog create(final NetworkModule networkModule, final Provider<ApiService.Key> provider) {
        return new AppCompatDialog(networkModule, provider);
    }
    
    public static ApiService provideApiService(final NetworkModule module, final ApiService.Key key) {
        return ProvisionChecks.checkNotNull(module.provideService(key));
    }
}
