/*
 * Glide model loader for java.net.URL that wraps each URL in a GlideUrl and delegates to the
 * GlideUrl-to-InputStream loader. URL models therefore load through the same path as GlideUrl
 * models. The nested factory fetches that delegate from the multi-model factory when Glide builds
 * loaders.
 */
package app;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader {
    private final ModelLoader<GlideUrl, InputStream> delegate;

    /**
     * Builds the loader from the registry's GlideUrl loader, so URL loads reuse it.
     */
    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is whatever loader the multi-factory returns for GlideUrl to
            // InputStream at the time this runs.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        /**
         * The factory holds no resources, so teardown has nothing to release.
         */
        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public void teardown() {
        }
    }

    @Override // com.bumptech.glide.load.model.ModelLoader
    public ModelLoader.LoadData<InputStream> buildLoadData(Object obj, int i, int i2, Options loadOptions) {
        // The model is cast to URL, so any other model type passed here throws ClassCastException.
        return loadData((URL) obj, i, i2, loadOptions);
    }

    @Override // com.bumptech.glide.load.model.ModelLoader
    public boolean handles(Object obj) {
        // Every model is accepted, whatever its type or value.
        return handles();
    }

    public UrlLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this.delegate = loader;
    }

    public ModelLoader.LoadData<InputStream> loadData(URL url, int i, int i2, Options loadOptions) {
        // Each URL is wrapped in a new GlideUrl; the ints and options pass on unchanged.
        return this.delegate.buildLoadData(new GlideUrl(url), i, i2, loadOptions);
    }

    public boolean handles() {
        return true;
    }
}
