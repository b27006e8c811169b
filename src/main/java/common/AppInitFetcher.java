package common;

import com.app.dream11.model.AppInit;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** Loads app init from the API for each value of the stream it is mapped over. */
final class AppInitFetcher implements Function<Boolean, SingleSource<AppInit>> {
    private final HttpClient api;

    AppInitFetcher(HttpClient api) {
        this.api = api;
    }

    @Override
    public SingleSource<AppInit> apply(Boolean value) throws Exception {
        return RemoteConfigManager.loadAppInit(api);
    }
}
