package o;

import static org.junit.Assert.assertEquals;

import com.app.dream11.core.service.cache.CacheController;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The cookie interceptor keeps the API's session cookie from a response's Set-Cookie headers. */
public class CookieInterceptorTest {
    private HttpServer server;
    private final String before = new CacheController().getSessionCookie();

    @After
    public void stop() {
        server.stop(0);
        // The session cookie is shared by every controller; getCookies reads "" and no cookie alike.
        new CacheController().setSessionCookie(before == null ? "" : before);
    }

    @Test
    public void theSessionCookieIsKeptWhenALaterSetCookieHeaderIsAnotherCookie() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/profile", exchange -> {
            exchange.getResponseHeaders().add("Set-Cookie", "connect.sid=s%3Aabc; Path=/; HttpOnly");
            exchange.getResponseHeaders().add("Set-Cookie", "theme=dark; Path=/");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new CookieInterceptor()).build();

        try (Response response = client.newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/profile").build()).execute()) {
            assertEquals(200, response.code());
        }

        assertEquals("connect.sid=s%3Aabc", new CacheController().getSessionCookie());
    }
}
