/*
 * Builds RemoteConfigManager after values are published to RemoteConfigBackend. Reads return the
 * in-app defaults until the main looper is idled, which runs the fetch completion that activates
 * the published values. A value whose type does not match the typed getter makes that getter
 * return its default. The third test checks that loadAppInit sends its HTTP call off the main
 * thread. After each test the duration key is published back as 3, so the string "soon" from the
 * second test does not reach later tests.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.AppInit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import com.google.firebase.remoteconfig.RemoteConfigBackend;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import shared.TrackerManager;

/** Remote config: a value read from the in-app defaults until the fetched config is activated. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    @Test
    public void anActivatedValueReplacesTheDefault() {
        // Published before the manager exists; until the main looper runs, getLong still returns
        // the default of 10.
        RemoteConfigBackend.publish("analytics_events_batching_size", 25);
        HttpInterface api = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(HttpInterface.class);

        RemoteConfigManager manager = new RemoteConfigManager(new HttpClient.Default(api), new AnalyticsProvider(new TrackerManager()));
        assertEquals(10L, manager.getLong("analytics_events_batching_size"));

        // The fetch's completion runs on the main thread, and activates what was fetched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25L, manager.getLong("analytics_events_batching_size"));
        // Nothing is published for the duration key in this test, and reading it through
        // getRemoteSettings gives 3.
        assertEquals(3L, manager.getRemoteSettings().getLong("analytics_events_batching_duration"));
    }

    @Test
    public void anActivatedValueOfAnotherTypeReadsTheDefault() {
        // A string is published for a key whose default is a number.
        RemoteConfigBackend.publish("analytics_events_batching_duration", "soon");
        HttpInterface api = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(HttpInterface.class);

        RemoteConfigManager manager = new RemoteConfigManager(new HttpClient.Default(api), new AnalyticsProvider(new TrackerManager()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("soon", manager.getString("analytics_events_batching_duration"));
        // The activated value is the string "soon", so getString returns it, while getLong falls
        // back to the default of 3.
        assertEquals(3L, manager.getLong("analytics_events_batching_duration"));
    }

    /** The session's app init fetch: the session starts on the main thread, the init call goes out on an I/O thread. */
    @Test
    public void theAppInitCallGoesOutOffTheMainThread() throws Exception {
        AtomicBoolean sentOnMain = new AtomicBoolean();
        // The interceptor answers 200 with an empty JSON object without calling chain.proceed, so
        // no connection is made, and it records whether it ran on the main looper's thread.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sentOnMain.set(Looper.myLooper() == Looper.getMainLooper());
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
        }).build();
        HttpInterface api = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(HttpInterface.class);

        AtomicReference<AppInit> init = new AtomicReference<>();
        // Errors are swallowed here; a failed call leaves init null, and the assertion below then
        // fails.
        RemoteConfigManager.loadAppInit(new HttpClient.Default(api)).subscribe(init::set, e -> { });
        // The result arrives on another thread, so this polls for up to 60 seconds and stops as
        // soon as init is set.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && init.get() == null; ) {
            Thread.yield();
        }
        assertEquals(true, init.get() != null);
        // False means the interceptor, and so the request, ran on a thread other than the main
        // looper's.
        assertFalse(sentOnMain.get());
    }

    @After
    public void publishTheDefaultBack() {
        RemoteConfigBackend.publish("analytics_events_batching_duration", 3L);
    }
}
