/*
 * Checks ApolloClientProvider against a local HTTP server that answers every request with the JSON
 * held in answer and records each request's path and body. The provider helper builds the client
 * over one OkHttpClient and one Retrofit, with a DATE scalar adapter. The shared flag chooses the
 * endpoint: true posts to the base /graphql path, while false posts a mutation to a path built
 * from the operation. withErrorHandler wraps the caller so that an errors answer reaches the
 * handler as a GraphQLError, and the throwable the handler returns is what the call fails with.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.apollographql.apollo.api.Response;
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation;
import com.app.dream11.core.service.graphql.api.MeQuery;
import com.app.dream11.core.service.graphql.api.type.CustomType;
import com.garmeza.infra.graphql.models.GraphQLError;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Operations sent through ApolloClientProvider's error-mapped caller to a local GraphQL server. */
public class ApolloClientProviderTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * Written on the test thread and read on the server's handler thread; it must be set before
     * each call, or the handler's getBytes throws on null.
     */
    private volatile String answer;
    /**
     * The server thread adds to these lists while the test thread reads them, hence copy-on-write
     * lists.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Every path gets the same answer, so the paths list is the only record of where a
            // call went.
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Kept without a trailing slash for the provider; Retrofit gets it with "/" appended,
        // since Retrofit rejects a base URL that does not end in a slash.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ApolloClientProvider provider(boolean shared) {
        OkHttpClient http = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl + "/").client(http).build();
        List<CustomTypeBinding<?>> scalars = Collections.singletonList(new CustomTypeBinding<>(CustomType.DATE, new DateAdapter()));
        return new ApolloClientProvider(new NetworkClientFactory.NetworkClient(http, retrofit), baseUrl, "android", scalars, shared);
    }

    @Test
    public void queryIsSentAndItsDataParsed() {
        answer = "{\"data\":{\"me\":{\"__typename\":\"User\",\"mobileNumber\":\"9876543210\",\"isMobileVerified\":true}}}";
        // The identity handler returns each error unchanged.
        GraphQLExecutor caller = provider(true).withErrorHandler(error -> error);

        Response<MeQuery.Data> response = caller.query(new MeQuery()).blockingFirst();

        assertEquals("9876543210", response.getData().getMe().getMobileNumber());
        assertEquals(Boolean.TRUE, response.getData().getMe().isMobileVerified());
        assertEquals("/graphql", paths.get(0));
        assertTrue(bodies.get(0).contains("\"operationName\":\"MeQuery\""));
    }

    @Test
    public void serverErrorBecomesGraphQLErrorAndGoesThroughTheHandler() {
        // The fields map onto GraphQLError as traced below: status 403 becomes statusCode,
        // error.code AUTH becomes errorCode, and MsgText becomes errorMessage.
        answer = "{\"errors\":[{\"message\":\"forbidden\",\"status\":403,\"error\":{\"MsgCode\":\"E1\","
                + "\"MsgText\":\"Not allowed\",\"code\":\"AUTH\"}}],\"data\":null}";
        List<Throwable> handled = new CopyOnWriteArrayList<>();
        GraphQLExecutor caller = provider(true).withErrorHandler(error -> {
            handled.add(error);
            // blockingFirst rethrows a RuntimeException as it is, which is why the catch below
            // sees this IllegalStateException and its "mapped" message.
            return new IllegalStateException("mapped", error);
        });

        try {
            caller.query(new MeQuery()).blockingFirst();
            fail("an error answer must fail the call");
        } catch (IllegalStateException e) {
            assertEquals("mapped", e.getMessage());
        }
        // The cast fails if the handler received anything other than a GraphQLError.
        GraphQLError error = (GraphQLError) handled.get(0);
        assertEquals(403, error.getStatusCode());
        assertEquals("AUTH", error.getErrorCode());
        assertEquals("Not allowed", error.getErrorMessage());
        // The operation name on the error comes from the query that was sent, MeQuery.
        assertEquals("MeQuery", error.getOperationName());
    }

    @Test
    public void unsharedClientSendsEachOperationToItsOwnPath() {
        answer = "{\"data\":{\"logoutFromAllDevices\":true}}";
        GraphQLExecutor caller = provider(false).withErrorHandler(error -> error);

        Response<LogoutFromAllDevicesMutation.Data> response = caller.mutate(
                new LogoutFromAllDevicesMutation(com.apollographql.apollo.api.Input.absent())).blockingFirst();

        assertEquals(Boolean.TRUE, response.getData().getLogoutFromAllDevices());
        // A client built with shared set to false sends the mutation to its own path, not to
        // /graphql.
        assertEquals("/graphql/mutation/android/logoutFromAllDevices", paths.get(0));
    }
}
