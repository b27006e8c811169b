package o;

import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.chat.SocialFeatureImpl;
import com.app.dream11.core.service.graphql.BackendStandIn;
import com.app.dream11.dream11.DreamApplication;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The social tests' backend: a rule that starts the GraphQL backend stand-in, points the app's base URL at it
 * and runs Rx's io work in place; it builds the GraphQL client and social feature that talk to it.
 */
public final class SocialBackend extends ExternalResource {
    public BackendStandIn backend;

    @Override
    protected void before() throws Throwable {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("d11.baseUrl");
        backend.stop();
        RxJavaPlugins.reset();
    }

    public ApolloClient apollo() {
        return ApolloClient.builder().serverUrl(BaseUrls.getGraphqlBaseUrl()).okHttpClient(new OkHttpClient()).build();
    }

    public SocialFeatureImpl social() {
        return new SocialFeatureImpl(RuntimeEnvironment.getApplication(), apollo(), DreamApplication.getInstance().getSettings());
    }

    /** Runs the main looper until done holds (60 s at the most), then asserts it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
