package o;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpStreamLoader implements ModelDataLoader {
    private final Call.Factory callFactory;

    @Override
    public ModelDataLoader.LoadResult buildLoadResult(Object obj, int width, int height, LoadOptions options) {
        //noinspection CastToConcreteClass
        return buildFetcher((RemoteUrl) obj);
    }

    @Override
    public boolean canHandle(Object obj) {
        // Always true, so every model is accepted.
        return handles();
    }

    public OkHttpStreamLoader(Call.Factory client) {
        callFactory = client;
    }

    public ModelDataLoader.LoadResult<InputStream> buildFetcher(RemoteUrl model) {
        return new ModelDataLoader.LoadResult<>(model, new HttpStreamFetcher(callFactory, model));
    }

    public boolean handles() {
        return true;
    }

    public static class Factory implements LoaderFactory<RemoteUrl, InputStream> {
        private static volatile Call.Factory defaultClient;
        private final Call.Factory client;

        /**
         * Double-checked locking on the volatile field creates a single OkHttpClient, which all
         * no-argument factories share.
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

        @Override
        public ModelDataLoader<RemoteUrl, InputStream> build(LoaderFactoryRegistry multiFactory) {
            // Each build gives a new loader, and every such loader shares this factory's client.
            return new OkHttpStreamLoader(client);
        }
    }
}
