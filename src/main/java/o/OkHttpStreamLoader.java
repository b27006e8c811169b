/*
 * Glide model loader that turns a GlideUrl model into load data whose fetcher streams the URL
 * through an OkHttp Call.Factory. Glide registers the nested Factory, and each build call creates
 * a new loader bound to that factory's client. Factories made with the no-argument constructor all
 * share one lazily created OkHttpClient.
 */
package o;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpStreamLoader implements ModelLoader {
    /**
     * Every fetcher this loader creates uses this factory, so they share its connection handling.
     */
    private final Call.Factory callFactory;

    /**
     * The raw model is cast to GlideUrl, so any other model type throws ClassCastException here;
     * width, height and options do not affect the result.
     */
    @Override
    public ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        //noinspection CastToConcreteClass
        return buildFetcher((GlideUrl) obj);
    }

    /**
     * Accepts every model regardless of its type, which is why buildLoadData relies on the cast.
     */
    @Override
    public boolean handles(Object obj) {
        return handles();
    }

    public OkHttpStreamLoader(Call.Factory client) {
        callFactory = client;
    }

    public ModelLoader.LoadData<InputStream> buildFetcher(GlideUrl model) {
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    public boolean handles() {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static volatile Call.Factory defaultClient;
        private final Call.Factory client;

        /**
         * Double-checked locking: the volatile field makes a published client visible to other
         * threads, and the second check under the lock stops two threads from each creating an
         * OkHttpClient.
         */
        private static Call.Factory getDefaultClient() {
            if (defaultClient == null) {
                synchronized (Factory.class) {
                    if (defaultClient == null) {
                        defaultClient = new OkHttpClient();
                    }
                }
            }
            return defaultClient;
        }

        public Factory() {
            this(getDefaultClient());
        }

        public Factory(Call.Factory client2) {
            client = client2;
        }

        /**
         * Each call returns a fresh loader, but all of them share this factory's client; teardown
         * does nothing, so the client is never closed here.
         */
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpStreamLoader(client);
        }

        @Override
        public void teardown() {
        }
    }
}
