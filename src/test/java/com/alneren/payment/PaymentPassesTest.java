/*
 * Tests the payment pass listing under Robolectric from two sides: a GetPaymentPasses query sent
 * through GraphqlSession to a local HTTP server, and FCPaymentListingActivity opened through the
 * intent FCPaymentAdapter builds. The listing tests swap in a RestService that posts a fixed
 * two-pass response to the main looper. They then tap rows and the order button and read the shown
 * title, price and row backgrounds, and the activity result. The HTTP server is stopped after each
 * test so its port and thread do not outlive it.
 */
package com.alneren.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.GraphqlSession;
import com.alneren.payment.paymentServices.Amount;
import com.alneren.payment.paymentServices.FCPaymentAdapter;
import com.alneren.payment.paymentServices.PaymentServiceInput;
import com.alneren.payment.paymentServices.PaymentServiceResult;
import com.alneren.payment.type.PaymentEntityType;
import com.alneren.payment.type.PaymentPassType;
import com.alneren.payment.type.PaymentSources;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import common.PaymentPassesRequest;
import common.RestService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The pass listing: its passes query over the video GraphQL session, and the result it hands back. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPassesTest {
    private HttpServer server;

    @After
    public void stop() {
        // Only the GraphQL test starts a server; the other tests leave the field null.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void theListingLoadsTheMatchPasses() throws Exception {
        AtomicReference<JsonObject> request = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back from getAddress when the URL
        // is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            // Runs on the server's thread: the request body is parsed as JSON and kept for the
            // later checks on the operation name and variables.
            request.set(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] body = ("{\"data\":{\"paymentPasses\":{\"__typename\":\"PaymentPasses\","
                    + "\"header\":{\"__typename\":\"Header\",\"title\":\"Watch live\",\"subtitle\":\"Pick a pass\"},\"passes\":["
                    + "{\"__typename\":\"Pass\",\"passId\":\"p1\",\"passType\":\"ONE_TIME\",\"title\":\"Match pass\",\"subTitle\":null,"
                    + "\"description\":\"<b>This match</b>\",\"label\":null,\"amount\":{\"__typename\":\"Amount\",\"price\":49,\"currencyCode\":\"INR\",\"currencySymbol\":\"Rs\"},"
                    + "\"benefits\":[\"HD stream\",\"No ads\"]}]}}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact body length is declared, so the response goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // Points the shared GraphqlSession singleton at the local server's /graphql path.
        GraphqlSession.getInstance().initialize(context, "", true, "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");

        AtomicReference<GetPaymentPassesQuery.Data> data = new AtomicReference<>();
        AtomicReference<ApolloException> failure = new AtomicReference<>();
        // the listing hands its request to the session as a RestService, as FCPaymentListingActivity does
        RestService service = GraphqlSession.getInstance();
        service.enqueue(new PaymentPassesRequest("42", PaymentEntityType.MATCH, PaymentSources.D11,
                Input.Companion.fromNullable(Arrays.asList(PaymentPassType.ONE_TIME, PaymentPassType.SUBSCRIPTION))),
                new ApolloCall.Callback<GetPaymentPassesQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetPaymentPassesQuery.Data> response) {
                        data.set(response.getData());
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        failure.set(e);
                    }
                });
        // Polls for up to 60 s, sleeping 50 ms and idling the main looper each round so a callback
        // posted to the main thread can run; the loop ends on either a response or a failure.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                data.get() == null && failure.get() == null; ) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(failure.get());
        JsonObject variables = request.get().getAsJsonObject("variables");
        assertEquals("GetPaymentPasses", request.get().get("operationName").getAsString());
        assertEquals("42", variables.get("entityId").getAsString());
        assertEquals("MATCH", variables.get("entityType").getAsString());
        // The pass types are sent as a list in the order given, so SUBSCRIPTION sits at index 1.
        assertEquals("SUBSCRIPTION", variables.getAsJsonArray("passTypes").get(1).getAsString());
        List<GetPaymentPassesQuery.Pass> passes = data.get().getPaymentPasses().getPasses();
        assertEquals(1, passes.size());
        assertEquals(PaymentPassType.ONE_TIME, passes.get(0).getPassType());
        assertEquals(49, passes.get(0).getAmount().getPrice());
        assertEquals(Arrays.asList("HD stream", "No ads"), passes.get(0).getBenefits());
        assertEquals("Pick a pass", data.get().getPaymentPasses().getHeader().getSubtitle());
    }

    /** The listing screen as FCPaymentAdapter opens it for match 42, on screen with two passes from the backend. */
    private static ActivityController<FCPaymentListingActivity> listingWithTwoPasses() {
        Intent intent = new FCPaymentAdapter().createIntent(RuntimeEnvironment.getApplication(), new PaymentServiceInput(42, new HashMap<String, String>(), false));
        ActivityController<FCPaymentListingActivity> screen = Robolectric.buildActivity(FCPaymentListingActivity.class, intent).create();
        // The listing is fetched after create only, so its rest service is replaced before start,
        // resume and visible run.
        PaymentListingView listing = screen.get().findViewById(common.R.id.payment_listing);
        // the passes come back as the payments backend would send them
        listing.setRestService((request, callback) -> new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(Response.<GetPaymentPassesQuery.Data>builder(request.toQuery())
                .data(new GetPaymentPassesQuery.Data(new GetPaymentPassesQuery.PaymentPasses("PaymentPasses", null, Arrays.asList(
                        new GetPaymentPassesQuery.Pass("Pass", "p1", PaymentPassType.ONE_TIME, "Match pass", null, null, null,
                                new GetPaymentPassesQuery.Amount("Amount", 49, "INR", "Rs"), Arrays.asList()),
                        new GetPaymentPassesQuery.Pass("Pass", "p2", PaymentPassType.SUBSCRIPTION, "Season pass", null, null, null,
                                new GetPaymentPassesQuery.Amount("Amount", 299, "INR", "Rs"), Arrays.asList()))))).build())));
        // The idle that follows runs the posted fake response, so both passes are listed by the
        // time this returns.
        screen.start().resume().visible();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** With several passes on sale, the one the user taps shows as chosen, the first no longer does, and the order bar shows its title and price. */
    @Test
    public void aTappedPassShowsAsTheChosenOneAndInTheOrderBar() {
        PaymentListingView listing = listingWithTwoPasses().get().findViewById(common.R.id.payment_listing);

        // Taps the second pass, p2 at 299; idling lets the choice redraw the rows and the order
        // bar.
        passRows(listing).get(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = passRows(listing);
        assertEquals(2, rows.size());
        // getCurrent returns the drawable now shown, cast to ColorDrawable to compare colours; the
        // chosen row and the other row must differ.
        assertNotEquals(((ColorDrawable) rows.get(0).getBackground().getCurrent()).getColor(),
                ((ColorDrawable) rows.get(1).getBackground().getCurrent()).getColor());
        // The order bar is taken as the order button's parent, and its title and price views are
        // looked up inside it.
        View orderBar = (View) listing.findViewById(common.R.id.order_button).getParent();
        assertEquals("Season pass", ((TextView) orderBar.findViewById(common.R.id.pass_title)).getText().toString());
        // The price text is the currency symbol followed directly by the whole-number price: Rs
        // and 299 give Rs299.
        assertEquals("Rs299", ((TextView) orderBar.findViewById(common.R.id.pass_price)).getText().toString());
    }

    /**
     * Keeps only those children of the list that contain a pass_title view, so rows that are not
     * passes are skipped; rows not laid out as children are not seen.
     */
    private static List<View> passRows(PaymentListingView listing) {
        ViewGroup list = listing.findViewById(common.R.id.listView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(common.R.id.pass_title) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The pass chosen on the listing and ordered goes back to the caller through the screen's result. */
    @Test
    public void theChosenPassComesBackToTheCaller() {
        FCPaymentAdapter contract = new FCPaymentAdapter();
        Intent intent = contract.createIntent(RuntimeEnvironment.getApplication(), new PaymentServiceInput(42, new HashMap<String, String>(), false));
        assertEquals(FCPaymentListingActivity.class.getName(), intent.getComponent().getClassName());
        // getIntExtra returns -1 if the extra is missing or is not an int, so reading 42 proves it
        // was stored as an int.
        assertEquals(42, intent.getIntExtra("entityId", -1));
        // PaymentServiceInput here carries no entity type, so createIntent supplies MATCH itself.
        assertEquals("MATCH", intent.getStringExtra("entityType"));

        FCPaymentListingActivity screen = listingWithTwoPasses().get();
        PaymentListingView listing = screen.findViewById(common.R.id.payment_listing);
        passRows(listing).get(1).performClick();
        // Ordering after choosing p2 finishes the screen with a result for the contract to parse.
        listing.findViewById(common.R.id.order_button).performClick();

        assertTrue(screen.isFinishing());
        // The result holds the chosen pass's title, an empty string, its amount as 299.0 with INR
        // and Rs, and an id that joins the pass type and pass id with a colon: SUBSCRIPTION:p2.
        assertEquals(new PaymentServiceResult("Season pass", "", new Amount(299.0, "INR", "Rs"), "SUBSCRIPTION:p2"),
                contract.parseResult(Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent()));
        // closed without a choice
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, null));
    }
}
