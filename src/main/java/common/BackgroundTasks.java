package common;

import java.util.concurrent.Callable;

import bolts.Task;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Response;

/** Runs work off the main thread: an API call as a Single, or a block as a background task. */
public final class BackgroundTasks {
    private BackgroundTasks() {
    }

    /** The call's body, fetched on an I/O thread; an unsuccessful response or an empty body fails the Single. */
    public static <T> Single<T> wrap(Call<T> call) {
        return Single.fromCallable(() -> {
            Response<T> response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("HTTP " + response.code() + " " + call.request().url());
            }
            return response.body();
        }).subscribeOn(Schedulers.io());
    }

    public static <T> Task<T> run(Callable<T> block) {
        return Task.callInBackground(block);
    }
}
