/*
 * Tests FCPassesBottomSheetDialog against a local JDK HttpServer, which answers the orders query
 * the sheet sends to the URL in the video.graphqlUrl system property. Each test builds a server
 * whose handler chooses its answer from the page number in the request body, and opens the sheet
 * on a themed AppCompatActivity. It then polls the main looper, laying the RecyclerView out in a
 * fixed frame so rows get bound, until the adapter or the empty view settles. The checks cover the
 * text shown for each pass and status, paging on scroll, a retry after a failed page, and a
 * failure that arrives after the sheet was closed.
 */
package com.alneren.payment.components.fcPasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The "my passes" sheet shows the passes the GraphQL server answers. */
@RunWith(RobolectricTestRunner.class)
public class FCPassesBottomSheetDialogTest {
    private HttpServer server;

    /**
     * Clears the URL property so no later test reads this server's address, then stops the server
     * at once; every test here creates one first thing.
     */
    @After
    public void stop() {
        System.clearProperty("video.graphqlUrl");
        server.stop(0);
    }

    /**
     * Walks the view tree depth first, adding the text of each TextView and descending only into
     * ViewGroups, so the texts keep layout order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    @Test
    public void theSheetShowsThePassesFromTheServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            byte[] body = ("{\"data\":{\"orders\":{\"__typename\":\"Orders\",\"edges\":["
                    + "{\"__typename\":\"Order\",\"orderId\":\"o1\",\"productId\":\"p1\",\"productName\":\"Match pass\",\"productType\":\"PASS\","
                    + "\"orderDate\":\"2026-12-01\",\"paymentMethod\":\"UPI\",\"orderStatus\":\"SUCCESS\",\"invoiceLink\":null},"
                    + "{\"__typename\":\"Order\",\"orderId\":\"o2\",\"productId\":\"p2\",\"productName\":\"Series pass\",\"productType\":\"PASS\","
                    + "\"orderDate\":\"2026-12-02\",\"paymentMethod\":\"UPI\",\"orderStatus\":\"REFUND_INITIATED\",\"invoiceLink\":null}],"
                    + "\"pageInfo\":{\"__typename\":\"PageInfo\",\"previous\":null,\"next\":null}}}}").getBytes(StandardCharsets.UTF_8);
            answer(exchange, body);
        });
        server.start();
        // Set before openSheet, so the sheet's query goes to this server.
        System.setProperty("video.graphqlUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");

        FCPassesBottomSheetDialog sheet = openSheet();
        RecyclerView list = sheet.binding.recyclerView;
        // Each round sleeps 50 ms so the server and network threads can answer, then idles the
        // main looper to deliver the result.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                sheet.binding.emptyView.getVisibility() == View.VISIBLE; ) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // An explicit 1080 by 1920 measure and layout makes the RecyclerView create and bind its
        // row views before their texts are collected.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(View.GONE, sheet.binding.emptyView.getVisibility());
        assertEquals(View.GONE, sheet.binding.tvNoPasses.getVisibility());
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("Match pass"));
        assertTrue(texts.toString(), texts.contains("SUCCESS"));
        // a refund in progress shows its own words, not the status name
        assertTrue(texts.toString(), texts.contains("Refund initiated"));
    }

    /**
     * Sends the body as JSON with status 200 and its exact length; closing the stream in
     * try-with-resources ends the exchange.
     */
    private static void answer(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A server answering the given number of passes for page 1 and none after; the pages asked go to pages.
     * Page failOnce (0: none) fails with HTTP 500 the first time it is asked, then brings one pass; page 1 is
     * answered only once pageOne is counted down.
     */
    private void serve(int firstPage, List<Integer> pages, int failOnce, CountDownLatch pageOne) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            // Spaces are removed so the regex matches "page":N however the client spaced its JSON,
            // and the DOTALL flag lets .* cross line breaks in the body.
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replace(" ", "");
            int page = Integer.parseInt(request.replaceAll("(?s).*\"page\":(\\d+).*", "$1"));
            // The failing page is recorded before the 500, so pages lists failed requests too;
            // once it is in the list, the next request for that page takes the normal path. With
            // failOnce 2, pages goes from [1] to [1, 2] on the failure and to [1, 2, 2] on the
            // retry.
            if (page == failOnce && !pages.contains(page)) {
                pages.add(page);
                // -1 declares that the response has no body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            try {
                // Every answered request waits on this latch, not only page 1; a latch created
                // with count 0 lets them through at once.
                pageOne.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            StringBuilder edges = new StringBuilder();
            // Edge count: firstPage for page 1, one for the failOnce page on its retry, and zero
            // otherwise; with failOnce 0 and pages numbered from 1, the middle case never applies.
            for (int i = 1; i <= (page == 1 ? firstPage : page == failOnce ? 1 : 0); i++) {
                edges.append(i > 1 ? "," : "").append("{\"__typename\":\"Order\",\"orderId\":\"o").append(i)
                        .append("\",\"productId\":\"p1\",\"productName\":\"Match pass ").append(i)
                        .append("\",\"productType\":\"PASS\",\"orderDate\":\"2026-12-01\",\"paymentMethod\":\"UPI\",\"orderStatus\":\"SUCCESS\",\"invoiceLink\":null}");
            }
            // Recorded after the body is built but before it is sent, so a waiting test can see
            // the page before the client has its answer.
            pages.add(page);
            byte[] body = ("{\"data\":{\"orders\":{\"__typename\":\"Orders\",\"edges\":[" + edges
                    + "],\"pageInfo\":{\"__typename\":\"PageInfo\",\"previous\":null,\"next\":null}}}}").getBytes(StandardCharsets.UTF_8);
            answer(exchange, body);
        });
        server.start();
        System.setProperty("video.graphqlUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");
    }

    private static FCPassesBottomSheetDialog openSheet() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be an AppCompat one before setup, because AppCompatActivity rejects
        // other themes when it creates its content.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        FCPassesBottomSheetDialog sheet = new FCPassesBottomSheetDialog();
        // Idling runs the pending fragment transaction, so the sheet's binding exists when this
        // returns.
        sheet.show(activity.getSupportFragmentManager(), "passes");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** Polls the main looper, the list laid out in a phone-sized frame, until done or 60 s. */
    private static void idleUntil(RecyclerView list, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Each round lays the list out again in a 1080 by 600 frame, so rows added since the
            // last round are created and bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 600);
        }
    }

    /** The sheet opened on a server answering a full first page (20 passes, see serve), once that page is listed. */
    private FCPassesBottomSheetDialog openOnAFullFirstPage(List<Integer> pages, int failOnce) throws Exception {
        serve(20, pages, failOnce, new CountDownLatch(0));
        FCPassesBottomSheetDialog sheet = openSheet();
        common.PassesAdapter adapter = (common.PassesAdapter) sheet.binding.recyclerView.getAdapter();
        // More than 20 items means the 20 passes plus at least one further row, and not loading
        // means the first request has settled.
        idleUntil(sheet.binding.recyclerView, () -> adapter.getItemCount() > 20 && !adapter.isLoading());
        return sheet;
    }

    /**
     * Exactly a page of passes (20): the list opens at its first pass, not at its end, and asks for no page 2
     * before a scroll; the next page comes back empty, and the passes stay shown, not "no passes".
     */
    @Test
    public void aFullFirstPageOpensAtItsFirstPassAndAnEmptyNextPageKeepsThePassesShown() throws Exception {
        List<Integer> pages = java.util.Collections.synchronizedList(new ArrayList<>());
        FCPassesBottomSheetDialog sheet = openOnAFullFirstPage(pages, 0);
        RecyclerView list = sheet.binding.recyclerView;
        common.PassesAdapter adapter = (common.PassesAdapter) list.getAdapter();
        // Position 0 as the first visible item means the list did not jump to its end when the
        // first page was added.
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // Only page 1 has been asked, even after the repeated layouts in idleUntil.
        assertEquals(java.util.Arrays.asList(1), pages);

        // A scroll much larger than the list's content reaches its end, which is what asks for the
        // next page.
        list.scrollBy(0, 100_000);
        idleUntil(list, () -> pages.contains(2) && adapter.getItemCount() > 20 && !adapter.isLoading());
        assertTrue(pages.contains(2));
        // Page 2 came back with no passes, yet the no-passes text stays hidden because page 1's
        // passes remain.
        assertEquals(View.GONE, sheet.binding.tvNoPasses.getVisibility());
    }

    /**
     * A next page that fails takes its loading row away and is not asked again by the layout that
     * follows (no loop against a failing server); scrolling to the list's end asks that page again, not the next.
     */
    @Test
    public void aFailedNextPageIsAskedAgainOnAScrollNotSkipped() throws Exception {
        List<Integer> pages = java.util.Collections.synchronizedList(new ArrayList<>());
        FCPassesBottomSheetDialog sheet = openOnAFullFirstPage(pages, 2);
        RecyclerView list = sheet.binding.recyclerView;
        common.PassesAdapter adapter = (common.PassesAdapter) list.getAdapter();

        list.scrollBy(0, 100_000);
        // Waits for the failed page 2 to settle; the layouts idleUntil keeps doing must not ask
        // for it again, so pages stays [1, 2].
        idleUntil(list, () -> pages.size() >= 2 && !adapter.isLoading());
        assertEquals(java.util.Arrays.asList(1, 2), pages);
        assertFalse(adapter.isLoading());

        // Scrolling up and back to the end is what asks again; the retried page 2 answers one
        // pass, so the count goes past 21.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100_000);
        idleUntil(list, () -> adapter.getItemCount() > 21 && !adapter.isLoading());
        assertEquals(java.util.Arrays.asList(1, 2, 2), pages);
    }

    /** While page 1 loads only the footer shows: laying it out asks for no page 2 before page 1 has come. */
    @Test
    public void noNextPageIsAskedWhileTheFirstPageLoads() throws Exception {
        List<Integer> pages = java.util.Collections.synchronizedList(new ArrayList<>());
        // A latch of 1 holds every answer until it is counted down, so page 1 stays pending.
        CountDownLatch pageOne = new CountDownLatch(1);
        serve(20, pages, 0, pageOne);
        FCPassesBottomSheetDialog sheet = openSheet();
        RecyclerView list = sheet.binding.recyclerView;
        common.PassesAdapter adapter = (common.PassesAdapter) list.getAdapter();
        // Waits until the list shows a child, the footer while page 1 loads.
        idleUntil(list, () -> list.getChildCount() > 0);
        // Read while page 1 is still held back: true here would mean a next page was asked before
        // the first one arrived.
        boolean asked = adapter.isLoading();
        // Released before the assertion, so the handler thread blocked on the latch is freed even
        // when the assertion fails.
        pageOne.countDown();
        assertFalse(asked);
    }
    /** The sheet closed while its passes load: the failure that comes after shows no message and does not crash. */
    @Test
    public void aFailureAfterTheSheetIsClosedShowsNoMessage() throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            try {
                // Every request is held until the sheet has been closed, then fails with 500 and
                // no body.
                closed.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("video.graphqlUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");
        FCPassesBottomSheetDialog sheet = openSheet();

        // Closing and idling remove the sheet before the held request is let go.
        sheet.binding.closeButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        closed.countDown();
        // Polls up to 60 s until the empty view hides, which gives the late failure time to reach
        // the main looper.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && sheet.binding.emptyView.getVisibility() == View.VISIBLE; ) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(sheet.isAdded());
        assertEquals(View.GONE, sheet.binding.emptyView.getVisibility());
        // No toast shown counts as no message for the failure that came after closing.
        assertEquals(0, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    /** The server answers ten passes with a status the app does not know, then ten paid ones: scrolled down, each paid one shows its status. */
    @Test
    public void passesWithAnUnknownStatusLeaveTheOthersStatusShown() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replace(" ", "");
            // Only page 1 gets passes: 1 to 10 named On hold with ON_HOLD status, and 11 to 20
            // named Paid with SUCCESS; any other page gets none.
            boolean first = request.replaceAll("(?s).*\"page\":(\\d+).*", "$1").equals("1");
            StringBuilder edges = new StringBuilder();
            for (int i = 1; first && i <= 20; i++) {
                edges.append(i > 1 ? "," : "").append("{\"__typename\":\"Order\",\"orderId\":\"o").append(i)
                        .append("\",\"productId\":\"p1\",\"productName\":\"").append(i <= 10 ? "On hold " : "Paid ").append(i)
                        .append("\",\"productType\":\"PASS\",\"orderDate\":\"2026-12-01\",\"paymentMethod\":\"UPI\",\"orderStatus\":\"")
                        .append(i <= 10 ? "ON_HOLD" : "SUCCESS").append("\",\"invoiceLink\":null}");
            }
            answer(exchange, ("{\"data\":{\"orders\":{\"__typename\":\"Orders\",\"edges\":[" + edges
                    + "],\"pageInfo\":{\"__typename\":\"PageInfo\",\"previous\":null,\"next\":null}}}}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.setProperty("video.graphqlUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");
        FCPassesBottomSheetDialog sheet = openSheet();
        RecyclerView list = sheet.binding.recyclerView;
        common.PassesAdapter adapter = (common.PassesAdapter) list.getAdapter();
        idleUntil(list, () -> adapter.getItemCount() > 20 && !adapter.isLoading());

        // Scrolling to the end brings the later Paid rows among the laid-out children.
        list.scrollBy(0, 100_000);
        idleUntil(list, () -> !adapter.isLoading());

        List<String> hidden = new ArrayList<>();
        int paid = 0;
        // Only laid-out children are checked: paid counts the Paid rows seen, and hidden lists
        // those whose status view is not visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(common.R.id.productName);
            if (name != null && name.getText().toString().startsWith("Paid")) {
                paid++;
                if (list.getChildAt(i).findViewById(common.R.id.orderStatus).getVisibility() != View.VISIBLE) hidden.add(name.getText().toString());
            }
        }
        // At least one Paid row must be on screen, since an empty hidden list would otherwise
        // prove nothing.
        assertTrue(paid > 0);
        assertEquals(new ArrayList<String>(), hidden);
    }
}
