package app;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ResourceLoader {
    private final ResourceLoader<RemoteUrl, InputStream> delegate;

    /**
     * Builds the loader from the registry's RemoteUrl loader, so URL loads reuse it.
     */
    public static class Factory implements LoaderFactory<URL, InputStream> {
        @Override // app.LoaderFactory
        public ResourceLoader<URL, InputStream> build(LoaderRegistry loaderRegistry) {
            return new UrlLoader(loaderRegistry.loaderFor(RemoteUrl.class, InputStream.class));
        }
    }

    @Override // app.ResourceLoader
    public ResourceLoader.LoadData<InputStream> buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        // obj must be a URL; any other type throws ClassCastException.
        return loadData((URL) obj, i, i2, loadOptions);
    }

    @Override // app.ResourceLoader
    public boolean canHandle(Object obj) {
        // Accepts every model regardless of type.
        return handles();
    }

    public UrlLoader(ResourceLoader<RemoteUrl, InputStream> loader) {
        this.delegate = loader;
    }

    public ResourceLoader.LoadData<InputStream> loadData(URL url, int i, int i2, LoadOptions loadOptions) {
        // Each URL is wrapped in a new RemoteUrl; the ints and options pass on unchanged.
        return this.delegate.buildLoadData(new RemoteUrl(url), i, i2, loadOptions);
    }

    public boolean handles() {
        return true;
    }
}
