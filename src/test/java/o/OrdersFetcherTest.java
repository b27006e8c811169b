/*
 * Serves a fixed two-order GraphQL page from a loopback server, initialises GraphqlSession with
 * that server's address and runs OrdersFetcher.fetchOrders. The fetcher's failure and success
 * callbacks store into atomic references, and the test pumps the main looper until one of them is
 * set. It then checks the request (operation getOrders, page 1), the mapped edges (a product name,
 * an enum status, a null invoice link) and that this short page is flagged as the last.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import app.GraphqlSession;
import com.alneren.payment.GetOrdersQuery;
import com.alneren.payment.type.OrderStatus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The passes list ("my passes"): OrdersFetcher loads a page of orders from a local GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersFetcherTest {
    /**
     * Created inside the test and stopped in stop, so each run binds its own free port.
     */
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void thePassesListLoadsItsFirstPage() throws Exception {
        // The handler runs on the server's thread, so the parsed request body reaches the test
        // through an atomic reference.
        AtomicReference<JsonObject> request = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            request.set(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] body = ("{\"data\":{\"orders\":{\"__typename\":\"Orders\",\"edges\":["
                    + "{\"__typename\":\"Order\",\"orderId\":\"o1\",\"productId\":\"p1\",\"productName\":\"Match pass\",\"productType\":\"PASS\","
                    + "\"orderDate\":\"2026-12-01\",\"paymentMethod\":\"UPI\",\"orderStatus\":\"SUCCESS\",\"invoiceLink\":\"https://invoices.example/o1\"},"
                    + "{\"__typename\":\"Order\",\"orderId\":\"o2\",\"productId\":\"p2\",\"productName\":\"Series pass\",\"productType\":\"PASS\","
                    + "\"orderDate\":\"2026-12-02\",\"paymentMethod\":\"CARD\",\"orderStatus\":\"REFUND_INITIATED\",\"invoiceLink\":null}],"
                    + "\"pageInfo\":{\"__typename\":\"PageInfo\",\"previous\":null,\"next\":null}}}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        GraphqlSession.getInstance().initialize(context, "", true, "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");

        AtomicReference<List<GetOrdersQuery.Edge>> orders = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        // Both callbacks return Unit.INSTANCE, as Kotlin function types require when written as
        // Java lambdas.
        OrdersFetcher fetcher = new OrdersFetcher(message -> {
            failure.set(String.valueOf(message));
            return Unit.INSTANCE;
        }, list -> {
            orders.set(list);
            return Unit.INSTANCE;
        });
        fetcher.fetchOrders();
        // Waits up to 60 s: each pass sleeps 50 ms and then idles the main looper so callbacks
        // posted there run; the loop stops as soon as either reference is set.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                orders.get() == null && failure.get() == null; ) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        // Checked first, so a failed fetch shows its message here instead of a null list further
        // down.
        assertNull(failure.get());
        assertEquals("getOrders", request.get().get("operationName").getAsString());
        // The first fetch must ask for page 1.
        assertEquals(1, request.get().getAsJsonObject("variables").get("page").getAsInt());
        List<GetOrdersQuery.Edge> list = orders.get();
        assertEquals(2, list.size());
        assertEquals("Match pass", list.get(0).getProductName());
        assertEquals(OrderStatus.REFUND_INITIATED, list.get(1).getOrderStatus());
        assertNull(list.get(1).getInvoiceLink());
        // fewer than a page of 20 orders: the last page
        assertTrue(fetcher.isLastPage());
    }
}
