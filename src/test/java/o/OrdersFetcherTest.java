package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import app.GraphqlSession;
import com.alneren.payment.GetOrdersQuery;
import com.alneren.payment.type.OrderStatus;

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
    private GraphqlAnswer server;

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void thePassesListLoadsItsFirstPage() throws Exception {
        server = new GraphqlAnswer("{\"data\":{\"orders\":{\"__typename\":\"Orders\",\"edges\":["
                + "{\"__typename\":\"Order\",\"orderId\":\"o1\",\"productId\":\"p1\",\"productName\":\"Match pass\",\"productType\":\"PASS\","
                + "\"orderDate\":\"2026-12-01\",\"paymentMethod\":\"UPI\",\"orderStatus\":\"SUCCESS\",\"invoiceLink\":\"https://invoices.example/o1\"},"
                + "{\"__typename\":\"Order\",\"orderId\":\"o2\",\"productId\":\"p2\",\"productName\":\"Series pass\",\"productType\":\"PASS\","
                + "\"orderDate\":\"2026-12-02\",\"paymentMethod\":\"CARD\",\"orderStatus\":\"REFUND_INITIATED\",\"invoiceLink\":null}],"
                + "\"pageInfo\":{\"__typename\":\"PageInfo\",\"previous\":null,\"next\":null}}}}");
        Context context = RuntimeEnvironment.getApplication();
        GraphqlSession.getInstance().initialize(context, "", true, server.url());

        AtomicReference<List<GetOrdersQuery.Edge>> orders = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        OrdersFetcher fetcher = new OrdersFetcher(message -> {
            failure.set(String.valueOf(message));
            return Unit.INSTANCE;
        }, list -> {
            orders.set(list);
            return Unit.INSTANCE;
        });
        fetcher.fetchOrders();
        for (int i = 0; i < 200 && orders.get() == null && failure.get() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(failure.get());
        assertEquals("getOrders", server.request().get("operationName").getAsString());
        assertEquals(1, server.request().getAsJsonObject("variables").get("page").getAsInt());
        List<GetOrdersQuery.Edge> list = orders.get();
        assertEquals(2, list.size());
        assertEquals("Match pass", list.get(0).getProductName());
        assertEquals(OrderStatus.REFUND_INITIATED, list.get(1).getOrderStatus());
        assertNull(list.get(1).getInvoiceLink());
        // fewer than a page of 20 orders: the last page
        assertTrue(fetcher.isLastPage());
    }
}
