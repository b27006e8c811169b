/*
 * A hand-built dependency graph. The constructor wires providers for the device, the network stack
 * and the services, each memoised so it is built once on its first get. Dependents take one
 * another through Lazy wrappers, so building one service builds only what it reads. inject then
 * hands a ServiceFactory one Lazy per service, and the builder must be given the network and
 * service modules before build.
 */
package common;

import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import o.CoreComponent;
import o.NetworkClientFactory;
import o.NetworkInfrastructure;
import retrofit2.Retrofit;

/**
 * The service graph: builds each service from the network and service modules once, on first
 * use, and fills the service factory's fields with them.
 */
public final class ServiceComponent {
    private final CoreComponent coreComponent;
    private final Provider<Device> device;
    private final Provider<HttpClient> httpClient;
    private final Provider<AppService> appService;
    private final Provider<PlatformService> platformService;
    private final Provider<EventServicesManager> eventServicesManager;
    private final Provider<EventServices> eventServices;
    private final Provider<ExperimentService> experimentService;

    /**
     * Nothing is built here: the lambdas only capture the modules and the earlier providers. Each
     * provider must be assigned before a later lambda reads it, so the lines follow the
     * dependencies, with the device first.
     */
    private ServiceComponent(CoreComponent coreComponent, NetworkModule networkModule, ServiceModule serviceModule) {
        this.coreComponent = coreComponent;
        Context context = networkModule.getApplicationContext();
        // Unlike the rest, this is made eagerly, and it is captured by the network client's
        // provider.
        NetworkInfrastructure infrastructure = new NetworkInfrastructure(context);
        device = single(() -> networkModule.getDeviceInfo(context));
        Provider<NetworkClientFactory.NetworkClient> networkClient =
                single(() -> networkModule.networkClient(device.get(), infrastructure));
        Provider<Retrofit> retrofit = single(() -> networkModule.getRetrofit(lazy(networkClient)));
        Provider<HttpInterface> httpInterface = single(() -> networkModule.getHttpInterface(lazy(retrofit)));
        httpClient = single(() -> networkModule.getDefaultHttpClient(new HttpClient.Default(httpInterface.get())));
        appService = single(() -> serviceModule.provideAppService(lazy(httpClient), lazy(device)));
        platformService = single(() -> serviceModule.providePlatformService(lazy(device)));
        eventServicesManager = single(() -> serviceModule.provideEventServicesManager(
                lazy(device), lazy(appService), lazy(httpClient)));
        // This provider is not wrapped in single, so each get calls the module again. The Lazy
        // made from it inside eventServices still keeps the first result.
        Provider<IEventDataProvider> eventData = networkModule::provideEventDataProvider;
        eventServices = single(() -> serviceModule.provideEventServices(lazy(device),
                lazy(eventData), lazy(appService), lazy(platformService),
                lazy(eventServicesManager)));
        // Reads the device's settings only when first asked, so building the experiment service
        // builds the device too.
        experimentService = single(() -> new ExperimentService(device.get().getDatabase().getSettings()));
    }

    /**
     * DoubleCheck.provider caches the first result with double-checked locking, so concurrent
     * first calls still build a single instance.
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * A Lazy over an already memoised provider returns that same instance and defers the build
     * until get.
     */
    private static <T> Lazy<T> lazy(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call assigns new Lazy wrappers. Services taken from the graph stay the same instance
     * across calls and factories. The chat, URL preview, game config and external services are
     * created afresh for each Lazy, so once per inject.
     */
    public void inject(ServiceFactory factory) {
        factory.appService = lazy(appService);
        factory.chatService = lazy(ChatService::new);
        factory.eventServicesManager = lazy(eventServicesManager);
        factory.device = lazy(device);
        factory.eventServices = lazy(eventServices);
        factory.platformService = lazy(platformService);
        factory.urlPreviewService = lazy(UrlPreviewService::new);
        factory.httpClient = lazy(httpClient);
        factory.gameConfigService = lazy(GameConfigService::new);
        factory.externalServices = lazy(ExternalService::new);
        factory.experimentServices = lazy(experimentService);
    }

    public static final class Builder {
        private CoreComponent coreComponent;
        private NetworkModule networkModule;
        private ServiceModule serviceModule;

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = networkModule;
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = serviceModule;
            return this;
        }

        public ServiceComponent build() {
            // The core component may be null; only the two modules are required.
            if (networkModule == null || serviceModule == null) {
                throw new IllegalStateException("ServiceComponent needs the network and service modules");
            }
            return new ServiceComponent(coreComponent, networkModule, serviceModule);
        }
    }
}
