/*
 * Builds an ApiClient from a NetworkModule by handing it the IApi provider wrapped as a dagger
 * Lazy. Static helpers do the same for callers that hold their own module and Lazy, and getValue
 * exposes the result through ValueSupplier.
 */
package app;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import javax.inject.Provider;

public final class ApiClientFactory implements ValueSupplier {
 

  private final Provider<IApi> apiProvider;

  private final NetworkModule networkModule;

  public ApiClientFactory(NetworkModule networkModule, Provider<IApi> apiProvider) {
    this.networkModule = networkModule;
    this.apiProvider = apiProvider;
  }

  public ApiClient createApi() {
    return provide(networkModule, LazyProviders.lazy(apiProvider));
  }

  public static ApiClientFactory create(
      NetworkModule networkModule, Provider<IApi> apiProvider) {
    return new ApiClientFactory(networkModule, apiProvider);
  }

  public static ApiClient provide(NetworkModule instance, Lazy<IApi> lazy) {
    return ProvisionChecks.checkNotNull(instance.provideApiClient(lazy));
  }

    /**
     * Each call goes through createApi, so every value comes from a new provideApiClient call
     * rather than a stored client.
     */
    @Override
  public Object getValue() {
      return createApi();
  }
}
