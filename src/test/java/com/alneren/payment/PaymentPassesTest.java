package com.alneren.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.GraphqlSession;
import com.alneren.payment.interfaces.ProductAmount;
import com.alneren.payment.interfaces.ProductDetails;
import com.alneren.payment.paymentServices.Amount;
import com.alneren.payment.paymentServices.FCPaymentAdapter;
import com.alneren.payment.paymentServices.PaymentServiceInput;
import com.alneren.payment.paymentServices.PaymentServiceResult;
import com.alneren.payment.paymentServices.PaymentServices;
import com.alneren.payment.type.PaymentEntityType;
import com.alneren.payment.type.PaymentPassType;
import com.alneren.payment.type.PaymentSources;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import common.PaymentPassesRequest;
import common.RestService;

import o.GraphqlAnswer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The pass listing: its passes query over the video GraphQL session, and the result it hands back. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPassesTest {
    private GraphqlAnswer server;

    @After
    public void stop() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void theListingLoadsTheMatchPasses() throws Exception {
        server = new GraphqlAnswer("{\"data\":{\"paymentPasses\":{\"__typename\":\"PaymentPasses\","
                + "\"header\":{\"__typename\":\"Header\",\"title\":\"Watch live\",\"subtitle\":\"Pick a pass\"},\"passes\":["
                + "{\"__typename\":\"Pass\",\"passId\":\"p1\",\"passType\":\"ONE_TIME\",\"title\":\"Match pass\",\"subTitle\":null,"
                + "\"description\":\"<b>This match</b>\",\"label\":null,\"amount\":{\"__typename\":\"Amount\",\"price\":49,\"currencyCode\":\"INR\",\"currencySymbol\":\"Rs\"},"
                + "\"benefits\":[\"HD stream\",\"No ads\"]}]}}}");
        Context context = RuntimeEnvironment.getApplication();
        GraphqlSession.getInstance().initialize(context, "", true, server.url());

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
        for (int i = 0; i < 200 && data.get() == null && failure.get() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(failure.get());
        JsonObject variables = server.request().getAsJsonObject("variables");
        assertEquals("GetPaymentPasses", server.request().get("operationName").getAsString());
        assertEquals("42", variables.get("entityId").getAsString());
        assertEquals("MATCH", variables.get("entityType").getAsString());
        assertEquals("SUBSCRIPTION", variables.getAsJsonArray("passTypes").get(1).getAsString());
        List<GetPaymentPassesQuery.Pass> passes = data.get().getPaymentPasses().getPasses();
        assertEquals(1, passes.size());
        assertEquals(PaymentPassType.ONE_TIME, passes.get(0).getPassType());
        assertEquals(49, passes.get(0).getAmount().getPrice());
        assertEquals(Arrays.asList("HD stream", "No ads"), passes.get(0).getBenefits());
        assertEquals("Pick a pass", data.get().getPaymentPasses().getHeader().getSubtitle());
    }

    @Test
    public void theChosenPassComesBackToTheCaller() {
        FCPaymentAdapter contract = new FCPaymentAdapter();
        Intent intent = contract.createIntent(RuntimeEnvironment.getApplication(), new PaymentServiceInput(42, new HashMap<String, String>(), false));
        assertEquals(FCPaymentListingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(42, intent.getIntExtra("entityId", -1));
        assertEquals("MATCH", intent.getStringExtra("entityType"));

        Intent result = new Intent()
                .putExtra(PaymentServices.INSTANCE.getFC_PAYMENT_PRODUCT_DETAILS_KEY(), new ProductDetails("Match pass", null, new ProductAmount(49, "INR", "Rs")))
                .putExtra(PaymentServices.INSTANCE.getFC_PAYMENT_ORDER_DETAILS_KEY(), "ONE_TIME:p1");
        assertEquals(new PaymentServiceResult("Match pass", "", new Amount(49.0, "INR", "Rs"), "ONE_TIME:p1"),
                contract.parseResult(Activity.RESULT_FIRST_USER, result));
        // closed without a choice
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, null));
    }
}
