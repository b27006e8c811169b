package common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.core.service.HttpInterface;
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
        RemoteConfigBackend.publish("analytics_events_batching_size", 25);
        HttpInterface api = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(HttpInterface.class);

        RemoteConfigManager manager = new RemoteConfigManager(new HttpClient.Default(api), new AnalyticsProvider(new TrackerManager()));
        assertEquals(10L, manager.getLong("analytics_events_batching_size"));

        // The fetch's completion runs on the main thread, and activates what was fetched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25L, manager.getLong("analytics_events_batching_size"));
        assertEquals(3L, manager.getRemoteSettings().getLong("analytics_events_batching_duration"));
    }

    @Test
    public void anActivatedValueOfAnotherTypeReadsTheDefault() {
        RemoteConfigBackend.publish("analytics_events_batching_duration", "soon");
        HttpInterface api = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(HttpInterface.class);

        RemoteConfigManager manager = new RemoteConfigManager(new HttpClient.Default(api), new AnalyticsProvider(new TrackerManager()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("soon", manager.getString("analytics_events_batching_duration"));
        assertEquals(3L, manager.getLong("analytics_events_batching_duration"));
    }

    @After
    public void publishTheDefaultBack() {
        RemoteConfigBackend.publish("analytics_events_batching_duration", 3L);
    }
}
