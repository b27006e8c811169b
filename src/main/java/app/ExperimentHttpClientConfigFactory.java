/*
 * Supplies ExperimentHttpClient.Config objects from injected providers: get delegates to provide,
 * which pulls a current value from each provider and passes them to newInstance, the static
 * builder that constructs the Config from the HTTP interface and client context. Each call yields
 * a new Config.
 */
package app;

import com.app.dream11.core.service.HttpInterface;

import javax.inject.Provider;

public final class ExperimentHttpClientConfigFactory implements ValueSupplier {
    private final Provider<HttpClientSettings> clientSettings;
    private final Provider<HttpClientContext> clientContext;
    private final Provider<HttpInterface> httpInterface;

    public ExperimentHttpClientConfigFactory(Provider<HttpInterface> httpInterfaceProvider, Provider<HttpClientContext> clientContextProvider, Provider<HttpClientSettings> clientSettingsProvider) {
        this.httpInterface = httpInterfaceProvider;
        this.clientContext = clientContextProvider;
        this.clientSettings = clientSettingsProvider;
    }

    public ExperimentHttpClient.Config provide() {
        // The providers are queried on every call rather than once at construction.
        return newInstance(httpInterface.get(), clientContext.get(), clientSettings.get());
    }

    /**
     * Static entry point equivalent to the constructor; the providers stay unresolved until
     * provide runs.
     */
    public static ExperimentHttpClientConfigFactory create(Provider<HttpInterface> httpInterfaceProvider, Provider<HttpClientContext> clientContextProvider, Provider<HttpClientSettings> clientSettingsProvider) {
        return new ExperimentHttpClientConfigFactory(httpInterfaceProvider, clientContextProvider, clientSettingsProvider);
    }

    public static ExperimentHttpClient.Config newInstance(HttpInterface httpInterface, HttpClientContext clientContext, HttpClientSettings clientSettings) {
        return new ExperimentHttpClient.Config(httpInterface, clientContext);
    }

    @Override
    public Object get() {
        return provide();
    }
}
