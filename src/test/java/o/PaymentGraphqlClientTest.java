/*
 * Runs one loopback GraphQL server for the whole class that records each request body and
 * X-OS-Type header under its operation name and answers from the answers map, or with a null data
 * object. The tests drive the payment SDK's network clients, facades, screens and React bridge
 * against it: each puts its answers, calls the code, waits by pumping the main looper or polling
 * the requests map, and asserts on the recorded variables, listener events or activity results.
 * The maps and server are static and shared, so @Before clears recorded requests and @After clears
 * answers, locale and process-wide holders.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import com.alralin.ui.card.AddCardFragment;
import com.alralin.ui.card.CardActivity;
import com.alralin.ui.card.CvvFragment;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.onboarding.WalletOnboardingFragment;
import com.alralin.ui.paylater.PayLaterActivity;
import com.alralin.ui.paylater.PayLaterCredentialInputFragment;
import com.alralin.ui.paylater.PayLaterVerifyInputFragment;
import app.PayLaterHelper;
import com.alralin.ui.wallets.WalletLinkActivity;
import com.alralin.ui.wallets.WalletCredentialInputFragment;
import com.alralin.ui.wallets.WalletVerifyInputFragment;
import com.google.android.material.textfield.TextInputLayout;
import common.WalletActions;
import org.robolectric.android.controller.ActivityController;
import android.content.Intent;
import android.content.res.Configuration;
import android.Manifest;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.util.Base64;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Result;
import com.alralin.commons.AvailabilityCode;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.Response;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAvailability;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.cards.CardWebViewActivity;
import com.alralin.cards.otp.AutoOtpReadBottomSheet;
import com.alralin.netbanking.NetBankingWebViewActivity;
import com.alralin.nonui.AlraLin;
import com.alralin.nonui.CardOps;
import com.alralin.nonui.NetBankingOps;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.wallets.WalletActivity;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.type.BNPL;
import com.alralin.nonui.PayLaterOps;
import com.alralin.nonui.UpiOps;
import com.alralin.upi.UpiWebViewActivity;
import com.alralin.ui.upi.UPICollectFragment;
import com.alralin.ui.upi.UPIOptionListActivity;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.D11PaymentManager;
import com.app.dream11.react.Dream11ReactBridge;
import com.garmeza.react.JsSide;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import upi.PhonePeUpiHandler;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The payment SDK's GraphQL client (NetworkClient's ApolloPaymentApi) against a local payment server
 * that answers each operation by name: what the saved-card, wallet and pay-later jobs send and read.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentGraphqlClientTest {

    /**
     * Response bodies keyed by GraphQL operation name; a test puts them before acting and the
     * server thread reads them, hence a concurrent map. An operation with no entry gets a body
     * whose data is null.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * The last request body per operation; a second call to the same operation replaces the first,
     * so tests that need a later call remove the entry first.
     */
    private static final Map<String, JsonObject> requests = new ConcurrentHashMap<>();
    /**
     * X-OS-Type header values per operation, checked by the saved-cards test.
     */
    private static final Map<String, String> osTypes = new ConcurrentHashMap<>();
    private static HttpServer server;
    private final java.util.Locale deviceLocale = java.util.Locale.getDefault();
    /**
     * Events posted to the per-test analytics server; copy-on-write because its handler thread
     * adds while analyticsEvent iterates on the test thread.
     */
    private final List<JsonObject> analyticsEvents = new CopyOnWriteArrayList<>();
    private HttpServer analyticsServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back below for the system property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            JsonObject request;
            try (InputStream in = exchange.getRequestBody()) {
                // Each body is parsed as a JSON object carrying operationName and variables, the
                // two parts the tests read back.
                request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            // Operations are told apart only by operationName, so the answer and the recorded
            // request both hang on that one string.
            String operation = request.get("operationName").getAsString();
            requests.put(operation, request);
            String osType = exchange.getRequestHeaders().getFirst("X-OS-Type");
            // A missing header is stored as an empty string, since ConcurrentHashMap does not
            // accept null values.
            osTypes.put(operation, osType == null ? "" : osType);
            // An operation the test did not prepare still gets a 200 JSON reply, with data null.
            byte[] body = answers.getOrDefault(operation, "{\"data\":null}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The server's address is published as alralin.graphqlUrl for the whole class and cleared
        // only in stopServer.
        System.setProperty("alralin.graphqlUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");
    }

    @Before
    public void forgetEarlierRequests() {
        // each test reads the requests its own steps sent, whichever tests ran before it
        requests.clear();
    }

    /**
     * Runs after every test, including failed ones, so static state set by one test cannot reach
     * the next.
     */
    @After
    public void dropReactContext() {
        reactContext = null;
        // Restores the locale captured at construction, whether or not the test changed it.
        java.util.Locale.setDefault(deviceLocale);
        // Cleared after each test, not before, so a helper that puts answers just before its own
        // calls is not undone.
        answers.clear();
        // process-wide: what a test's start of the SDK or its analytics server set up
        AppHolder.setApplication(null);
        AlraLinAnalytics.setInstance(null);
        // The analytics property is cleared only when this test started its own analytics server;
        // the server stop and property clearing go together.
        if (analyticsServer != null) {
            analyticsServer.stop(0);
            System.clearProperty("alralin.analyticsUrl");
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("alralin.graphqlUrl");
        // Glide's static tag flag is cleared once for the class, after all its tests.
        GlideTagReset.reset();
        // stop(0) ends the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /** The saved card the CVV screen loads. */
    private static final String SAVED_CARD = "{\"data\":{\"savedCard\":{\"__typename\":\"SavedCard\","
            + "\"cardNumber\":\"XXXX-XXXX-XXXX-1111\",\"expiry\":{\"__typename\":\"Expiry\",\"year\":\"2030\",\"month\":\"12\",\"isExpired\":false},"
            + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"artwork\":[]},\"issuer\":\"HDFC\",\"category\":\"CREDIT\","
            + "\"nickname\":null,\"nameOnCard\":\"A B\",\"consentType\":\"NONE\",\"tokenisationMessages\":null,"
            + "\"tokenisationKnowMoreDetails\":null,\"tokenisationEnforcedConsentDetails\":null,\"preSelectConsent\":false}}}";

    /**
     * Encodes a fixed order as JSON (merchant m-1, account a-1, order o-7, amount 250.0, customer
     * user-9) into base64; tests check that these same values come back in request variables, such
     * as customerId user-9 and merchantOrderId o-7.
     */
    private static String base64Request() {
        String json = "{\"merchantKey\":\"m-1\",\"accountKey\":\"a-1\",\"orderNumber\":\"o-7\",\"amount\":250.0,"
                + "\"customer\":{\"id\":\"user-9\",\"phone\":\"9999999999\"}}";
        // URL_SAFE writes - and _ in place of + and /, and NO_WRAP leaves out line breaks, giving
        // one unbroken line of text.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @Test
    @Config(instrumentedPackages = "com.app.dream11.react") // the JSI module the SDK is started through
    public void savedCardsAreFetchedWithTheSdkHeadersAndMappedForTheCardScreens() {
        // The SDK is started before the query; the X-OS-Type check below expects the Android value
        // sent once the SDK has started.
        JsSide.startThePaymentSdk();
        answers.put("savedCards", "{\"data\":{\"savedCards\":[{\"__typename\":\"SavedCard\",\"token\":\"tok-1\","
                + "\"cardNumber\":\"4111 XXXX XXXX 1111\",\"expiry\":{\"__typename\":\"Expiry\",\"year\":\"2030\",\"month\":\"07\",\"isExpired\":false},"
                + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"artwork\":[{\"__typename\":\"Artwork\",\"src\":\"https://cdn/visa.png\",\"height\":null,\"width\":null,\"type\":null}]},"
                + "\"issuer\":\"HDFC\",\"category\":\"CREDIT\",\"nickname\":null,\"nameOnCard\":\"A B\",\"isAvailable\":true,"
                + "\"errorMessage\":null,\"promotionText\":null,"
                + "\"health\":{\"__typename\":\"Health\",\"message\":\"Bank is slow\",\"disablePayment\":true,\"icon\":null,\"textColor\":null,\"backgroundColor\":null}}]}}");

        // blockingFirst waits on the stream for its first emission, so this test needs no looper
        // pumping or polling.
        GetSavedCardsListQuery.Data data = NetworkClient.INSTANCE.getGraphQlInterface()
                .getSavedCardsList("m-1", "a-1", "user-9", 250.0, base64Request(), "cs-1").blockingFirst();
        // The mapper turns the GraphQL list into domain models: the token, the brand from
        // type.name, the logo from the first artwork src, the month kept as the string 07, and the
        // health.
        List<SavedCardModel> cards = SavedCardMapper.toListOfSavedCardDomain(data.getSavedCards());

        JsonObject variables = requests.get("savedCards").getAsJsonObject("variables");
        assertEquals("user-9", variables.get("customerId").getAsString());
        assertEquals("cs-1", variables.get("checksum").getAsString());
        assertEquals("Android", osTypes.get("savedCards"));
        assertEquals(1, cards.size());
        SavedCardModel card = cards.get(0);
        assertEquals("tok-1", card.getCardToken());
        assertEquals("VISA", card.getCardBrand());
        assertEquals("https://cdn/visa.png", card.getCardLogoUrl());
        assertEquals("07", card.getExpiryMonth());
        assertTrue(card.getHealth().getDisablePayment());
        // getObject is called with the answer's own values, disablePayment true and the health
        // message, and the mapped status must equal what it returns.
        assertEquals(HealthStatus.getObject(true, "Bank is slow"), card.getHealth().getHealthStatus());
    }

    @Test
    public void phonePeWalletBalanceBecomesTheWalletDetailsTheScreensShow() {
        answers.put("walletFetchBalance", "{\"data\":{\"walletFetchBalance\":{\"__typename\":\"WalletBalance\",\"isLinked\":true,\"balance\":120.5,"
                + "\"paymentPartnerMeta\":{\"__typename\":\"PhonePeMeta\",\"debitPossible\":false,\"topupPossible\":true,"
                + "\"displayMessage\":\"Add money to pay\"}}}}");

        // Called on the request object directly, without starting the SDK; the three trailing
        // arguments are passed as null.
        WalletDetails details = core.WalletRequests.INSTANCE
                .fetchWalletBalance(base64Request(), "cs-1", Wallet.PHONEPE, null, null, null).blockingFirst();

        // Wallet.PHONEPE goes out as walletName PHONEPE_WALLET.
        assertEquals("PHONEPE_WALLET", requests.get("walletFetchBalance").getAsJsonObject("variables").get("walletName").getAsString());
        assertTrue(details.isLinked());
        assertEquals(120.5, details.getBalance(), 0.0);
        assertEquals("Add money to pay", details.getDisplayMessage());
        // For this answer (debit not possible, top-up possible) the details must offer options;
        // creditLimitAvailable stays null, as the answer carries no such value.
        assertTrue(details.getShowOptions());
        assertEquals(null, details.getCreditLimitAvailable());
    }

    @Test
    public void aPayLaterOtpGoesOutWithItsTransactionAndTheServersPaymentComesBack() {
        answers.put("bnplPayWithOtp", "{\"data\":{\"bnplPayWithOtp\":{\"__typename\":\"BnplPayWithOtp\","
                + "\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"ord-7\",\"amount\":250.0}}}}");

        // BNPL.LAZYPAY travels as bnplName LAZYPAY, the OTP as otp and the transaction reference
        // as txnRefNo, all checked below.
        BnplPayWithOtpMutation.BnplPayWithOtp paid = BnplGraphQlRequests.INSTANCE
                .payWithOtp("txn-7", "482913", BNPL.LAZYPAY, base64Request(), "cs-1").blockingFirst();

        JsonObject variables = requests.get("bnplPayWithOtp").getAsJsonObject("variables");
        assertEquals("482913", variables.get("otp").getAsString());
        assertEquals("txn-7", variables.get("txnRefNo").getAsString());
        assertEquals("LAZYPAY", variables.get("bnplName").getAsString());
        assertEquals("ord-7", paid.getPaymentResult().getOrderId());
    }

    @Test
    public void aServerErrorReachesTheCallerAsItsErrorResult() {
        // An errors entry whose nested error object carries code PE404 and a description, with
        // data null.
        answers.put("deleteCard", "{\"data\":null,\"errors\":[{\"message\":\"failed\","
                + "\"error\":{\"code\":\"PE404\",\"message\":\"Card not found\"}}]}");
        try {
            NetworkClient.INSTANCE.getGraphQlInterface()
                    .deleteCard("m-1", "a-1", "user-9", "tok-404", "cs-1", base64Request()).blockingFirst();
            fail("deleteCard should fail");
        } catch (RuntimeException e) {
            // The ErrorResult is expected as the cause of the RuntimeException that blockingFirst
            // throws, not as the thrown exception itself.
            Throwable cause = e.getCause();
            assertTrue(String.valueOf(e), cause instanceof ErrorResult);
            assertEquals("PE404", ((ErrorResult) cause).getCode());
            assertEquals("Card not found", ((ErrorResult) cause).getDescription());
        }
    }

    /** Runs the main looper until the page's WebView has been given its first URL. */
    private static void awaitPageLoad(WebView view) throws InterruptedException {
        // Up to 60 s: idle the main looper, then sleep 10 ms, until the shadow WebView reports a
        // loaded URL; on timeout it returns quietly and the caller's assertions fail instead.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                Shadows.shadowOf(view).getLastLoadedUrl() == null; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the GraphQL stand-in has received the named operation. */
    private static void awaitRequest(String operation) throws InterruptedException {
        // Only sleeps, without idling the looper, since the request is recorded on the server's
        // thread; after 60 s it returns quietly and the caller's lookup finds nothing.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !requests.containsKey(operation); ) {
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the listener has seen count events (the SDK answers there). */
    private static void awaitEvents(List<?> events, int count) throws InterruptedException {
        // count is the number of listener events to wait for, usually 2 for Loading followed by
        // the final Complete or Error.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && events.size() < count; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts the SDK's analytics, as the SDK's start does, on a server of the test's that keeps each event posted. */
    private void analyticsOnTestServer() throws Exception {
        // A second loopback server on its own free port, stopped and unset in @After.
        analyticsServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each POST body is parsed as an object with an events array, and every element of that
        // array is added to analyticsEvents.
        analyticsServer.createContext("/contentListener", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                        .getAsJsonArray("events").forEach(event -> analyticsEvents.add(event.getAsJsonObject()));
            }
            // A response length of -1 means no response body is sent.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        analyticsServer.start();
        System.setProperty("alralin.analyticsUrl", "http://127.0.0.1:" + analyticsServer.getAddress().getPort());
        // The current instance is cleared first, so init makes a new one after the property has
        // been set.
        AlraLinAnalytics.setInstance(null);
        AlraLinAnalytics.Companion.init(RuntimeEnvironment.getApplication());
    }

    /** The params of the event the SDK's analytics posted under this name. */
    private JsonObject analyticsEvent(String name) throws InterruptedException {
        // Polls up to 30 s, idling the looper and scanning every event received so far; the first
        // event with that name answers its params object.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject event : analyticsEvents) {
                if (name.equals(event.get("name").getAsString())) return event.getAsJsonObject("params");
            }
        }
        // On timeout the failure lists every event that did arrive, to show which names were
        // posted instead.
        throw new AssertionError(name + " not among " + analyticsEvents);
    }

    @Test
    public void aWalletsOtpGoesToTheNumberTheUserTypedAndAnswersTheTokenToVerifyWith() throws Exception {
        answers.put("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\","
                + "\"status\":\"SENT\",\"validateToken\":\"vt-1\"}}}");
        List<Object> events = new CopyOnWriteArrayList<>();

        // WalletOtpClient takes no wallet argument; the assertions below expect walletName PAYTM.
        new WalletOtpClient(base64Request(), "cs-1").sendOtp("8888888888", false, events::add);
        // Two events are awaited: Loading, then Complete with the number and the validate token
        // vt-1.
        awaitEvents(events, 2);

        JsonObject variables = requests.get("WalletSendOtpMutation").getAsJsonObject("variables");
        assertEquals("8888888888", variables.getAsJsonObject("customer").get("phone").getAsString());
        assertEquals("PAYTM", variables.get("walletName").getAsString());
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        // The check compares Response.Complete and SendOtpResult by equals, so both must compare
        // by value.
        assertEquals(new Response.Complete<>(new SendOtpResult("8888888888", "vt-1")), events.get(1));
    }

    /** The SDK's start sets up its client, and its wallet facade hands PhonePe's OTP to PhonePe's handler. */
    @Test
    @Config(instrumentedPackages = "com.app.dream11.react") // the JSI module the SDK is started through
    public void aPhonePeOtpAskedOfTheStartedSdkGoesToTheNumberTyped() throws Exception {
        JsSide.startThePaymentSdk();
        AlraLinAnalytics.setInstance(null); // the start set it up for the default host
        answers.put("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\","
                + "\"status\":\"SENT\",\"validateToken\":\"vt-2\"}}}");
        List<Object> events = new CopyOnWriteArrayList<>();

        // The facade's sendOtp with Wallet.PHONEPE must send walletName PHONEPE_WALLET and answer
        // the token vt-2.
        AlraLin.getWallet().sendOtp("7777777777", base64Request(), "cs-1", Wallet.PHONEPE, events::add);
        awaitEvents(events, 2);

        JsonObject variables = requests.get("WalletSendOtpMutation").getAsJsonObject("variables");
        assertEquals("7777777777", variables.getAsJsonObject("customer").get("phone").getAsString());
        assertEquals("PHONEPE_WALLET", variables.get("walletName").getAsString());
        assertEquals(new Response.Complete<>(new SendOtpResult("7777777777", "vt-2")), events.get(1));
    }

    @Test
    public void aWalletWithoutOtpLinkingAnswersUnsupported() {
        List<Object> events = new CopyOnWriteArrayList<>();

        // No waiting follows: the listener must already have its error when sendOtp returns.
        AlraLin.getWallet().sendOtp("7777777777", base64Request(), "cs-1", Wallet.AMAZONPAY, events::add);

        // The first event is already the error, with no Loading before it, and its code is FE005.
        assertEquals("FE005", ((ErrorResult) ((Response.Error) events.get(0)).getThrowable()).getCode());
    }

    /**
     * A settled payment result placed inside several answers; the tests that use it check its
     * transactionId t-6 and statusName SUCCESS.
     */
    private static final String PAID = "{\"__typename\":\"PaymentResult\",\"status\":1,\"statusName\":\"SUCCESS\","
            + "\"orderId\":\"o-7\",\"amount\":250.0,\"transactionId\":\"t-6\",\"subStatus\":null,\"subStatusName\":null,"
            + "\"paymentMode\":\"WALLET\",\"currency\":\"INR\"}";

    /** A wallet charge opens WalletActivity; Paytm's handler orders at the server, and Paytm's failure is the caller's result. */
    @Test
    public void aPaytmChargeOpensTheWalletScreenWhichReturnsPaytmsAnswer() throws Exception {
        answers.put("PaytmOrder", "{\"data\":{\"createPaytmOrder\":{\"__typename\":\"PaytmOrder\",\"transactionRefNumber\":\"t-5\","
                + "\"merchantId\":\"mid-1\",\"txnToken\":\"tk-1\",\"amount\":250.0,\"callbackUrl\":\"https://merchant.example/cb\"}}}");
        // A plain host activity; its shadow records the intents started from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        AlraLin.getWallet().pay(host, 9, base64Request(), "cs-1", Wallet.PAYTM, null);
        // The wallet screen is not launched by the system; the shadow gives back the intent and
        // request code 9, and the test builds WalletActivity from that intent itself.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(9, started.requestCode);
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, started.intent).setup().get();
        // Pumps the looper until the wallet screen finishes, or 60 s pass.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !screen.isFinishing(); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("cs-1", requests.get("PaytmOrder").getAsJsonObject("variables").get("checksum").getAsString());
        // The screen must end with RESULT_CANCELED and a Result JSON whose error code is FE004,
        // even though the order answer itself arrived.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(screen).getResultCode());
        // The result extra is JSON, read back into Result with Gson to reach its error code.
        Result<?> result = new Gson().fromJson(Shadows.shadowOf(screen).getResultIntent().getStringExtra("result"), Result.class);
        assertEquals("FE004", result.getError().getCode());
    }

    /** Amazon Pay links on Amazon's page, which WalletActivity opens with the merchant id and the PKCE challenge. */
    @Test
    public void anAmazonPayLinkOpensAmazonsPageWithTheMerchantAndTheChallenge() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        AlraLin.getWallet().link(host, 4, base64Request(), "cs-1", Wallet.AMAZONPAY);
        Intent screen = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, screen).setup().get();
        // The page is the intent WalletActivity itself started for result.
        ShadowActivity.IntentForResult page = Shadows.shadowOf(wallet).getNextStartedActivityForResult();

        // WalletActivity starts the page under request code 1.
        assertEquals(1, page.requestCode);
        assertEquals(Intent.ACTION_VIEW, page.intent.getAction());
        assertEquals("m-1", page.intent.getData().getQueryParameter("merchantId"));
        // A SHA-256 digest is 32 bytes, and 32 bytes in unpadded base64url take ceil(32 × 4 / 3) =
        // 43 characters.
        assertEquals(43, page.intent.getData().getQueryParameter("codeChallenge").length()); // SHA-256, base64url unpadded
    }

    /** An Amazon Pay order the server answers as succeeded but without its payment ends the wallet screen with an unknown error. */
    @Test
    public void anAmazonPayOrderWithoutItsPaymentEndsTheWalletScreenWithAnError() throws Exception {
        // success true but paymentResult null: the screen must still finish, with error FE000.
        answers.put("createAmazonpayOrder", "{\"data\":{\"createAmazonpayOrder\":{\"__typename\":\"AmazonpayOrder\",\"success\":true,"
                + "\"transactionId\":\"t-8\",\"message\":null,\"chargeUrl\":null,\"paymentResult\":null}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        AlraLin.getWallet().pay(host, 9, base64Request(), "cs-1", Wallet.AMAZONPAY, null);
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // Waits up to 20 s here for the screen to finish.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !screen.isFinishing(); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(screen).getResultCode());
        Result<?> result = new Gson().fromJson(Shadows.shadowOf(screen).getResultIntent().getStringExtra("result"), Result.class);
        assertEquals("FE000", result.getError().getCode());
    }

    /** AlraLin's auto-debit asks the server; a debit that needs the charge page runs it in WalletActivity, which returns the page's payment. */
    @Test
    public void anAlraLinAutoDebitWithAChargePageEndsWithThePagesPayment() throws Exception {
        // Status PENDING with a chargeUrl and no paymentResult, so the debit continues on the
        // charge page.
        answers.put("WalletAutoDebitMutation", "{\"data\":{\"walletAutoDebit\":{\"__typename\":\"WalletAutoDebit\",\"status\":\"PENDING\","
                + "\"message\":\"ok\",\"redirect\":\"\",\"txnRefNo\":\"t-6\",\"chargeUrl\":\"https://wallet.example/charge?o=7\",\"paymentResult\":null}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> events = new CopyOnWriteArrayList<>();

        // Request code 12 and amount 100.0; the host starts the wallet screen only after the
        // server answers, so the loop below polls for it.
        AlraLin.getWallet().payOrAutoDebit(host, 12, base64Request(), "cs-1", Wallet.ALRALIN, 100.0, null, events::add);
        ShadowActivity.IntentForResult started = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && started == null; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            started = Shadows.shadowOf(host).getNextStartedActivityForResult();
            Thread.sleep(10);
        }
        assertEquals("ALRALIN_WALLET", requests.get("WalletAutoDebitMutation").getAsJsonObject("variables").get("walletName").getAsString());
        assertEquals(12, started.requestCode);
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, started.intent).setup().get();
        Intent page = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        // The page's url extra is the server's chargeUrl with platform=app and device=android
        // appended after its own query.
        assertEquals("https://wallet.example/charge?o=7&platform=app&device=android", page.getStringExtra("url"));

        // The page's answer is delivered by hand: RESULT_OK with PAID as its data.
        Shadows.shadowOf(screen).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("result", "{\"data\":" + PAID + "}"));

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        JsonObject data = JsonParser.parseString(Shadows.shadowOf(screen).getResultIntent().getStringExtra("result"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("t-6", data.get("transactionId").getAsString());
    }

    /** A MobiKwik charge page closed without its answer ends the wallet screen with an unknown error. */
    @Test
    public void aMobikwikChargePageClosedWithoutAnAnswerEndsTheWalletScreenWithAnError() {
        // Built straight from createIntent in the CHARGE flow with a charge URL, without the
        // facade.
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, WalletActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), base64Request(), "cs-1", com.alralin.wallets.models.WalletFlow.CHARGE,
                Wallet.MOBIKWIK, null, "https://wallet.example/charge", null)).setup().get();
        Intent page = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;

        // A cancelled result with no data intent, as a page closed without answering gives.
        Shadows.shadowOf(screen).receiveResult(page, Activity.RESULT_CANCELED, null);

        assertTrue(screen.isFinishing());
        Result<?> result = new Gson().fromJson(Shadows.shadowOf(screen).getResultIntent().getStringExtra("result"), Result.class);
        // The error code for this case is FE000.
        assertEquals("FE000", result.getError().getCode());
    }

    /** The gateway's wallet-balance flow hands on its offer tag as a one-tag list; the direct debit sends it and answers the payment. */
    @Test
    public void theGatewaysWalletBalanceDebitSendsItsOfferTagAndAnswersThePayment() throws Exception {
        answers.put("WalletAutoDebitMutation", "{\"data\":{\"walletAutoDebit\":{\"__typename\":\"WalletAutoDebit\",\"status\":\"SUCCESS\","
                + "\"message\":\"ok\",\"redirect\":\"\",\"txnRefNo\":\"t-6\",\"chargeUrl\":null,\"paymentResult\":" + PAID + "}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> events = new CopyOnWriteArrayList<>();

        // The gateway is given a supplier of an executor; Runnable::run runs each task at once on
        // the thread that hands it over.
        new payments.PaymentGateway(() -> Runnable::run)
                .startWalletBalanceFlow(host, 12, base64Request(), "cs-1", Wallet.ALRALIN, 100.0, "offer-1", events::add);
        awaitEvents(events, 2);

        // The single offer tag must arrive as the only element of offerTags.
        assertEquals("offer-1", requests.get("WalletAutoDebitMutation").getAsJsonObject("variables")
                .getAsJsonArray("offerTags").get(0).getAsString());
        // events.get(1) is the Complete after Loading, whose data is the PaymentResult.
        PaymentResult payment = (PaymentResult) ((Response.Complete<?>) events.get(1)).getData();
        assertEquals("t-6", payment.getTransactionId());
    }

    @Test
    public void anAlraLinOrderSettledByTheServerAnswersItsPayment() throws Exception {
        answers.put("walletCreateOrder", "{\"data\":{\"walletCreateOrder\":{\"__typename\":\"WalletCreateOrder\",\"status\":\"OK\","
                + "\"message\":\"done\",\"txnRefNo\":\"t-6\",\"chargeUrl\":null,\"paymentResult\":" + PAID + "}}}");
        List<Object> events = new CopyOnWriteArrayList<>();

        // WalletOrderType.CREDIT goes out as orderType CREDIT.
        AlraLin.getWallet().autoOrder(base64Request(), "cs-1", Wallet.ALRALIN, WalletOrderType.CREDIT, events::add);
        awaitEvents(events, 2);

        assertEquals("CREDIT", requests.get("walletCreateOrder").getAsJsonObject("variables").get("orderType").getAsString());
        PaymentResult payment = (PaymentResult) ((Response.Complete<?>) events.get(1)).getData();
        assertEquals("t-6", payment.getTransactionId());
        // transactionId t-6 and statusName SUCCESS both come from PAID.
        assertEquals("SUCCESS", payment.getStatusName());
    }

    /**
     * The KYC OTP's answer without partner meta (a nullable field) maps to the linked wallet the
     * onboarding shows (the verifier reaches this map past a decoder-blocked tracking call, so the test calls it).
     */
    @Test
    public void aKycOtpAnswerWithoutPartnerMetaMapsToTheLinkedWallet() {
        // The mutation's Data is built by hand (typename, linked true, balance 100.0, then two
        // nulls) and passed to the mapper directly.
        WalletDetails details = network.DependencyNode.Type.toWalletDetails(new com.alralin.graphql.api.WalletValidateOtpWithKycMutation.Data(
                new com.alralin.graphql.api.WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc(
                        "WalletValidateOtpWithKyc", true, 100.0, null, null)));

        assertTrue(details.isLinked());
        assertEquals(100.0, details.getBalance(), 0.0);
    }

    @Test
    public void anUnlinkedWalletAnswersTheServersMessage() throws Exception {
        answers.put("UnlinkWallet", "{\"data\":{\"unlinkWallet\":{\"__typename\":\"UnlinkWallet\",\"message\":\"Unlinked\"}}}");
        List<Object> events = new CopyOnWriteArrayList<>();

        // Wallet.ALRALIN goes out as walletName ALRALIN_WALLET.
        AlraLin.getWallet().unlink(base64Request(), "cs-1", Wallet.ALRALIN, events::add);
        awaitEvents(events, 2);

        assertEquals("ALRALIN_WALLET", requests.get("UnlinkWallet").getAsJsonObject("variables").get("walletName").getAsString());
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(new Response.Complete<>(new UnlinkResult("Unlinked")), events.get(1));
    }

    @Test
    public void payLaterEligibilityReachesTheListenerAfterLoading() throws Exception {
        answers.put("bnplEligibility", "{\"data\":{\"bnplEligibility\":{\"__typename\":\"BnplEligibility\",\"isEligible\":true,\"isLinked\":false}}}");
        List<Object> events = new CopyOnWriteArrayList<>();

        // PayLaterEnum.LAZY_PAY goes out as bnplName LAZYPAY, and phone and amount come from the
        // base64 request.
        PayLaterOps.INSTANCE.getEligibility(base64Request(), "cs-1", events::add, PayLaterEnum.LAZY_PAY);
        awaitEvents(events, 2);

        JsonObject variables = requests.get("bnplEligibility").getAsJsonObject("variables");
        assertEquals("LAZYPAY", variables.get("bnplName").getAsString());
        assertEquals("9999999999", variables.getAsJsonObject("customer").get("phone").getAsString());
        assertEquals(250.0, variables.get("amount").getAsDouble(), 0.0);
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        // Eligible but not linked: PayLaterAvailbilityDetails(true, false).
        assertEquals(new Response.Complete<>(new PayLaterAvailbilityDetails(true, false)), events.get(1));
    }

    /** A pay-later check that has ended lets its listener go: the repository keeps no ended request. */
    @Test
    public void anEndedPayLaterCheckLetsItsListenerGo() throws Exception {
        answers.put("bnplEligibility", "{\"data\":{\"bnplEligibility\":{\"__typename\":\"BnplEligibility\",\"isEligible\":true,\"isLinked\":false}}}");
        List<Object> events = new CopyOnWriteArrayList<>();
        com.alralin.commons.ResponseListener<PayLaterAvailbilityDetails> listener = events::add;
        // A weak reference to the listener lambda; it clears only once nothing holds the listener.
        java.lang.ref.WeakReference<Object> screen = new java.lang.ref.WeakReference<>(listener);

        PayLaterOps.INSTANCE.getEligibility(base64Request(), "cs-1", listener, PayLaterEnum.LAZY_PAY);
        // Drops the test's strong reference, so only what the SDK still keeps can hold the
        // listener.
        listener = null;
        awaitEvents(events, 2);
        // Pumps the looper and asks for a collection until the reference clears or 60 s pass;
        // System.gc is only a request, hence the loop.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && screen.get() != null; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.gc();
            Thread.sleep(10);
        }

        assertEquals(new Response.Complete<>(new PayLaterAvailbilityDetails(true, false)), events.get(1));
        assertEquals(null, screen.get());
    }

    /** Turned to landscape on the status page, the screen keeps it: no second collect order is sent. */
    @Test
    public void upiCollectLoadsTheStatusPageKeepsItThroughARotationAndFinishesWithThePagesResult() throws Exception {
        answers.put("createUPICollectOrder", "{\"data\":{\"createUPICollectOrder\":{\"__typename\":\"UPICollectOrder\","
                + "\"transactionRefNumber\":\"txn-5\",\"statusUrl\":\"https://pay.example/collect/txn-5\"}}}");
        // The intent carries the base64 request, checksum and the UPI ID, which the collect order
        // must send as customer.vpa.
        Intent intent = UpiWebViewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), base64Request(), "cs-1", "joe@okbank");
        ActivityController<UpiWebViewActivity> controller = Robolectric.buildActivity(UpiWebViewActivity.class, intent).setup();
        UpiWebViewActivity activity = controller.get();

        awaitPageLoad(activity.getWebView());
        JsonObject variables = requests.get("createUPICollectOrder").getAsJsonObject("variables");
        assertEquals("joe@okbank", variables.getAsJsonObject("customer").get("vpa").getAsString());
        assertEquals("https://pay.example/collect/txn-5", Shadows.shadowOf(activity.getWebView()).getLastLoadedUrl());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The same instance after the change means the activity handled the rotation itself
        // instead of being recreated.
        assertSame(activity, controller.configurationChange(landscape).get());

        // JSInterface is the name the page's bridge object is registered under; its method is
        // called by reflection as the page's script would call it.
        Object bridge = Shadows.shadowOf(activity.getWebView()).getJavascriptInterface("JSInterface");
        Method onPaymentComplete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        onPaymentComplete.setAccessible(true);
        // A result JSON with status 1; the activity must then finish with RESULT_OK.
        onPaymentComplete.invoke(bridge, "{\"status\":1,\"orderId\":\"o-7\",\"amount\":250.0}");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void phonePeAvailabilityGoesToTheServerThenToThePhonePeApp() throws Exception {
        answers.put("phonepeAvailability", "{\"data\":{\"phonepeAvailability\":{\"__typename\":\"PhonepeAvailability\","
                + "\"base64Body\":\"Ym9keQ==\",\"checksum\":\"sum###1\"}}}");
        List<Object> events = new CopyOnWriteArrayList<>();

        // The availability must come back false with APP_NOT_INSTALLED, the PhonePe app not being
        // installed on the Robolectric device.
        new PhonePeUpiHandler<UpiAvailability>(events::add).startPayment(RuntimeEnvironment.getApplication(), base64Request(), "cs-1");
        awaitEvents(events, 2);

        JsonObject variables = requests.get("phonepeAvailability").getAsJsonObject("variables");
        assertEquals("9999999999", variables.getAsJsonObject("customer").get("phone").getAsString());
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(new Response.Complete<>(new UpiAvailability(UPI.PHONEPE, false, AvailabilityCode.APP_NOT_INSTALLED)), events.get(1));
    }

    /** PhonePe's availability answer reaches the SDK's analytics as the first commit's PpeIsAvailable and PpeShouldShow. */
    @Test
    public void phonePesAvailabilityIsTrackedAsPpeIsAvailableAndPpeShouldShow() throws Exception {
        answers.put("phonepeAvailability", "{\"data\":{\"phonepeAvailability\":{\"__typename\":\"PhonepeAvailability\","
                + "\"base64Body\":\"Ym9keQ==\",\"checksum\":\"sum###1\"}}}");
        // Analytics are pointed at the test's server before the call, so the call's events reach
        // analyticsEvents.
        analyticsOnTestServer();

        new PhonePeUpiHandler<UpiAvailability>(e -> { }).startPayment(RuntimeEnvironment.getApplication(), base64Request(), "cs-1");

        // Each analyticsEvent call scans all events received so far, so the two events may arrive
        // in either order.
        assertEquals("PHONEPE_APP_NOT_INSTALLED", analyticsEvent("PpeIsAvailable").get("availabilityMessage").getAsString());
        assertFalse(analyticsEvent("PpeShouldShow").get("shouldShow").getAsBoolean());
    }

    @Test
    @Config(instrumentedPackages = "com.app.dream11.react") // the JSI module the SDK is started through
    public void upiAvailabilityGoesThroughTheFacadeToTheGooglePayHandler() {
        JsSide.startThePaymentSdk();
        List<Object> events = new CopyOnWriteArrayList<>();

        // Loading and Complete are read right after the call, so this path must answer
        // synchronously.
        UpiOps.INSTANCE.shouldShowUpiSDK(UPI.GPAY, base64Request(), "cs-1", events::add);

        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(new Response.Complete<>(new UpiAvailability(UPI.GPAY, false, AvailabilityCode.UPI_NOT_REGISTERED)), events.get(1));
    }

    /** Google Pay's availability reaches the SDK's analytics as the first commit's GPayShouldShow. */
    @Test
    @Config(instrumentedPackages = "com.app.dream11.react") // the JSI module the SDK is started through
    public void googlePaysAvailabilityIsTrackedAsGPayShouldShow() throws Exception {
        JsSide.startThePaymentSdk();
        analyticsOnTestServer();

        UpiOps.INSTANCE.shouldShowUpiSDK(UPI.GPAY, base64Request(), "cs-1", e -> { });

        JsonObject params = analyticsEvent("GPayShouldShow");
        assertFalse(params.get("shouldShow").getAsBoolean());
        // o-7 is the order number in base64Request, tracked as merchantOrderId.
        assertEquals("o-7", params.get("merchantOrderId").getAsString());
    }

    /** Asking the server for the UPI apps to offer reaches the SDK's analytics as the first commit's UpiFetchBlacklistAppsInit. */
    @Test
    public void theUpiAppListAskedOfTheServerIsTrackedAsUpiFetchBlacklistAppsInit() throws Exception {
        analyticsOnTestServer();

        // No listener events are checked; only the analytics event is awaited.
        UpiOps.INSTANCE.getUpiAppsList(RuntimeEnvironment.getApplication(), base64Request(), "cs-1", e -> { });

        assertEquals("o-7", analyticsEvent("UpiFetchBlacklistAppsInit").get("merchantOrderId").getAsString());
    }

    @Test
    public void reactsCardFetchResolvesWithTheSavedCardsTheServerAnswers() throws Exception {
        answers.put("savedCards", "{\"data\":{\"savedCards\":[{\"__typename\":\"SavedCard\",\"token\":\"tok-2\","
                + "\"cardNumber\":\"5500 XXXX XXXX 0004\",\"expiry\":{\"__typename\":\"Expiry\",\"year\":\"2031\",\"month\":\"01\",\"isExpired\":false},"
                + "\"type\":{\"__typename\":\"CardType\",\"name\":\"MASTERCARD\",\"artwork\":[{\"__typename\":\"Artwork\",\"src\":\"https://cdn/mc.png\",\"height\":null,\"width\":null,\"type\":null}]},"
                + "\"issuer\":\"ICICI\",\"category\":\"DEBIT\",\"nickname\":null,\"nameOnCard\":\"C D\",\"isAvailable\":false,"
                + "\"errorMessage\":\"Card is down\",\"promotionText\":null,\"health\":null}]}}");
        // The React-side map uses the keys base64 and checksum.
        WritableNativeMap data = new WritableNativeMap();
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-3");
        List<Object> answer = new CopyOnWriteArrayList<>();

        // A resolve adds args[0]; a reject adds the whole args array, which would fail the
        // ReadableMap cast below.
        D11PaymentManager.INSTANCE.handleAction("CARD", "FETCH", data,
                new PromiseImpl(args -> answer.add(args[0]), args -> answer.add(args)));
        awaitEvents(answer, 1);

        assertEquals("cs-3", requests.get("savedCards").getAsJsonObject("variables").get("checksum").getAsString());
        ReadableArray cards = ((ReadableMap) answer.get(0)).getArray("data");
        assertEquals(1, cards.size());
        ReadableMap card = cards.getMap(0);
        assertEquals("tok-2", card.getString("token"));
        assertEquals("ICICI", card.getString("issuer"));
        assertEquals("MASTERCARD", card.getMap("type").getString("name"));
        assertEquals("https://cdn/mc.png", card.getMap("type").getArray("artwork").getMap(0).getString("src"));
        // isAvailable comes back as the string false, not a boolean.
        assertEquals("false", card.getString("isAvailable"));
        assertEquals("Card is down", card.getString("errorMessage"));
    }

    @Test
    public void reactsCardDeleteResolvesWithTheSuccess() throws Exception {
        answers.put("deleteCard", "{\"data\":{\"deleteCard\":{\"__typename\":\"DeleteCard\",\"message\":\"Card deleted\"}}}");
        WritableNativeMap data = new WritableNativeMap();
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-4");
        data.putString("cardToken", "tok-2");
        List<Object> answer = new CopyOnWriteArrayList<>();

        D11PaymentManager.INSTANCE.handleAction("CARD", "DELETE", data,
                new PromiseImpl(args -> answer.add(args[0]), args -> answer.add(args)));
        awaitEvents(answer, 1);

        // The card token goes out as the variable token.
        assertEquals("tok-2", requests.get("deleteCard").getAsJsonObject("variables").get("token").getAsString());
        assertTrue(((ReadableMap) answer.get(0)).getMap("data").getBoolean("success"));
    }

    @Test
    public void aRecordedCardDeleteAnswersTheRecordedResult() throws Exception {
        // Writes one recorded command for CARD DELETE keyed tok-7 into the file ResponseMapper
        // names; deleteCard answers from it.
        java.nio.file.Files.writeString(ResponseMapper.commandsFile().toPath(), "[{\"instrument\":\"CARD\","
                + "\"action\":\"DELETE\",\"key\":\"tok-7\",\"response\":{\"payload\":{\"isDeleted\":false}}}]");
        List<Object> events = new CopyOnWriteArrayList<>();

        // The request is the literal b64, and the answer comes from the recorded payload:
        // isDeleted false becomes Complete(false) as the first event, with no Loading before it.
        new PaymentManager().deleteCard("b64", "cs-7", "tok-7", events::add);
        awaitEvents(events, 1);

        assertEquals(new Response.Complete<>(false), events.get(0));
    }

    @Test
    public void reactsWalletsFetchAnswersLazyPayUnlinkedWhenItsEligibilityFails() throws Exception {
        answers.put("bnplEligibility", "{\"data\":null,\"errors\":[{\"message\":\"failed\","
                + "\"error\":{\"code\":\"BN500\",\"message\":\"Eligibility unavailable\"}}]}");
        WritableNativeMap lazyPay = new WritableNativeMap();
        lazyPay.putString("base64", base64Request());
        // Channel entries use the key checkSum with a capital S, unlike the top-level checksum.
        lazyPay.putString("checkSum", "cs-6");
        lazyPay.putString("walletChannel", "LAZYPAY");
        WritableNativeArray channels = new WritableNativeArray();
        channels.pushMap(lazyPay);
        WritableNativeMap data = new WritableNativeMap();
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-6");
        data.putString("wallet", "LAZYPAY");
        data.putArray("walletChannels", channels);
        List<Object> answer = new CopyOnWriteArrayList<>();

        D11PaymentManager.INSTANCE.handleAction("WALLET", "FETCH", data,
                new PromiseImpl(args -> answer.add(args[0]), args -> answer.add(args)));
        awaitEvents(answer, 1);

        // The eligibility error does not reject the promise; the channel comes back with isLinked
        // false.
        ReadableMap wallet = ((ReadableMap) answer.get(0)).getArray("response").getMap(0);
        assertEquals("LAZYPAY", wallet.getString("walletChannel"));
        assertFalse(wallet.getBoolean("isLinked"));
    }

    @Test
    public void reactsWalletsFetchWithNoChannelsResolvesWithNoWallets() throws Exception {
        WritableNativeMap data = new WritableNativeMap();
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-6");
        data.putArray("walletChannels", new WritableNativeArray());
        List<Object> answer = new CopyOnWriteArrayList<>();

        D11PaymentManager.INSTANCE.handleAction("WALLET", "FETCH", data,
                new PromiseImpl(args -> answer.add(args[0]), args -> answer.add(args)));
        awaitEvents(answer, 1);

        // No channels in, an empty response array out, with the promise resolved.
        assertEquals(0, ((ReadableMap) answer.get(0)).getArray("response").size());
    }

    @Test
    @Config(instrumentedPackages = "com.app.dream11.react") // the JSI module the SDK is started through
    public void reactsUpiAppsFetchSkipsAnEntryWithoutANameAndAnswersTheOthers() throws Exception {
        JsSide.startThePaymentSdk();
        // Gives the bridge a resumed host activity and a React context before the call.
        resumedReactHost();
        WritableNativeMap googlePay = new WritableNativeMap();
        googlePay.putString("appName", "GPAY");
        googlePay.putBoolean("isSdkFlow", true);
        // GOOGLEPAY, the channel the answer names Google Pay by and a UPI PAY takes, is checked too.
        WritableNativeMap googlePayByChannel = new WritableNativeMap();
        googlePayByChannel.putString("appName", "GOOGLEPAY");
        googlePayByChannel.putBoolean("isSdkFlow", true);
        // An entry with no appName, which must be left out of the answer.
        WritableNativeMap unnamed = new WritableNativeMap();
        unnamed.putBoolean("isSdkFlow", false);
        WritableNativeArray apps = new WritableNativeArray();
        apps.pushMap(googlePay);
        apps.pushMap(googlePayByChannel);
        apps.pushMap(unnamed);
        WritableNativeMap data = new WritableNativeMap();
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-1");
        data.putArray("upiApps", apps);
        List<Object> answer = new CopyOnWriteArrayList<>();

        D11PaymentManager.INSTANCE.handleAction("UPI", "FETCH", data,
                new PromiseImpl(args -> answer.add(args[0]), args -> answer.add(args)));
        awaitEvents(answer, 1);

        ReadableArray answered = ((ReadableMap) answer.get(0)).getMap("data").getArray("apps");
        // Three entries in, two out: the unnamed one is dropped, and both GPAY and GOOGLEPAY come
        // back named GOOGLEPAY.
        assertEquals(2, answered.size());
        for (int i = 0; i < answered.size(); i++) {
            assertEquals("GOOGLEPAY", answered.getMap(i).getString("appName"));
            assertFalse(answered.getMap(i).getBoolean("isAvailable"));
        }
    }

    @Test
    public void reactsActionOnAnInstrumentThisAppDoesNotKnowIsRejected() {
        WritableNativeMap data = new WritableNativeMap();
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-1");
        List<Object> answer = new CopyOnWriteArrayList<>();

        // Resolve adds a marker string and reject adds the error map; the call must reject
        // synchronously, exactly once.
        D11PaymentManager.INSTANCE.handleAction("CRYPTO", "PAY", data,
                new PromiseImpl(args -> answer.add("resolved"), args -> answer.add(args[0])));

        assertEquals(1, answer.size());
        // The message follows the form Unsupported Operation on <instrument> for action <action>.
        assertEquals("Unsupported Operation on CRYPTO for action PAY", ((ReadableMap) answer.get(0)).getString("message"));
    }

    /** A screen in front of a React context whose modules the app's package list made. */
    private static Activity resumedReactHost() {
        // Builds and resumes a plain activity and makes it the React host.
        return resumedReactHost(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** The bridge keeps the React context weakly: the test holds it, or a garbage collection drops it. */
    private static ReactApplicationContext reactContext;

    /**
     * Builds a new React context, has PackageProvider construct the Dream11ReactBridge module on
     * it, then resumes the context with host as its current activity; tests look for started
     * screens on the returned host.
     */
    private static <T extends Activity> T resumedReactHost(T host) {
        // Kept in the static field, which @After clears.
        reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        new PackageProvider(Collections.singletonList(Dream11ReactBridge.class), Collections.emptyList())
                .createNativeModules(reactContext);
        reactContext.onHostResume(host);
        return host;
    }

    @Test
    public void reactsSavedCardPaymentOpensTheBanksPage() {
        Activity host = resumedReactHost();
        WritableNativeMap data = new WritableNativeMap();
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-1");
        data.putString("cardToken", "tok-1");
        data.putString("cvv", "321");
        data.putString("consentType", "NONE");
        List<Object> answer = new CopyOnWriteArrayList<>();

        D11PaymentManager.INSTANCE.handleAction("CARD", "PAY", data,
                new PromiseImpl(args -> answer.add(args[0]), args -> answer.add(args)));

        // The card page starts synchronously with the token as card_token, and the promise stays
        // unanswered until that page returns.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CardWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("tok-1", started.intent.getStringExtra("card_token"));
        assertTrue(answer.isEmpty());
    }

    /** React's WALLET LINK call for PAYTM; answers land in {@code answer}. Returns the screen it started. */
    private static ShadowActivity.IntentForResult linkPaytm(Activity host, List<Object> answer) {
        // Builds the WALLET LINK map for PAYTM and returns the host's next started activity, or
        // null when none was started.
        WritableNativeMap data = new WritableNativeMap();
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-1");
        data.putString("wallet", "PAYTM");
        D11PaymentManager.INSTANCE.handleAction("WALLET", "LINK", data,
                new PromiseImpl(args -> answer.add(args[0]), args -> answer.add(args)));
        return Shadows.shadowOf(host).getNextStartedActivityForResult();
    }

    /** Paytm links on the in-app link screen (WalletActivity has no Paytm linker, so it never answered). */
    @Test
    public void reactsWalletLinkOpensTheWalletsLinkScreen() {
        Activity host = resumedReactHost();
        List<Object> answer = new CopyOnWriteArrayList<>();

        ShadowActivity.IntentForResult started = linkPaytm(host, answer);

        // The link goes to WalletLinkActivity, and nothing answers the promise yet.
        assertEquals(WalletLinkActivity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(answer.isEmpty());
    }

    /** The wallet screen's answer reaches the React home screen, which hands it to the link call's promise. */
    @Test
    public void aLinkedWalletScreensAnswerOnTheHomeScreenResolvesReactsLink() {
        // ReactHomeActivity is the host, so a result delivered to it can reach the link promise.
        ReactHomeActivity home = resumedReactHost(Robolectric.buildActivity(ReactHomeActivity.class).setup().get());
        List<Object> answer = new CopyOnWriteArrayList<>();
        ShadowActivity.IntentForResult started = linkPaytm(home, answer);

        // Delivers RESULT_OK with the wallet screen's JSON, as the link screen's return would.
        Shadows.shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "{\"data\":{\"wallet\":\"PAYTM\",\"isLinked\":true}}"));

        assertEquals(1, answer.size());
        ReadableMap linked = ((ReadableMap) answer.get(0)).getMap("data");
        assertTrue(linked.getBoolean("isLinked"));
        // The result's wallet field comes back as walletChannel.
        assertEquals("PAYTM", linked.getString("walletChannel"));
    }

    @Test
    public void aCardSavedInTheVaultReachesTheListenerAsItsToken() throws Exception {
        answers.put("saveCard", "{\"data\":{\"saveCard\":{\"__typename\":\"SavedCard\",\"token\":\"tok-new\"}}}");
        List<Object> events = new CopyOnWriteArrayList<>();

        // CardDetails takes the number, CVV, month 7, year, name and an empty last field; consent
        // NONE.
        CardOps.INSTANCE.save(base64Request(), "cs-1", new CardDetails("4111111111111111", "123", 7, 2030, "A B", ""),
                ConsentType.NONE, events::add);
        awaitEvents(events, 2);

        JsonObject variables = requests.get("saveCard").getAsJsonObject("variables");
        assertEquals("4111111111111111", variables.get("cardNumber").getAsString());
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        assertEquals(new Response.Complete<>("tok-new"), events.get(1));
    }

    @Test
    public void aSavedCardPaymentOpensTheBanksPageAndEndsWithTheRedirectsResult() throws Exception {
        answers.put("PayWithCardMutation", "{\"data\":{\"payWithCardToken\":{\"__typename\":\"CardPayment\","
                + "\"url\":\"https://acs.bank.example/3ds/o-7\",\"message\":\"ok\",\"DPOrderNumber\":\"o-7\",\"amount\":250.0}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // Request code 42; the issuer, brand and category are passed on to the page.
        CardOps.INSTANCE.payWithSavedCard(host, 42, base64Request(), "cs-1", "321", "tok-1", ConsentType.NONE, "HDFC", "VISA", "credit");
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        CardWebViewActivity page = Robolectric.buildActivity(CardWebViewActivity.class, started.intent).setup().get();
        awaitPageLoad(page.getWebView());
        JsonObject variables = requests.get("PayWithCardMutation").getAsJsonObject("variables");
        assertEquals("tok-1", variables.get("cardToken").getAsString());
        assertEquals("321", variables.get("cvv").getAsString());
        assertEquals("https://acs.bank.example/3ds/o-7", Shadows.shadowOf(page.getWebView()).getLastLoadedUrl());

        // Hands the WebViewClient a redirect with status, orderId, amount and txnRefNo in its
        // query; txnRefNo t-9 must come back as transactionId.
        Shadows.shadowOf(page.getWebView()).getWebViewClient().shouldOverrideUrlLoading(page.getWebView(),
                "https://merchant.example/done?status=1&orderId=o-7&amount=250.0&txnRefNo=t-9");

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        JsonObject result = JsonParser.parseString(Shadows.shadowOf(page).getResultIntent().getStringExtra("result"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(1, result.get("status").getAsInt());
        assertEquals("t-9", result.get("transactionId").getAsString());
    }

    /** With the merchant's post-payment URLs in the request, only a redirect to one of them ends the payment. */
    @Test
    public void aSavedCardPaymentEndsOnlyAtTheMerchantsPostPaymentUrl() throws Exception {
        answers.put("PayWithCardMutation", "{\"data\":{\"payWithCardToken\":{\"__typename\":\"CardPayment\","
                + "\"url\":\"https://acs.bank.example/3ds/o-7\",\"message\":\"ok\",\"DPOrderNumber\":\"o-7\",\"amount\":250.0}}}");
        // The same order plus postPaymentUrl with success and failure URLs; only a redirect to one
        // of them may end the page.
        String json = "{\"merchantKey\":\"m-1\",\"accountKey\":\"a-1\",\"orderNumber\":\"o-7\",\"amount\":250.0,"
                + "\"customer\":{\"id\":\"user-9\",\"phone\":\"9999999999\"},"
                + "\"postPaymentUrl\":{\"success\":\"https://merchant.example/done\",\"failure\":\"https://merchant.example/failed\"}}";
        String request = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        CardWebViewActivity page = Robolectric.buildActivity(CardWebViewActivity.class, CardWebViewActivity.Companion.createAcsIntent(
                RuntimeEnvironment.getApplication(), request, "cs-1", "HDFC", "VISA", "credit", "tok-1", "321", ConsentType.NONE)).setup().get();
        awaitPageLoad(page.getWebView());
        WebViewClient client = Shadows.shadowOf(page.getWebView()).getWebViewClient();

        // The same query shape on the bank's own host must leave the page running.
        client.shouldOverrideUrlLoading(page.getWebView(), "https://acs.bank.example/3ds/next?status=1&orderId=o-7&amount=250.0&txnRefNo=t-1");
        assertFalse(page.isFinishing());

        client.shouldOverrideUrlLoading(page.getWebView(), "https://merchant.example/done?status=1&orderId=o-7&amount=250.0&txnRefNo=t-9");
        assertTrue(page.isFinishing());
        JsonObject result = JsonParser.parseString(Shadows.shadowOf(page).getResultIntent().getStringExtra("result"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("t-9", result.get("transactionId").getAsString());
    }

    @Test
    public void aSavedCardPaymentTheServerRefusesIsReportedAsFailedOnATurkishDevice() throws Exception {
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("tr-TR")); // lower case of I is a dotless i
        // A refusal: data null and an errors entry with no nested error object.
        answers.put("PayWithCardMutation", "{\"data\":null,\"errors\":[{\"message\":\"declined\"}]}");
        java.util.concurrent.BlockingQueue<JsonObject> events = new java.util.concurrent.LinkedBlockingQueue<>();
        // Analytics events go to an extra context on the shared GraphQL server here, and only the
        // first element of each posted events array is queued.
        server.createContext("/contentListener", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                events.add(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject());
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        // The finally block removes the context, clears the property and resets analytics even
        // when an assertion fails, because the server and property outlive this test.
        try {
            System.setProperty("alralin.analyticsUrl", "http://127.0.0.1:" + server.getAddress().getPort());
            AlraLinAnalytics.setInstance(null);
            // Loads the SDK after the property is set and the instance cleared, so its analytics
            // start against this server.
            internal.Bootstrap.Companion.load(RuntimeEnvironment.getApplication());

            CardWebViewActivity page = Robolectric.buildActivity(CardWebViewActivity.class, CardWebViewActivity.Companion.createAcsIntent(
                    RuntimeEnvironment.getApplication(), base64Request(), "cs-1", "HDFC", "VISA", "credit", "tok-1", "321", ConsentType.NONE)).setup().get();
            JsonObject status = null;
            // Polls the queue 10 ms at a time, idling the looper between polls; events other than
            // PaymentStatus are dropped.
            for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && status == null; ) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                JsonObject event = events.poll(10, java.util.concurrent.TimeUnit.MILLISECONDS);
                status = event != null && event.get("name").getAsString().equals("PaymentStatus") ? event : null;
            }
            assertTrue(page.isFinishing());
            // paymentStatus must be the literal fail under the tr-TR default locale.
            assertEquals("fail", status.getAsJsonObject("params").get("paymentStatus").getAsString());
        } finally {
            server.removeContext("/contentListener");
            System.clearProperty("alralin.analyticsUrl");
            AlraLinAnalytics.setInstance(null);
        }
    }

    /** Pays with a saved card on a bank page that the OTP config's pages (JSON objects, comma-separated) may name, and answers the page's check for its OTP fields. */
    private static CardWebViewActivity cardOtpPage(boolean autoSubmit, String paymentPages) throws Exception {
        // The pay answer's url is the OTP page that each caller's urlRegex is written to match.
        answers.put("PayWithCardMutation", "{\"data\":{\"payWithCardToken\":{\"__typename\":\"CardPayment\","
                + "\"url\":\"https://acs.bank.example/otp/1\",\"message\":\"ok\",\"DPOrderNumber\":\"o-7\",\"amount\":250.0}}}");
        // paymentPages is spliced in as raw JSON, so callers pass objects joined by commas, and
        // autoSubmit is written as a JSON boolean.
        answers.put("getOTPReadConfig", "{\"data\":{\"otpReadConfig\":{\"__typename\":\"OTPReadConfig\",\"autoReadOTP\":true,"
                + "\"autoSubmitOTP\":" + autoSubmit + ",\"otpSubmitTimeInSeconds\":5,\"paymentPages\":[" + paymentPages + "]}}}");
        CardWebViewActivity page = Robolectric.buildActivity(CardWebViewActivity.class, CardWebViewActivity.Companion.createAcsIntent(
                RuntimeEnvironment.getApplication(), base64Request(), "cs-1", "HDFC", "VISA", "credit", "tok-1", "321", ConsentType.NONE)).setup().get();
        WebViewClient client = Shadows.shadowOf(page.getWebView()).getWebViewClient();

        // Each load of the bank's page is checked against the config once it has arrived.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                Shadows.shadowOf(page.getWebView()).getLastEvaluatedJavascript() == null; ) {
            // onPageFinished is fed again on every pass until some script has been evaluated on
            // the WebView, or 60 s pass.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            client.onPageFinished(page.getWebView(), "https://acs.bank.example/otp/1");
            Thread.sleep(10);
        }
        // The evaluated script is the probe that asks the page whether its OTP elements exist.
        assertTrue(Shadows.shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("elementsExist"));
        Object bridge = Shadows.shadowOf(page.getWebView()).getJavascriptInterface("JSInterface");
        Method elementsExist = bridge.getClass().getDeclaredMethod("elementsExist", String.class, String.class, String.class);
        elementsExist.setAccessible(true);
        // Answers the probe with true for each of its three elements, then idles so the page can
        // act on it.
        elementsExist.invoke(bridge, "true", "true", "true");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        return page;
    }

    /** Pays with a saved card on a bank page the OTP config names; answers the sheet that page opens to read the SMS. */
    private static AutoOtpReadBottomSheet otpSheet(boolean autoSubmit) throws Exception {
        // Both SMS permissions are granted up front, before the page opens its reading sheet.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        // urlRegex matches the OTP page; an SMS counts only from a sender matching BANK, with a
        // body matching OTP and a six-digit code.
        CardWebViewActivity page = cardOtpPage(autoSubmit, "{\"__typename\":\"PaymentPage\",\"issuer\":\"HDFC\","
                + "\"urlRegex\":\"acs\\\\.bank\\\\.example/otp\",\"otpInput\":\"document.getElementById('otp')\","
                + "\"submitButton\":\"document.getElementById('go')\",\"resendLink\":\"document.getElementById('re')\","
                + "\"senderRegex\":\"BANK\",\"messageBodyRegex\":\"OTP\",\"otpRegex\":\"[0-9]{6}\",\"showResendButton\":true,"
                + "\"timer\":30,\"disableURLScan\":false,\"resendLimit\":2}");
        // The page adds the sheet under the tag AORBS; the lookup answers null when no sheet was
        // added.
        return (AutoOtpReadBottomSheet) page.getSupportFragmentManager().findFragmentByTag("AORBS");
    }

    @Test
    public void anOtpSmsIsTypedIntoTheBanksPageFromTheAutoReadSheet() throws Exception {
        AutoOtpReadBottomSheet sheet = otpSheet(false);
        CardWebViewActivity page = (CardWebViewActivity) sheet.requireActivity();
        // Another sender's code, and the bank's message without a six-digit code, are not taken as the OTP.
        sheet.onSmsReceived("AD-SHOP", "111111 is your OTP");
        sheet.onSmsReceived("AD-BANK", "Your OTP follows");
        // getOtpValue must give an empty string while no code has been taken.
        assertEquals("", com.alralin.cards.otp.OTPHelperView.getOtpValue(sheet.requireView().findViewById(shared.R.id.otp_view)));
        // 482913 passes the sender, body and six-digit patterns, and the submit tap then sends it
        // to the page.
        sheet.onSmsReceived("AD-BANK", "482913 is your OTP for the payment");
        sheet.requireView().findViewById(shared.R.id.submit_otp).performClick();

        String script = Shadows.shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        // The script must end by passing '482913' to the page's submit snippet.
        assertTrue(script, script.contains("document.getElementById('go')") && script.endsWith("('482913');"));
    }

    @Test
    public void anAutoSubmitCancelledAfterTheOtpCameTwiceSubmitsNothingAndShowsNoSubmitWhileCounting() throws Exception {
        AutoOtpReadBottomSheet sheet = otpSheet(true);
        WebView bankPage = ((CardWebViewActivity) sheet.requireActivity()).getWebView();
        sheet.onSmsReceived("AD-BANK", "482913 is your OTP for the payment");
        // The same SMS delivered twice in a row.
        sheet.onSmsReceived("AD-BANK", "482913 is your OTP for the payment");
        // While the OTP counts down to its own submit, the sheet offers only its cancel.
        assertFalse(sheet.requireView().findViewById(shared.R.id.submit_otp).isShown());

        // A long click on the cancel control must stop the countdown.
        sheet.requireView().findViewById(shared.R.id.btn_cancel_auto_submit).performLongClick();
        // idleFor moves the looper clock 10 s forward, past the 5 s otpSubmitTimeInSeconds, so a
        // countdown not cancelled would have submitted by now.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        String script = Shadows.shadowOf(bankPage).getLastEvaluatedJavascript();
        assertFalse(script, script.endsWith("('482913');"));
    }

    @Test
    public void backLeavesTheCardPagesOtpSheetUp() throws Exception {
        AutoOtpReadBottomSheet sheet = otpSheet(false);
        // Back is sent to the dialog directly, as a system back press would be.
        sheet.requireDialog().onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded() && sheet.requireDialog().isShowing());
    }

    /** Pays by net banking at a bank whose login page the config names; returns the bank's page once its login fields are checked. */
    private static NetBankingWebViewActivity netBankingLoginPage() throws Exception {
        // Login assist on and OTP reading off, with one page whose login regex matches the order's
        // URL and which names the customer ID, password and login button fields but no checkpoint
        // page.
        return netBankingPage("https://netbanking.bank.example/login/o-7", "{\"data\":{\"netBankingConfig\":{\"__typename\":\"NetBankingConfig\",\"loginAssist\":true,"
                + "\"autoReadOTP\":false,\"autoSubmitOTP\":false,\"otpSubmitTimeInSeconds\":5,\"netBankingPaymentPages\":[{"
                + "\"__typename\":\"NetBankingPaymentPage\",\"bankName\":\"HDFC\",\"otpUrlRegex\":null,\"otpInputField\":null,"
                + "\"otpSubmitButton\":null,\"otpResendLink\":null,\"otpSenderRegex\":null,\"messageBodyRegex\":null,\"otpRegex\":null,"
                + "\"showResendButton\":false,\"timer\":null,\"disableURLScan\":false,\"resendLimit\":null,"
                + "\"loginButton\":\"document.getElementById('login')\",\"customerIdInputField\":\"document.getElementById('cid')\","
                + "\"passwordInputField\":\"document.getElementById('pwd')\",\"loginPageUrlRegex\":\"bank\\\\.example/login\","
                + "\"checkpointPageUrlRegex\":null}]}}}");
    }

    /** Pays by net banking with the given net-banking config; returns the bank's page (the order's url) once a page the config names is checked. */
    private static NetBankingWebViewActivity netBankingPage(String orderUrl, String config) throws Exception {
        // The order URL is spliced into the answer as it stands, and config is the whole
        // getNetBankingConfig answer body.
        answers.put("createNetbankingOrder", "{\"data\":{\"createNetbankingOrder\":{\"__typename\":\"NetbankingOrder\","
                + "\"url\":\"" + orderUrl + "\"}}}");
        answers.put("getNetBankingConfig", config);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // Bank code HDFC and request code 51.
        NetBankingOps.INSTANCE.payWithBank(host, base64Request(), "cs-1", "HDFC", 51);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(51, started.requestCode);
        NetBankingWebViewActivity page = Robolectric.buildActivity(NetBankingWebViewActivity.class, started.intent).setup().get();
        WebViewClient client = Shadows.shadowOf(page.getWebView()).getWebViewClient();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                Shadows.shadowOf(page.getWebView()).getLastEvaluatedJavascript() == null; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // onPageFinished is fed only once a URL has loaded, with that last loaded URL, on
            // every pass until a script has been evaluated.
            if (Shadows.shadowOf(page.getWebView()).getLastLoadedUrl() != null) {
                client.onPageFinished(page.getWebView(), Shadows.shadowOf(page.getWebView()).getLastLoadedUrl());
            }
            Thread.sleep(10);
        }
        return page;
    }

    @Test
    public void aNetBankingPaymentOpensTheBanksPageAssistsTheLoginRememberingTheIdAndEndsWithThePagesResult() throws Exception {
        NetBankingWebViewActivity page = netBankingLoginPage();
        // The bank code goes out as the order's token variable.
        assertEquals("HDFC", requests.get("createNetbankingOrder").getAsJsonObject("variables").get("token").getAsString());
        assertEquals("https://netbanking.bank.example/login/o-7", Shadows.shadowOf(page.getWebView()).getLastLoadedUrl());
        assertTrue(Shadows.shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("loginElementsExist"));

        Object bridge = Shadows.shadowOf(page.getWebView()).getJavascriptInterface("JSInterface");
        Method loginElementsExist = bridge.getClass().getDeclaredMethod("loginElementsExist", String.class, String.class, String.class);
        // The login fields are reported found, so the assist panel must become visible.
        loginElementsExist.invoke(bridge, "true", "true", "true");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, page.getSignupData().container.getVisibility());
        // The customer ID is kept at the bank's checkpoint unless the user unticks Remember.
        assertTrue(page.getSignupData().passwordCheck.isChecked());

        Method onPaymentComplete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        // transactionId nb-3 in the page's JSON must come back in the result's data.
        onPaymentComplete.invoke(bridge, "{\"status\":1,\"orderId\":\"o-7\",\"amount\":250.0,\"transactionId\":\"nb-3\"}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        JsonObject result = JsonParser.parseString(Shadows.shadowOf(page).getResultIntent().getStringExtra("result"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("nb-3", result.get("transactionId").getAsString());
    }

    /** The password typed on the bank's page shows in the login-assist panel and is cleared at the page's login; the page's script calls in on the WebView's bridge thread, the panel is changed on the main thread. */
    @Test
    public void thePasswordTypedOnTheBanksPageShowsInTheAssistPanelUntilLogin() throws Exception {
        NetBankingWebViewActivity page = netBankingLoginPage();
        Object bridge = Shadows.shadowOf(page.getWebView()).getJavascriptInterface("JSInterface");
        bridge.getClass().getDeclaredMethod("loginElementsExist", String.class, String.class, String.class).invoke(bridge, "true", "true", "true");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new CopyOnWriteArrayList<>();
        // Records every text change, tagged by whether it ran on the main looper's thread.
        page.getPasswordData().passwordInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) {
                shown.add((Looper.myLooper() == Looper.getMainLooper() ? "main:" : "other:") + s);
            }
        });

        // The bridge calls run on a plain thread the test starts, and join waits for both of them
        // to return.
        Thread bridgeThread = new Thread(() -> {
            try {
                bridge.getClass().getDeclaredMethod("onInputFieldTextChanged", String.class, String.class).invoke(bridge, "s3cret", "PASSWORD_INPUT");
                bridge.getClass().getDeclaredMethod("onWebPageButtonClicked", String.class).invoke(bridge, "SUBMIT");
            } catch (Throwable t) {
                // A reflective failure is recorded in shown, so it surfaces in the final assertion
                // instead of being lost on the other thread.
                shown.add(t.toString());
            }
        });
        bridgeThread.start();
        bridgeThread.join(60_000);
        // Pumps the looper until two changes are recorded: the password set, then cleared.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && shown.size() < 2; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Both changes ran on the main thread: the typed password first, then an empty field after
        // the SUBMIT click.
        assertEquals(java.util.Arrays.asList("main:s3cret", "main:"), shown);
    }

    /** The payment screen in a Material-themed activity, as the card flow's activity shows it. */
    private static <F extends Fragment> F show(F fragment) {
        // The theme is set on the activity before setup, so it applies when the content inflates.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        // commitNow adds the fragment synchronously, so its view exists when show returns.
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aNewCardTypedOnTheAddCardScreenIsPaidAndSavedOnTheBanksPage() throws Exception {
        answers.put("payAndSaveCardMutation", "{\"data\":{\"payAndSaveCard\":{\"__typename\":\"CardPayment\","
                + "\"url\":\"https://acs.bank.example/3ds/o-7\",\"message\":\"ok\",\"DPOrderNumber\":\"o-7\",\"amount\":250.0}}}");
        // createAddCard with request code 42, which must reach the bank page's start.
        AddCardFragment fragment = show(ScreenFactory.createAddCard(base64Request(), "cs-1", 42));

        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cardNumber)).setText("4111111111111111");
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.validityNumber)).setText("12/30");
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cvvNumber)).setText("123");
        fragment.requireView().findViewById(com.lib.dreampay.R.id.addCard).performClick();

        ShadowActivity.IntentForResult started = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        assertEquals(CardWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        CardWebViewActivity page = Robolectric.buildActivity(CardWebViewActivity.class, started.intent).setup().get();
        awaitPageLoad(page.getWebView());
        JsonObject variables = requests.get("payAndSaveCardMutation").getAsJsonObject("variables");
        // Spaces are removed before comparing, so a grouped number still matches.
        assertEquals("4111111111111111", variables.get("cardNumber").getAsString().replace(" ", ""));
        assertEquals("123", variables.get("cvv").getAsString());
        assertEquals("https://acs.bank.example/3ds/o-7", Shadows.shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    /** Pay is off on the empty screen; a card expiring this month can be paid, and a digit typed past its full expiry or a 4-digit CVV is not taken; pay stays off for last month's expiry or a short CVV. */
    @Test
    public void theAddCardScreenOpensWithPayOffAndRefusesAnExpiredDateOrAShortCvv() {
        AddCardFragment fragment = show(ScreenFactory.createAddCard(base64Request(), "cs-1", 42));
        EditText number = fragment.requireView().findViewById(com.lib.dreampay.R.id.cardNumber);
        EditText expiry = fragment.requireView().findViewById(com.lib.dreampay.R.id.validityNumber);
        EditText cvv = fragment.requireView().findViewById(com.lib.dreampay.R.id.cvvNumber);
        View pay = fragment.requireView().findViewById(com.lib.dreampay.R.id.addCard);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1, and year % 100 keeps two digits: month index
        // 0 formats as 01. Locale.ROOT keeps ASCII digits under any default locale.
        String thisMonth = String.format(java.util.Locale.ROOT, "%02d/%02d", now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.YEAR) % 100);
        // Steps back one month; in January, Calendar.add moves the year back too.
        now.add(java.util.Calendar.MONTH, -1);
        String lastMonth = String.format(java.util.Locale.ROOT, "%02d/%02d", now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.YEAR) % 100);

        assertFalse(pay.isEnabled());
        number.setText("4111111111111111");
        expiry.setText(thisMonth);
        cvv.setText("123");
        assertTrue(pay.isEnabled());
        // A digit typed after a full MM/YY is refused, so the text stays at thisMonth.
        expiry.append("1");
        // Two digits offered after 123 and only one taken: the field stops at four.
        cvv.append("45");
        assertEquals(thisMonth, expiry.getText().toString());
        assertEquals("1234", cvv.getText().toString());
        assertTrue(pay.isEnabled());
        expiry.setText(lastMonth);
        assertFalse(pay.isEnabled());
        expiry.setText(thisMonth);
        // A two-digit CVV is too short, so pay goes off.
        cvv.setText("12");
        assertFalse(pay.isEnabled());
    }

    /** An expiry pasted as four digits gets its slash and counts as the valid date it shows; month 00 is no month. */
    @Test
    public void anExpiryPastedAsFourDigitsIsSlashedAndLetsThePayButtonOnButNotForMonth00() {
        AddCardFragment fragment = show(ScreenFactory.createAddCard(base64Request(), "cs-1", 42));
        EditText expiry = fragment.requireView().findViewById(com.lib.dreampay.R.id.validityNumber);
        // A year ahead keeps the date valid whatever the current month.
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.YEAR, 1);
        String month = String.format(java.util.Locale.ROOT, "%02d", next.get(java.util.Calendar.MONTH) + 1);
        String year = String.format(java.util.Locale.ROOT, "%02d", next.get(java.util.Calendar.YEAR) % 100);

        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cardNumber)).setText("4111111111111111");
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cvvNumber)).setText("123");
        // Four digits with no slash, as a paste would give.
        expiry.setText(month + year);

        assertEquals(month + "/" + year, expiry.getText().toString());
        assertTrue(fragment.requireView().findViewById(com.lib.dreampay.R.id.addCard).isEnabled());
        // Cleared first, so the formatter starts from an empty field.
        expiry.setText("");
        // Month 00 still gets its slash but is not a valid month, so pay stays off.
        expiry.setText("00" + year);
        assertEquals("00/" + year, expiry.getText().toString());
        assertFalse(fragment.requireView().findViewById(com.lib.dreampay.R.id.addCard).isEnabled());
    }

    @Test
    public void theCardFlowOpensItsActivityWithTheAddCardScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardFacade.launchCard(host, 42, base64Request(), "cs-1");

        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        CardActivity card = Robolectric.buildActivity(CardActivity.class, started.intent).setup().get();
        // Idles so the activity's fragment transaction has run before the lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(card.findViewById(com.lib.dreampay.R.id.addCard) instanceof com.google.android.material.button.MaterialButton);
    }

    /** A rotation keeps the card flow's add-card screen, and the number typed on it. */
    @Test
    public void theCardNumberTypedOnTheCardFlowsScreenOutlivesARotation() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardFacade.launchCard(host, 42, base64Request(), "cs-1");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<CardActivity> card = Robolectric.buildActivity(CardActivity.class, intent).setup();
        ((EditText) card.get().findViewById(com.lib.dreampay.R.id.cardNumber)).setText("4111111111111111");

        // recreate goes through a full destroy and create, so the number must come back through
        // saved state.
        card.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EditText number = card.get().findViewById(com.lib.dreampay.R.id.cardNumber);
        assertEquals("4111111111111111", number.getText().toString().replace(" ", ""));
    }

    /** A card asking for explicit consent but with no consent sheet to show is paid with the box left unticked. */
    @Test
    public void theCvvScreenPaysAnExplicitConsentCardThatHasNoConsentSheet() throws Exception {
        // SAVED_CARD with consentType swapped from NONE to EXPLICIT.
        answers.put("GetSavedCardDetailQuery", SAVED_CARD.replace("\"consentType\":\"NONE\"", "\"consentType\":\"EXPLICIT\""));
        CvvFragment fragment = show(ScreenFactory.createCvv(base64Request(), "cs-1", 42, "tok-1", false, false, 3));
        TextView label = fragment.requireView().findViewById(com.lib.dreampay.R.id.cardLabel);
        // Waits for the card label's text, the sign that the saved card has loaded.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && label.getText().length() == 0; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cvvInput)).setText("321");
        fragment.requireView().findViewById(com.lib.dreampay.R.id.payButton).performClick();

        ShadowActivity.IntentForResult started = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        assertEquals(CardWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void theCvvScreenPaysWithTheSavedCardAndTheCvvTyped() throws Exception {
        answers.put("GetSavedCardDetailQuery", SAVED_CARD);
        answers.put("PayWithCardMutation", "{\"data\":{\"payWithCardToken\":{\"__typename\":\"CardPayment\","
                + "\"url\":\"https://acs.bank.example/3ds/o-7\",\"message\":\"ok\",\"DPOrderNumber\":\"o-7\",\"amount\":250.0}}}");
        CvvFragment fragment = show(ScreenFactory.createCvv(base64Request(), "cs-1", 42, "tok-1", false, false, 3));
        TextView label = fragment.requireView().findViewById(com.lib.dreampay.R.id.cardLabel);
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && label.getText().length() == 0; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The issuer and category of SAVED_CARD make up the label.
        assertEquals("HDFC Credit Card", label.getText().toString());

        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cvvInput)).setText("321");
        fragment.requireView().findViewById(com.lib.dreampay.R.id.payButton).performClick();

        ShadowActivity.IntentForResult started = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        CardWebViewActivity page = Robolectric.buildActivity(CardWebViewActivity.class, started.intent).setup().get();
        awaitPageLoad(page.getWebView());
        JsonObject variables = requests.get("PayWithCardMutation").getAsJsonObject("variables");
        assertEquals("tok-1", variables.get("cardToken").getAsString());
        assertEquals("321", variables.get("cvv").getAsString());
        assertEquals("https://acs.bank.example/3ds/o-7", Shadows.shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    /**
     * The card screens' errors show as their first commit's calls write them, showMessage(view, no
     * title, message, not a success): util.showSnackbar's snackbar on the screen, not a Toast.
     * The CVV screen's pay tap (its button listens once the card has loaded) with a short CVV:
     */
    @Test
    public void aShortCvvShowsItsErrorInASnackbarOnTheCvvScreen() throws Exception {
        answers.put("GetSavedCardDetailQuery", SAVED_CARD);
        CvvFragment fragment = show(ScreenFactory.createCvv(base64Request(), "cs-1", 42, "tok-1", false, false, 3));
        TextView label = fragment.requireView().findViewById(com.lib.dreampay.R.id.cardLabel);
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && label.getText().length() == 0; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cvvInput)).setText("12");
        fragment.requireView().findViewById(com.lib.dreampay.R.id.payButton).performClick();

        // The expected text is read from the string resource, so the check holds in any resource
        // language.
        String error = fragment.getString(com.lib.dreampay.R.string.dpay_cvv_error);
        List<String> shown = awaitSnackbar(fragment, error);
        assertTrue(shown.toString(), shown.contains(error));
    }

    /** ... and the add-card screen's save that the server refuses. */
    @Test
    public void aCardTheServerRefusesToSaveShowsItsErrorInASnackbarOnTheAddCardScreen() throws Exception {
        answers.put("saveCard", "{\"data\":null,\"errors\":[{\"message\":\"failed\","
                + "\"error\":{\"code\":\"PE500\",\"message\":\"Vault down\"}}]}");
        // createAddCard without a request code, the save-only screen.
        AddCardFragment fragment = show(ScreenFactory.createAddCard(base64Request(), "cs-1"));
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cardNumber)).setText("4111111111111111");
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.validityNumber)).setText("12/30");
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cvvNumber)).setText("123");
        fragment.requireView().findViewById(com.lib.dreampay.R.id.addCard).performClick();

        // The server's own description is not shown; this generic message is.
        String error = "Something went wrong, please try again";
        List<String> shown = awaitSnackbar(fragment, error);
        assertTrue(shown.toString(), shown.contains(error));
    }

    /** Paying with a card whose bank the BIN's health marks down shows the down-health sheet; back leaves it up. */
    @Test
    public void backLeavesTheAddCardScreensDownHealthSheetUp() throws Exception {
        // The BIN's health marks payment disabled.
        answers.put("cardBinDetails", "{\"data\":{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\","
                + "\"issuer\":\"HDFC\",\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],\"validLength\":[16],"
                + "\"artwork\":[]},\"health\":{\"__typename\":\"Health\",\"message\":\"HDFC is down\",\"disablePayment\":true}}}}");
        AddCardFragment fragment = show(ScreenFactory.createAddCard(base64Request(), "cs-1", 42));
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cardNumber)).setText("4111111111111111");
        TextView health = fragment.requireView().findViewById(com.lib.dreampay.R.id.health_message);
        // Waits for the health message, the sign that the BIN answer has reached the screen.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && health.getText().length() == 0; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.validityNumber)).setText("12/30");
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cvvNumber)).setText("123");
        fragment.requireView().findViewById(com.lib.dreampay.R.id.addCard).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The sheet is in the fragment's child manager, under a tag equal to its class name.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                fragment.getChildFragmentManager().findFragmentByTag("com.alralin.ui.DPayBottomSheet");
        sheet.requireDialog().onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded() && sheet.requireDialog().isShowing());
    }

    /** A card number typed after the expiry and CVV, whose BIN the server blocks while its bank is down, leaves pay off. */
    @Test
    public void aCardNumberTypedLastWhoseBankIsBlockedLeavesPayOff() throws Exception {
        // The same BIN answer plus a down-health policy with shouldBlock true.
        answers.put("cardBinDetails", "{\"data\":{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\","
                + "\"issuer\":\"HDFC\",\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],\"validLength\":[16],"
                + "\"artwork\":[]},\"health\":{\"__typename\":\"Health\",\"message\":\"HDFC is down\",\"disablePayment\":true},"
                + "\"downHealthPolicy\":{\"__typename\":\"DownHealthPolicy\",\"shouldBlock\":true}}}}");
        AddCardFragment fragment = show(ScreenFactory.createAddCard(base64Request(), "cs-1", 42));
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.validityNumber)).setText("12/30");
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cvvNumber)).setText("123");
        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.cardNumber)).setText("4111111111111111");
        TextView health = fragment.requireView().findViewById(com.lib.dreampay.R.id.health_message);
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && health.getText().length() == 0; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("HDFC is down", health.getText().toString());
        // Expiry, CVV and number are all filled, yet pay must stay off while the BIN is blocked.
        assertFalse(fragment.requireView().findViewById(com.lib.dreampay.R.id.addCard).isEnabled());
    }

    /** Runs the main looper until a snackbar on the fragment's screen shows the text; answers the texts shown. */
    private static List<String> awaitSnackbar(Fragment fragment, String text) throws InterruptedException {
        // Each pass clears the list and collects the texts again from the whole decor view, so the
        // answer is what showed on the last pass.
        List<String> shown = new java.util.ArrayList<>();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !shown.contains(text); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            shown.clear();
            snackbarTexts(fragment.requireActivity().getWindow().getDecorView(), shown);
        }
        return shown;
    }

    /**
     * Walks the view tree depth-first; a SnackbarContentLayout adds its message text and is not
     * descended into.
     */
    private static void snackbarTexts(View view, List<String> out) {
        if (view instanceof com.google.android.material.snackbar.SnackbarContentLayout) {
            out.add(((com.google.android.material.snackbar.SnackbarContentLayout) view).getMessageView().getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                snackbarTexts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Pumps the looper until the fragment in fragment_container is of the given class or the
     * screen finishes, up to 60 s; it answers the last fragment found there, which may be another
     * step or null.
     */
    private static Fragment waitFor(FragmentActivity screen, Class<?> step) throws InterruptedException {
        Fragment shown = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                !step.isInstance(shown) && !screen.isFinishing(); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            shown = screen.getSupportFragmentManager().findFragmentById(com.lib.dreampay.R.id.fragment_container);
            Thread.sleep(10);
        }
        return shown;
    }

    @Test
    public void aPaytmWalletsOtpIsSentToTheCustomersNumberAndVerifiedWithTheTokenAnswered() throws Exception {
        answers.put("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\","
                + "\"status\":\"SENT\",\"validateToken\":\"vt-1\"}}}");
        answers.put("WalletOtpValidateMutation", "{\"data\":{\"walletOtpValidate\":{\"__typename\":\"WalletOtpValidate\","
                + "\"isLinked\":true,\"balance\":80.0,\"paymentPartnerMeta\":null}}}");
        // The analytics instance is reset before the screens start.
        AlraLinAnalytics.setInstance(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        WalletActions.link(host, 5, base64Request(), "cs-1", Wallet.PAYTM, false);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        WalletLinkActivity screen = Robolectric.buildActivity(WalletLinkActivity.class, started.intent).setup().get();
        View credential = waitFor(screen, WalletCredentialInputFragment.class).requireView();
        // No spinner while the screen waits for the customer to tap proceed.
        assertEquals(View.INVISIBLE, credential.findViewById(com.lib.dreampay.R.id.progressBar).getVisibility());
        credential.findViewById(com.lib.dreampay.R.id.action_proceed).performClick();

        // The verify step follows the send answer, whose token vt-1 must go back with the code.
        Fragment verify = waitFor(screen, WalletVerifyInputFragment.class);
        JsonObject sent = requests.get("WalletSendOtpMutation").getAsJsonObject("variables");
        assertEquals("9999999999", sent.getAsJsonObject("customer").get("phone").getAsString());
        assertEquals("PAYTM", sent.get("walletName").getAsString());
        ((TextInputLayout) verify.requireView().findViewById(com.lib.dreampay.R.id.otp_layout)).getEditText().setText("123456");
        verify.requireView().findViewById(com.lib.dreampay.R.id.verify_button).performClick();
        // The validate request is recorded on the server's thread, so the test polls requests for
        // it.
        awaitRequest("WalletOtpValidateMutation");

        JsonObject validated = requests.get("WalletOtpValidateMutation").getAsJsonObject("variables");
        assertEquals("123456", validated.get("otp").getAsString());
        assertEquals("vt-1", validated.get("validateToken").getAsString());
        assertEquals("PAYTM", validated.get("walletName").getAsString());
    }

    /** LazyPay started from a host screen under request code 6, its number step passed (the payment started as lp-1). */
    private ActivityController<PayLaterActivity> lazyPayPastItsNumberStep() throws Exception {
        // Initiation answers lp-1, the reference the OTP step later pays with.
        answers.put("bnplInitiatePayment", "{\"data\":{\"bnplInitiatePayment\":{\"__typename\":\"BnplInitiatePayment\","
                + "\"txnRefNo\":\"lp-1\",\"dueDate\":\"5 Jan\"}}}");
        AlraLinAnalytics.setInstance(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 6 with an empty list.
        PayLaterHelper.startPayLater(host, 6, base64Request(), "cs-1", new java.util.ArrayList<>(), PayLaterEnum.LAZY_PAY);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(6, started.requestCode);
        ActivityController<PayLaterActivity> controller = Robolectric.buildActivity(PayLaterActivity.class, started.intent).setup();
        waitFor(controller.get(), PayLaterCredentialInputFragment.class).requireView().findViewById(com.lib.dreampay.R.id.action_proceed).performClick();
        return controller;
    }

    /** A dark-mode change on the OTP step keeps the step (the payment is not started again). */
    @Test
    public void aLazyPayPaymentIsPaidWithTheOtpOfThePaymentTheNumberStepStartedThroughADarkModeChange() throws Exception {
        requests.remove("bnplInitiatePayment");
        requests.remove("bnplPayWithOtp");
        answers.put("bnplPayWithOtp", "{\"data\":{\"bnplPayWithOtp\":{\"__typename\":\"BnplPayWithOtp\","
                + "\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"o-7\",\"amount\":250.0}}}}");
        ActivityController<PayLaterActivity> controller = lazyPayPastItsNumberStep();
        PayLaterActivity screen = controller.get();

        Fragment verify = waitFor(screen, PayLaterVerifyInputFragment.class);
        // +night adds the night qualifier, a dark-mode configuration change.
        RuntimeEnvironment.setQualifiers("+night");
        // The same activity after the change means it took it without being recreated.
        assertSame(screen, controller.configurationChange().get());
        assertTrue(verify + " " + requests.keySet(), verify instanceof PayLaterVerifyInputFragment);
        assertEquals("LAZYPAY", requests.get("bnplInitiatePayment").getAsJsonObject("variables").get("bnplName").getAsString());
        ((TextInputLayout) verify.requireView().findViewById(com.lib.dreampay.R.id.otp_layout)).getEditText().setText("4321");
        verify.requireView().findViewById(com.lib.dreampay.R.id.verify_button).performClick();
        awaitRequest("bnplPayWithOtp");

        JsonObject paid = requests.get("bnplPayWithOtp").getAsJsonObject("variables");
        assertEquals("4321", paid.get("otp").getAsString());
        // The OTP step must pay with lp-1, the reference from the initiation before the change.
        assertEquals("lp-1", paid.get("txnRefNo").getAsString());
    }

    /** A resend with no attempts left makes the customer wait in minutes, and the wait says so. */
    @Test
    public void aLazyPayResendWithNoAttemptsLeftCountsTheWaitInMinutes() throws Exception {
        // attemptsRemaining 0: the wait must be shown in minutes.
        answers.put("bnplInitiatePaymentResendOtp", "{\"data\":{\"bnplInitiatePaymentResendOtp\":{\"__typename\":\"Resend\","
                + "\"status\":true,\"attemptsRemaining\":0}}}");
        View verify = waitFor(lazyPayPastItsNumberStep().get(), PayLaterVerifyInputFragment.class).requireView();

        verify.findViewById(com.lib.dreampay.R.id.resend_button).performClick();
        TextView timer = verify.findViewById(com.lib.dreampay.R.id.timer_text);
        // Waits for the timer text to begin with the 15-minute wait.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !timer.getText().toString().startsWith("Resend OTP in 15"); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Resend OTP in 15 min", timer.getText().toString());
    }

    /**
     * Turned to landscape on its OTP step, the onboarding screen keeps the step (no second OTP is sent);
     * Continue stays off until the OTP has its six digits.
     */
    @Test
    public void theOnboardingOtpIsSentToTheCustomersNumberKeptThroughARotationAndValidatedWithTheUsersKyc() throws Exception {
        requests.remove("WalletSendOtpMutation");
        requests.remove("walletValidateOtpWithKyc");
        answers.put("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\","
                + "\"status\":\"SENT\",\"validateToken\":\"vt-3\"}}}");
        AlraLinAnalytics.setInstance(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        WalletActions.startOnboarding(host, 8, base64Request(), "cs-1", new com.alralin.commons.wallets.DreamXWalletInfo(
                new com.alralin.commons.wallets.KycInfo("ABCDE1234F", "Asha", "Rao", "1990-01-01"), false, 100.0));
        ActivityController<WalletOnboardingActivity> controller = Robolectric.buildActivity(WalletOnboardingActivity.class,
                Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup();
        WalletOnboardingActivity screen = controller.get();
        Fragment otp = waitFor(screen, WalletOnboardingFragment.class);
        // The OTP is sent as the step opens; waiting for it first means the rotation below cannot
        // be what sends it.
        awaitRequest("WalletSendOtpMutation");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Configuration landscape = new Configuration(screen.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        assertSame(screen, controller.configurationChange(landscape).get());
        assertEquals("9999999999", requests.get("WalletSendOtpMutation").getAsJsonObject("variables")
                .getAsJsonObject("customer").get("phone").getAsString());
        // Typed key by key as the keyboard commits them: the OTP field takes digits only.
        android.text.Editable typed = ((TextInputLayout) otp.requireView().findViewById(com.lib.dreampay.R.id.input_otp_layout)).getEditText().getText();
        View proceed = otp.requireView().findViewById(com.lib.dreampay.R.id.action_continue);
        assertFalse(proceed.isEnabled());
        // Appends 1, 2, a, 3, 4, 5, 6 one at a time: the letter is refused, leaving the six digits
        // 123456.
        for (char key : "12a3456".toCharArray()) {
            typed.append(key);
        }
        assertTrue(proceed.isEnabled());
        proceed.performClick();
        awaitRequest("walletValidateOtpWithKyc");

        JsonObject kyc = requests.get("walletValidateOtpWithKyc").getAsJsonObject("variables");
        assertEquals("vt-3", kyc.get("validateToken").getAsString());
        // The validation must carry the token vt-3 and the six digits typed.
        assertEquals("123456", kyc.get("otp").getAsString());
    }

    /** Wallet onboarding on its OTP step with the OTP's verification in flight, as the step reports it to the screen. */
    private static ActivityController<WalletOnboardingActivity> onboardingVerifyingItsOtp() throws Exception {
        AlraLinAnalytics.setInstance(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletActions.startOnboarding(host, 10, base64Request(), "cs-1", new com.alralin.commons.wallets.DreamXWalletInfo(
                new com.alralin.commons.wallets.KycInfo("ABCDE1234F", "Asha", "Rao", "1990-01-01"), false, 100.0));
        ActivityController<WalletOnboardingActivity> controller = Robolectric.buildActivity(WalletOnboardingActivity.class,
                Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup();
        waitFor(controller.get(), WalletOnboardingFragment.class);
        // Reports a loading step with the Verifying OTP message, which puts up the loading sheet.
        controller.get().onStep(new core.OnboardingStep.Loading(true, "Verifying OTP", null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The sheet's tag is LoadingBottomSheet's class name; the lookup answers null when none is
     * shown.
     */
    private static androidx.fragment.app.DialogFragment loadingSheet(FragmentActivity screen) {
        return (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(com.alralin.ui.bottomsheets.LoadingBottomSheet.class.getName());
    }

    @Test
    public void backLeavesTheOnboardingsVerifyingSheetUpUntilTheAnswerTakesItDown() throws Exception {
        WalletOnboardingActivity screen = onboardingVerifyingItsOtp().get();
        androidx.fragment.app.DialogFragment sheet = loadingSheet(screen);
        sheet.requireDialog().onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded() && sheet.requireDialog().isShowing());

        // The verification's answer takes the sheet down (it threw when back had closed it).
        screen.onStep(new core.OnboardingStep.Loading(false, null, null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The answer's step must remove the sheet that back left up.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void anAnswerThatComesWhileTheOnboardingIsInTheBackgroundTakesItsVerifyingSheetDown() throws Exception {
        ActivityController<WalletOnboardingActivity> controller = onboardingVerifyingItsOtp();
        androidx.fragment.app.DialogFragment sheet = loadingSheet(controller.get());
        // The user leaves the app while the OTP is verified: the screen stops and its state is saved.
        controller.pause().stop();

        // The end of loading is reported while the screen is stopped; the sheet must still be gone
        // once it resumes.
        controller.get().onStep(new core.OnboardingStep.Loading(false, null, null));
        controller.start().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void anOtpSentWhileTheWalletLinkIsInTheBackgroundShowsTheOtpStepOnReturn() throws Exception {
        AlraLinAnalytics.setInstance(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletActions.link(host, 5, base64Request(), "cs-1", Wallet.PAYTM, false);
        ActivityController<WalletLinkActivity> controller = Robolectric.buildActivity(WalletLinkActivity.class,
                Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup();
        waitFor(controller.get(), WalletCredentialInputFragment.class);
        // The send answers while the user is in the messages app, waiting for the OTP.
        controller.pause().stop();

        // The sent OTP arrives while stopped; the verify step must show after start and resume.
        controller.get().onOtpSent("9999999999", "vt-1");
        controller.start().resume();
        assertTrue(waitFor(controller.get(), WalletVerifyInputFragment.class) instanceof WalletVerifyInputFragment);
    }

    @Test
    public void anOtpRequestedWhileThePayLaterScreenIsInTheBackgroundShowsTheOtpStepOnReturn() throws Exception {
        AlraLinAnalytics.setInstance(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayLaterHelper.startPayLater(host, 6, base64Request(), "cs-1", new java.util.ArrayList<>(), PayLaterEnum.LAZY_PAY);
        ActivityController<PayLaterActivity> controller = Robolectric.buildActivity(PayLaterActivity.class,
                Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup();
        waitFor(controller.get(), PayLaterCredentialInputFragment.class);
        // The payment's initiation answers while the user is in the messages app, waiting for the OTP.
        controller.pause().stop();

        // The OTP request arrives while stopped; the verify step must show after start and resume.
        controller.get().onOtpRequested("lp-1", "5 Jan");
        controller.start().resume();
        assertTrue(waitFor(controller.get(), PayLaterVerifyInputFragment.class) instanceof PayLaterVerifyInputFragment);
    }

    /** The wallet onboarding screen WalletActions.startOnboarding opens for a user with KYC details, at its first step. */
    private static WalletOnboardingActivity onboardingScreen() throws Exception {
        // The analytics instance is reset before the screens start.
        AlraLinAnalytics.setInstance(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletActions.startOnboarding(host, 9, base64Request(), "cs-1", new com.alralin.commons.wallets.DreamXWalletInfo(
                new com.alralin.commons.wallets.KycInfo("ABCDE1234F", "Asha", "Rao", "1990-01-01"), false, 100.0));
        WalletOnboardingActivity screen = Robolectric.buildActivity(WalletOnboardingActivity.class,
                Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        waitFor(screen, WalletOnboardingFragment.class);
        return screen;
    }

    /** Wallet onboarding whose wallet the server could not create; answers the retry sheet the wallet screen shows. */
    private static androidx.fragment.app.DialogFragment creatingWalletsRetrySheet() throws Exception {
        // The OTP is sent, but walletCreateOrder answers an error, so creating the wallet fails.
        answers.put("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\","
                + "\"status\":\"SENT\",\"validateToken\":\"vt-4\"}}}");
        answers.put("walletCreateOrder", "{\"data\":null,\"errors\":[{\"message\":\"failed\","
                + "\"error\":{\"code\":\"PE500\",\"message\":\"Wallet not created\"}}]}");
        WalletOnboardingActivity screen = onboardingScreen();

        // The OTP step hands the verified wallet on; the wallet screen then orders it from the server.
        screen.onStep(new core.OnboardingStep.ShowWalletDetails(new WalletDetails(Wallet.ALRALIN, true, 0.0, null, true, null, null, null, null)));
        // The creating step is the fragment that orders the wallet.
        Fragment creating = waitFor(screen, com.alralin.ui.onboarding.CreatingWalletFragment.class);
        androidx.fragment.app.DialogFragment retry = null;
        // Waits until the sheet is in the creating step's child manager and has its view.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && (retry == null || retry.getView() == null); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            retry = (androidx.fragment.app.DialogFragment) creating.getChildFragmentManager().findFragmentByTag("RetryBottomSheet");
            Thread.sleep(10);
        }
        return retry;
    }

    @Test
    public void aWalletTheServerCouldNotCreateOffersTryAgainWhichOrdersItAgain() throws Exception {
        Fragment retry = creatingWalletsRetrySheet();
        FragmentActivity screen = retry.requireActivity();
        // Forgets the first order, so awaitRequest below can only see the retried one.
        requests.remove("walletCreateOrder");
        retry.requireView().findViewById(com.lib.dreampay.R.id.btn_action_retry).performClick();

        // The tap dismisses the sheet at once.
        assertFalse(retry.isAdded());
        awaitRequest("walletCreateOrder");
        assertTrue(requests.containsKey("walletCreateOrder"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backLeavesTheOnboardingsRetrySheetUp() throws Exception {
        androidx.fragment.app.DialogFragment retry = creatingWalletsRetrySheet();
        // Back is sent to the dialog directly.
        retry.requireDialog().onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(retry.isAdded() && retry.requireDialog().isShowing());
    }

    @Test
    public void theUpiOptionsScreenOffersPayingByUpiIdAndHandsThePaymentBackToItsCaller() throws Exception {
        // Collect is available and no UPI apps are offered, so the screen is expected to reach the
        // collect step.
        answers.put("upiCollectAvailability", "{\"data\":{\"upiCollectAvailability\":{\"__typename\":\"UpiCollectAvailability\","
                + "\"isDisabled\":false,\"health\":null}}}");
        answers.put("upiIntentApps", "{\"data\":{\"upiIntentApps\":[]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        UpiHelper.startUpiOptions(host, 9, base64Request(), "cs-1");
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(9, started.requestCode);
        UPIOptionListActivity screen = Robolectric.buildActivity(UPIOptionListActivity.class, started.intent).setup().get();
        TextView title = screen.findViewById(com.lib.dreampay.R.id.toolbar_title);
        // The toolbar title shows the UPI string resource.
        assertTrue(title.isShown() && title.getText().toString().equals(screen.getString(com.lib.dreampay.R.string.dpay_upi)));
        Fragment collect = waitFor(screen, UPICollectFragment.class);
        assertTrue(collect + " " + requests.keySet(), collect instanceof UPICollectFragment);
        assertEquals("user-9", requests.get("upiCollectAvailability").getAsJsonObject("variables")
                .getAsJsonObject("customer").get("id").getAsString());
        ((EditText) collect.requireView().findViewById(com.lib.dreampay.R.id.vpa_input)).setText("joe@okbank");
        collect.requireView().findViewById(com.lib.dreampay.R.id.pay_button).performClick();

        ShadowActivity.IntentForResult page = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UpiWebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        Intent paid = new Intent().putExtra("result", "{\"data\":{\"status\":1}}");
        // The page's result comes back as RESULT_OK; the options screen must pass the same intent
        // on.
        Shadows.shadowOf(screen).receiveResult(page.intent, Activity.RESULT_OK, paid);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        // Intent does not override equals, so this holds only if the very intent received is set
        // as the result.
        assertEquals(paid, Shadows.shadowOf(screen).getResultIntent());
    }

    @Test
    public void aUpiAppPaymentOpensTheAppWithTheOrdersLinkAndEndsWithTheVerifiedPayment() throws Exception {
        answers.put("createUPIIntentOrder", "{\"data\":{\"createUPIIntentOrder\":{\"__typename\":\"UPIIntentOrder\","
                + "\"transactionRefNumber\":\"txn-8\",\"intentURL\":\"upi://pay?pa=shop@bank&tr=txn-8\"}}}");
        answers.put("verifyAndUpdateTxn", "{\"data\":{\"verifyAndUpdateTxn\":{\"__typename\":\"VerifyAndUpdateTxn\","
                + "\"status\":true,\"amount\":250.0,\"merchantOrderNumber\":\"o-7\",\"paymentResult\":" + PAID + "}}}");
        // UpiApp with an activity class, package, display name and a null last field.
        com.alralin.commons.upi.UpiApp app = new com.alralin.commons.upi.UpiApp("com.example.upi.Pay", "com.example.upi", "Example UPI", null);
        Intent intent = com.alralin.upi.UpiActivity.Companion.createUpiAppIntent(RuntimeEnvironment.getApplication(), base64Request(), "cs-1", app);
        Activity screen = Robolectric.buildActivity(com.alralin.upi.UpiActivity.class, intent).setup().get();

        ShadowActivity.IntentForResult opened = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && opened == null; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            opened = Shadows.shadowOf(screen).getNextStartedActivityForResult();
            Thread.sleep(10);
        }
        assertEquals("upi://pay?pa=shop@bank&tr=txn-8", opened.intent.getDataString());
        // The app's activity class is the target, and the order's intent URL is the data.
        assertEquals("com.example.upi.Pay", opened.intent.getComponent().getClassName());
        // The display name goes out as pspName.
        assertEquals("Example UPI", requests.get("createUPIIntentOrder").getAsJsonObject("variables").get("pspName").getAsString());

        // The app answers Status SUCCESS, which must reach verifyAndUpdateTxn inside pspResponse.
        Shadows.shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("Status", "SUCCESS"));
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !screen.isFinishing(); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        JsonObject verified = requests.get("verifyAndUpdateTxn").getAsJsonObject("variables");
        assertEquals("txn-8", verified.get("transactionRefNumber").getAsString());
        assertTrue(verified.get("pspResponse").getAsString().contains("SUCCESS"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        JsonObject result = JsonParser.parseString(Shadows.shadowOf(screen).getResultIntent().getStringExtra("result"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("t-6", result.get("transactionId").getAsString());
        assertEquals("SUCCESS", result.get("statusName").getAsString());
    }

    /** A UPI app's order reaches the SDK's analytics as the first commit's UpiPaymentInitStatus, with its reference. */
    @Test
    public void aUpiAppsOrderIsTrackedAsUpiPaymentInitStatus() throws Exception {
        answers.put("createUPIIntentOrder", "{\"data\":{\"createUPIIntentOrder\":{\"__typename\":\"UPIIntentOrder\","
                + "\"transactionRefNumber\":\"txn-8\",\"intentURL\":\"upi://pay?pa=shop@bank&tr=txn-8\"}}}");
        analyticsOnTestServer();
        com.alralin.commons.upi.UpiApp app = new com.alralin.commons.upi.UpiApp("com.example.upi.Pay", "com.example.upi", "Example UPI", null);

        Robolectric.buildActivity(com.alralin.upi.UpiActivity.class, com.alralin.upi.UpiActivity.Companion.createUpiAppIntent(
                RuntimeEnvironment.getApplication(), base64Request(), "cs-1", app)).setup();

        JsonObject params = analyticsEvent("UpiPaymentInitStatus");
        assertEquals("txn-8", params.get("txnRefNo").getAsString());
        // The intent payment is tracked as UPI_INTENT with result Success.
        assertEquals("UPI_INTENT", params.get("upiPaymentType").getAsString());
        assertEquals("Success", params.get("result").getAsString());
    }

    @Test
    public void aWalletOtpSmsIsReadOnceTheUserAllowsTheSmsPermission() throws Exception {
        requests.remove("WalletOtpValidateMutation");
        answers.put("WalletSendOtpMutation", "{\"data\":{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\","
                + "\"status\":\"SENT\",\"validateToken\":\"vt-2\"}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletActions.link(host, 5, base64Request(), "cs-1", Wallet.PAYTM, false);
        WalletLinkActivity screen = Robolectric.buildActivity(WalletLinkActivity.class,
                Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        waitFor(screen, WalletCredentialInputFragment.class).requireView().findViewById(com.lib.dreampay.R.id.action_proceed).performClick();
        Fragment verify = waitFor(screen, WalletVerifyInputFragment.class);

        // The verify step asked for SMS permissions; the test grants exactly what was asked, then
        // reports each as granted.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(screen).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        // A synthetic SMS_RECEIVED broadcast with one PDU from the SMS receiver test's helper, in
        // 3gpp format.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {com.app.dream11.SMSReceiverTest.pdu("Your Paytm OTP is 482913")});
        sms.putExtra("format", "3gpp");
        screen.sendBroadcast(sms);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        awaitRequest("WalletOtpValidateMutation");

        // The six-digit code must be taken from the message into the OTP field and sent to
        // validation.
        assertEquals("482913", ((TextInputLayout) verify.requireView().findViewById(com.lib.dreampay.R.id.otp_layout)).getEditText().getText().toString());
        assertEquals("482913", requests.get("WalletOtpValidateMutation").getAsJsonObject("variables").get("otp").getAsString());
    }

    /**
     * A card whose BIN the server answers without consent details (no consentType, no tokenisation
     * messages) leaves the add-card screen's consent note hidden, as it does for an empty message,
     * instead of showing "Note: null".
     */
    @Test
    public void aBinAnsweredWithoutConsentDetailsShowsNoConsentNoteOnTheAddCardScreen() throws Exception {
        // A BIN answer with type limits but no health or consent fields.
        answers.put("cardBinDetails", "{\"data\":{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\","
                + "\"issuer\":\"HDFC\",\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],"
                + "\"validLength\":[16],\"artwork\":[]}}}}");
        AddCardFragment fragment = show(ScreenFactory.createAddCard(base64Request(), "cs-1"));
        EditText number = fragment.requireView().findViewById(com.lib.dreampay.R.id.cardNumber);
        // The first filter's limit before the answer, to tell when the answer has changed it.
        int defaultLimit = ((android.text.InputFilter.LengthFilter) number.getFilters()[0]).getMax();
        number.setText("4111111111111111");

        // the BIN's answer has reached the screen once the field takes the card's own length
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && ((android.text.InputFilter.LengthFilter) number.getFilters()[0]).getMax() == defaultLimit; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(((android.text.InputFilter.LengthFilter) number.getFilters()[0]).getMax() != defaultLimit);
        TextView note = fragment.requireView().findViewById(com.alralin.commons.R.id.tvConsentMessage);
        // The note's text is the failure message, so a failure shows what the note would have
        // said.
        assertEquals(note.getText().toString(), View.GONE,
                fragment.requireView().findViewById(com.lib.dreampay.R.id.viewSaveCardConsent).getVisibility());
    }

    /** The new wallet's balance draws rupees large and paise small; a whole balance has no paise, so all its digits are large. */
    @Test
    public void aNewWalletsWholeBalanceShowsAllItsDigitsAtTheRupeesSize() throws Exception {
        WalletOnboardingActivity screen = onboardingScreen();

        // the wallet the server created, as the creating step hands it on
        screen.onStep(new core.OnboardingStep.ShowResult(new WalletDetails(Wallet.ALRALIN, true, 1500.0, null, true, null, null, null, null), null));
        Fragment success = waitFor(screen, com.alralin.ui.onboarding.CreateWalletSuccessFragment.class);
        android.text.Spanned balance = (android.text.Spanned) ((TextView) success.requireView()
                .findViewById(com.app.dream11Pro.R.id.tvTotalBalance)).getText();

        // 1500.0 has no paise and shows as 1,500.
        assertEquals("1,500", balance.toString());
        // 28 dp in pixels: 28 × densityDpi / 160, e.g. 28 at 160 dpi and 56 at 320 dpi.
        int rupeesSize = Math.round(28 * screen.getResources().getDisplayMetrics().densityDpi / 160f);
        for (int i = 0; i < balance.length(); i++) {
            for (android.text.style.AbsoluteSizeSpan size : balance.getSpans(i, i + 1, android.text.style.AbsoluteSizeSpan.class)) {
                // getSpans may also answer spans that only touch the range, so only spans covering
                // character i are checked.
                if (balance.getSpanStart(size) <= i && i < balance.getSpanEnd(size)) {
                    assertEquals("size at " + i, rupeesSize, size.getSize());
                }
            }
        }
    }

    /** The new wallet's benefits show as rows of the benefit row: each benefit's icon and its heading. */
    @Test
    public void aNewWalletsBenefitsShowAsRowsOfTheirIconAndHeading() throws Exception {
        WalletOnboardingActivity screen = onboardingScreen();

        // Metadata with one section holding one subsection: an icon and the heading Instant
        // cashback.
        screen.onStep(new core.OnboardingStep.ShowResult(new WalletDetails(Wallet.ALRALIN, true, 1500.0, null, true, null, null, null,
                new com.alralin.commons.wallets.WalletMetaMapDetails(null, null, null, java.util.Arrays.asList(new com.alralin.commons.wallets.Section("Why this wallet",
                        java.util.Arrays.asList(new com.alralin.commons.wallets.SubSection(new com.alralin.commons.wallets.Icon("https://cdn.example/cashback.png"), "Instant cashback")))), null)), null));
        Fragment success = waitFor(screen, com.alralin.ui.onboarding.CreateWalletSuccessFragment.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The first child of the benefits list, after idling has laid it out.
        View row = ((android.view.ViewGroup) success.requireView().findViewById(com.app.dream11Pro.R.id.rvBenefits)).getChildAt(0);

        assertTrue(row.findViewById(com.app.dream11.R.id.icon) instanceof android.widget.ImageView);
        assertEquals("Instant cashback", ((TextView) row.findViewById(com.app.dream11.R.id.heading)).getText().toString());
    }

    /** A bank's OTP page whose config turns the URL scan off: the bank's next page is not scanned for another page's OTP fields while the SMS permission is being asked. */
    @Test
    public void anOtpPageWithTheUrlScanOffLeavesTheBanksNextPageUnscanned() throws Exception {
        // A template with three slots: URL regex, OTP input snippet and the disableURLScan
        // boolean.
        String otpPage = "{\"__typename\":\"NetBankingPaymentPage\",\"bankName\":\"HDFC\",\"otpUrlRegex\":\"%s\",\"otpInputField\":\"%s\","
                + "\"otpSubmitButton\":\"document.getElementById('go')\",\"otpResendLink\":null,\"otpSenderRegex\":null,\"messageBodyRegex\":null,"
                + "\"otpRegex\":null,\"showResendButton\":false,\"timer\":null,\"disableURLScan\":%s,\"resendLimit\":null,\"loginButton\":null,"
                + "\"customerIdInputField\":null,\"passwordInputField\":null,\"loginPageUrlRegex\":null,\"checkpointPageUrlRegex\":null}";
        // Two pages: the OTP page with its scan off, and a confirm page with its own code field
        // and scan on.
        NetBankingWebViewActivity page = netBankingPage("https://netbanking.bank.example/otp/o-7", "{\"data\":{\"netBankingConfig\":{\"__typename\":\"NetBankingConfig\",\"loginAssist\":false,"
                + "\"autoReadOTP\":true,\"autoSubmitOTP\":false,\"otpSubmitTimeInSeconds\":5,\"netBankingPaymentPages\":["
                + String.format(otpPage, "bank\\\\.example/otp", "document.getElementById('otp')", true) + ","
                + String.format(otpPage, "bank\\\\.example/confirm", "document.getElementById('code')", false) + "]}}}");
        WebViewClient client = Shadows.shadowOf(page.getWebView()).getWebViewClient();
        assertTrue(Shadows.shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("getElementById('otp')"));
        Object bridge = Shadows.shadowOf(page.getWebView()).getJavascriptInterface("JSInterface");
        bridge.getClass().getDeclaredMethod("elementsExist", String.class, String.class, String.class).invoke(bridge, "true", "true", "true");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The bank's next page finishes loading; the confirm entry's field must not be probed.
        client.onPageFinished(page.getWebView(), "https://netbanking.bank.example/confirm/o-7");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String script = Shadows.shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        assertFalse(script, script.contains("getElementById('code')"));
    }

    /** The card flow's bank page whose OTP config turns the URL scan off: the bank's next page is not scanned for another page's OTP fields while the SMS permission is being asked. */
    @Test
    public void aCardOtpPageWithTheUrlScanOffLeavesTheBanksNextPageUnscanned() throws Exception {
        String otpPage = "{\"__typename\":\"PaymentPage\",\"issuer\":\"HDFC\",\"urlRegex\":\"%s\",\"otpInput\":\"%s\","
                + "\"submitButton\":\"document.getElementById('go')\",\"resendLink\":\"document.getElementById('re')\","
                + "\"senderRegex\":\"BANK\",\"messageBodyRegex\":\"OTP\",\"otpRegex\":\"[0-9]{6}\",\"showResendButton\":true,"
                + "\"timer\":30,\"disableURLScan\":%s,\"resendLimit\":2}";
        // The OTP page with its scan off, and a confirm page with its own code field and scan on.
        CardWebViewActivity page = cardOtpPage(false,
                String.format(otpPage, "acs\\\\.bank\\\\.example/otp", "document.getElementById('otp')", true) + ","
                + String.format(otpPage, "acs\\\\.bank\\\\.example/confirm", "document.getElementById('code')", false));
        WebViewClient client = Shadows.shadowOf(page.getWebView()).getWebViewClient();
        // The next page finishes loading; its field must not be probed.
        client.onPageFinished(page.getWebView(), "https://acs.bank.example/confirm/1");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String script = Shadows.shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        assertFalse(script, script.contains("getElementById('code')"));
    }

    /** React's wallet list answers LAZYPAY as a wallet channel; linking or unlinking that entry is rejected once as a wallet this app can't take, as paying with it is. */
    @Test
    public void reactsLinkAndUnlinkOfAWalletChannelThisAppLacksAreRejected() {
        resumedReactHost();
        WritableNativeMap data = new WritableNativeMap();
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-1");
        data.putString("wallet", "LAZYPAY");
        List<Object> answer = new CopyOnWriteArrayList<>();

        // LINK and DELINK each reject once with the same message; neither resolves.
        D11PaymentManager.INSTANCE.handleAction("WALLET", "LINK", data, new PromiseImpl(args -> answer.add("resolved"), args -> answer.add(args[0])));
        D11PaymentManager.INSTANCE.handleAction("WALLET", "DELINK", data, new PromiseImpl(args -> answer.add("resolved"), args -> answer.add(args[0])));

        assertEquals(2, answer.size());
        // The message follows the form <wallet> Wallet channel Not supported.
        assertEquals("LAZYPAY Wallet channel Not supported", ((ReadableMap) answer.get(0)).getString("message"));
        assertEquals("LAZYPAY Wallet channel Not supported", ((ReadableMap) answer.get(1)).getString("message"));
    }

    /** The SDK's wipe forgets the customer ID a bank's page kept at its checkpoint: the next login page's assist has none to log in with. */
    @Test
    public void aWipedSdkForgetsTheCustomerIdTheBanksPageKept() throws Exception {
        NetBankingWebViewActivity first = netBankingLoginPage();
        Object bridge = Shadows.shadowOf(first.getWebView()).getJavascriptInterface("JSInterface");
        bridge.getClass().getDeclaredMethod("loginElementsExist", String.class, String.class, String.class).invoke(bridge, "true", "true", "true");
        // A customer ID is typed on the first page, before the move that keeps it.
        bridge.getClass().getDeclaredMethod("onInputFieldTextChanged", String.class, String.class).invoke(bridge, "cust-42", "CUSTOMER_ID_INPUT");
        // the config names no checkpoint page, so the bank's next page is its checkpoint
        Shadows.shadowOf(first.getWebView()).getWebViewClient().onPageFinished(first.getWebView(), "https://netbanking.bank.example/home/o-7");

        // wipe must clear what the SDK kept, that customer ID included.
        AlraLin.wipe(RuntimeEnvironment.getApplication());

        NetBankingWebViewActivity next = netBankingLoginPage();
        Object nextBridge = Shadows.shadowOf(next.getWebView()).getJavascriptInterface("JSInterface");
        nextBridge.getClass().getDeclaredMethod("loginElementsExist", String.class, String.class, String.class).invoke(nextBridge, "true", "true", "true");
        nextBridge.getClass().getDeclaredMethod("onInputFieldTextChanged", String.class, String.class).invoke(nextBridge, "s3cret", "PASSWORD_INPUT");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        next.getPasswordData().submitButton.performClick();

        String script = Shadows.shadowOf(next.getWebView()).getLastEvaluatedJavascript();
        // A script that clicks the login button would mean a kept ID was filled in; none may be.
        assertFalse(script, script.contains("button.click();"));
    }

    /** The payment gateway's saved cards come from the vault through the SDK's card facade. */
    @Test
    public void theGatewaysSavedCardsComeFromTheVault() throws Exception {
        answers.put("savedCards", "{\"data\":{\"savedCards\":[{\"__typename\":\"SavedCard\",\"token\":\"tok-3\","
                + "\"cardNumber\":\"4111 XXXX XXXX 1111\",\"expiry\":{\"__typename\":\"Expiry\",\"year\":\"2030\",\"month\":\"07\",\"isExpired\":false},"
                + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"artwork\":[]},\"issuer\":\"HDFC\",\"category\":\"CREDIT\","
                + "\"nickname\":null,\"nameOnCard\":\"A B\",\"isAvailable\":true,\"errorMessage\":null,\"promotionText\":null,\"health\":null}]}}");
        List<Object> events = new CopyOnWriteArrayList<>();

        // The gateway's card list must come from the vault through the card facade: Loading, then
        // Complete with the cards.
        new payments.PaymentGateway(() -> Runnable::run).fetchSavedCards(base64Request(), "cs-1", events::add);
        awaitEvents(events, 2);

        assertEquals(Response.Loading.INSTANCE, events.get(0));
        List<?> cards = (List<?>) ((Response.Complete<?>) events.get(1)).getData();
        assertEquals("tok-3", ((SavedCardModel) cards.get(0)).getCardToken());
    }

    /** The payment gateway's card delete (its verifyToken) removes the card from the vault through the SDK's card facade. */
    @Test
    public void theGatewaysCardDeleteRemovesTheCardFromTheVault() throws Exception {
        answers.put("deleteCard", "{\"data\":{\"deleteCard\":{\"__typename\":\"DeleteCard\",\"message\":\"Card deleted\"}}}");
        List<Object> events = new CopyOnWriteArrayList<>();

        // verifyToken deletes the card at the vault and answers Complete(true).
        new payments.PaymentGateway(() -> Runnable::run).verifyToken(base64Request(), "cs-1", "tok-3", events::add);
        awaitEvents(events, 2);

        assertEquals("tok-3", requests.get("deleteCard").getAsJsonObject("variables").get("token").getAsString());
        assertEquals(new Response.Complete<>(true), events.get(1));
    }

    /** PhonePe, once its availability was asked, pays the server's order in the PhonePe app; the app's answer is verified and the screen ends with the payment. */
    @Test
    public void aPhonePePaymentHandsTheServersOrderToPhonePeAndEndsWithTheVerifiedPayment() throws Exception {
        // Availability is asked before paying.
        new PhonePeUpiHandler<UpiAvailability>(e -> { }).startPayment(RuntimeEnvironment.getApplication(), base64Request(), "cs-1");
        // The order's base64 body must reach the app's intent unchanged, as the data extra.
        answers.put("createPhonePeOrder", "{\"data\":{\"createPhonePeOrder\":{\"__typename\":\"PhonePeOrder\",\"transactionId\":\"pp-3\","
                + "\"base64Body\":\"Ym9keQ==\",\"checksum\":\"sum###2\",\"apiEndPoint\":\"/pg/v1/pay\",\"headers\":\"{\\\"X-MERCHANT\\\":\\\"m-1\\\"}\"}}}");
        answers.put("verifyAndUpdateTxn", "{\"data\":{\"verifyAndUpdateTxn\":{\"__typename\":\"VerifyAndUpdateTxn\","
                + "\"status\":true,\"amount\":250.0,\"merchantOrderNumber\":\"o-7\",\"paymentResult\":" + PAID + "}}}");
        Activity screen = Robolectric.buildActivity(com.alralin.upi.UpiActivity.class, com.alralin.upi.UpiActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), base64Request(), "cs-1", UPI.PHONEPE, null)).setup().get();

        ShadowActivity.IntentForResult opened = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && opened == null; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            opened = Shadows.shadowOf(screen).getNextStartedActivityForResult();
            Thread.sleep(10);
        }
        // The intent is aimed at the PhonePe app's package.
        assertEquals("com.phonepe.app", opened.intent.getPackage());
        assertEquals("Ym9keQ==", opened.intent.getStringExtra("data"));
        // The app's answer carries status SUCCESS; the order's transaction id pp-3 must then reach
        // verifyAndUpdateTxn.
        Shadows.shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("status", "SUCCESS"));
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !screen.isFinishing(); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("pp-3", requests.get("verifyAndUpdateTxn").getAsJsonObject("variables").get("transactionRefNumber").getAsString());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        JsonObject result = JsonParser.parseString(Shadows.shadowOf(screen).getResultIntent().getStringExtra("result"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("t-6", result.get("transactionId").getAsString());
    }

    /** Google Pay pays the server's order: Google Pay opens with the server's request, and its answer is verified; the screen ends with the payment. */
    @Test
    public void aGooglePayPaymentOpensGooglePayWithTheServersRequestAndEndsWithTheVerifiedPayment() throws Exception {
        // requestJsonString must be handed to the app as the request extra, unparsed.
        answers.put("createUPIOrder", "{\"data\":{\"createUPIOrder\":{\"__typename\":\"UPIOrder\",\"transactionRefNumber\":\"gp-4\","
                + "\"requestJsonString\":\"{\\\"pa\\\":\\\"shop@bank\\\"}\"}}}");
        answers.put("verifyAndUpdateTxn", "{\"data\":{\"verifyAndUpdateTxn\":{\"__typename\":\"VerifyAndUpdateTxn\","
                + "\"status\":true,\"amount\":250.0,\"merchantOrderNumber\":\"o-7\",\"paymentResult\":" + PAID + "}}}");
        Activity screen = Robolectric.buildActivity(com.alralin.upi.UpiActivity.class, com.alralin.upi.UpiActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), base64Request(), "cs-1", UPI.GPAY, null)).setup().get();

        ShadowActivity.IntentForResult opened = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && opened == null; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            opened = Shadows.shadowOf(screen).getNextStartedActivityForResult();
            Thread.sleep(10);
        }
        assertEquals("com.google.android.apps.nbu.paisa.user", opened.intent.getPackage());
        // The request extra is the server's JSON string as it came.
        assertEquals("{\"pa\":\"shop@bank\"}", opened.intent.getStringExtra("request"));
        Shadows.shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("Status", "SUCCESS"));
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !screen.isFinishing(); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("gp-4", requests.get("verifyAndUpdateTxn").getAsJsonObject("variables").get("transactionRefNumber").getAsString());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        JsonObject result = JsonParser.parseString(Shadows.shadowOf(screen).getResultIntent().getStringExtra("result"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("t-6", result.get("transactionId").getAsString());
    }

    /** React's call for an instrument and action with the request's base64 and checksum; answers land in {@code answer}. */
    private static void reactsAction(String instrument, String action, WritableNativeMap data, List<Object> answer) {
        // Adds the shared base64 request and checksum to the caller's map, then calls
        // handleAction; a resolve adds args[0], a reject the whole args array.
        data.putString("base64", base64Request());
        data.putString("checksum", "cs-1");
        D11PaymentManager.INSTANCE.handleAction(instrument, action, data,
                new PromiseImpl(args -> answer.add(args[0]), args -> answer.add(args)));
    }

    @Test
    public void reactsCardVerifyResolvesWithTheBinsIssuerBrandAndHealth() throws Exception {
        answers.put("cardBinDetails", "{\"data\":{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\","
                + "\"issuer\":\"HDFC\",\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],\"validLength\":[16],"
                + "\"artwork\":[]},\"health\":{\"__typename\":\"Health\",\"message\":\"HDFC is down\",\"disablePayment\":true}}}}");
        WritableNativeMap data = new WritableNativeMap();
        data.putString("cardNumber", "4111111111111111");
        List<Object> answer = new CopyOnWriteArrayList<>();

        reactsAction("CARD", "VERIFY", data, answer);
        awaitEvents(answer, 1);

        ReadableMap bin = ((ReadableMap) answer.get(0)).getMap("data");
        // The BIN's issuer, type name and health message come back as cardIssuer, cardType and
        // message.
        assertEquals("HDFC", bin.getString("cardIssuer"));
        assertEquals("VISA", bin.getString("cardType"));
        assertEquals("HDFC is down", bin.getString("message"));
    }

    @Test
    public void reactsCardSaveOpensTheBanksPageToPayAndSaveTheCardTyped() {
        Activity host = resumedReactHost();
        WritableNativeMap data = new WritableNativeMap();
        data.putString("cardNumber", "4111111111111111");
        data.putString("cvv", "123");
        data.putInt("month", 12);
        data.putInt("year", 2030);
        data.putString("consentType", "NONE");
        List<Object> answer = new CopyOnWriteArrayList<>();

        reactsAction("CARD", "SAVE", data, answer);

        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CardWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        // The typed card reaches the page in the serializable c_details extra.
        assertEquals("4111111111111111", ((CardDetails) started.intent.getSerializableExtra("c_details")).getCardNumber());
        assertTrue(answer.isEmpty());
    }

    /** React's UPI PAY opens the collect page for the UPI ID; the page's payment, back on the home screen, resolves the call. */
    @Test
    public void reactsUpiPayOpensTheCollectPageForTheUpiIdAndResolvesWithItsPayment() {
        ReactHomeActivity home = resumedReactHost(Robolectric.buildActivity(ReactHomeActivity.class).setup().get());
        WritableNativeMap data = new WritableNativeMap();
        data.putString("vpaId", "joe@okbank");
        List<Object> answer = new CopyOnWriteArrayList<>();

        reactsAction("UPI", "PAY", data, answer);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UpiWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("joe@okbank", started.intent.getStringExtra("vpa"));
        Shadows.shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"data\":{\"status\":1}}"));

        // The page's status 1 must resolve the promise with success true.
        assertTrue(((ReadableMap) answer.get(0)).getMap("data").getBoolean("success"));
    }

    /** React's WALLET PAY answers the wallet's link and balance, as the server has them. */
    @Test
    public void reactsWalletPayAnswersTheWalletsLinkAndBalance() throws Exception {
        answers.put("walletFetchBalance", "{\"data\":{\"walletFetchBalance\":{\"__typename\":\"WalletBalance\",\"isLinked\":true,\"balance\":120.5,"
                + "\"paymentPartnerMeta\":{\"__typename\":\"PhonePeMeta\",\"debitPossible\":false,\"topupPossible\":true,"
                + "\"displayMessage\":\"Add money to pay\"}}}}");
        WritableNativeMap data = new WritableNativeMap();
        data.putString("wallet", "PHONEPE");
        List<Object> answer = new CopyOnWriteArrayList<>();

        reactsAction("WALLET", "PAY", data, answer);
        awaitEvents(answer, 1);

        ReadableMap wallet = ((ReadableMap) answer.get(0)).getMap("data");
        assertTrue(wallet.getBoolean("isLinked"));
        // The balance comes back as the string 120.5.
        assertEquals("120.5", wallet.getString("balance"));
    }

    @Test
    public void reactsWalletDelinkUnlinksTheWalletAtTheServer() throws Exception {
        answers.put("UnlinkWallet", "{\"data\":{\"unlinkWallet\":{\"__typename\":\"UnlinkWallet\",\"message\":\"Unlinked\"}}}");
        WritableNativeMap data = new WritableNativeMap();
        data.putString("wallet", "ALRALIN");
        List<Object> answer = new CopyOnWriteArrayList<>();

        reactsAction("WALLET", "DELINK", data, answer);
        awaitEvents(answer, 1);

        assertEquals("ALRALIN_WALLET", requests.get("UnlinkWallet").getAsJsonObject("variables").get("walletName").getAsString());
        ReadableMap unlinked = ((ReadableMap) answer.get(0)).getMap("data");
        assertFalse(unlinked.getBoolean("isLinked"));
        assertEquals("ALRALIN", unlinked.getString("walletChannel"));
    }

    /** React's NETBANKING PAY opens the bank's page; the page's payment, back on the home screen, resolves the call. */
    @Test
    public void reactsNetBankingPayOpensTheBanksPageAndResolvesWithItsPayment() {
        ReactHomeActivity home = resumedReactHost(Robolectric.buildActivity(ReactHomeActivity.class).setup().get());
        WritableNativeMap data = new WritableNativeMap();
        data.putString("bankCode", "HDFC");
        List<Object> answer = new CopyOnWriteArrayList<>();

        reactsAction("NETBANKING", "PAY", data, answer);
        // The started activity is looked for only after the main looper has run.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(NetBankingWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("HDFC", started.intent.getStringExtra("bank_code"));
        Shadows.shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"data\":{\"status\":1}}"));

        assertTrue(((ReadableMap) answer.get(0)).getBoolean("success"));
    }

    /** React's PAY_LATER PAY auto-debits LazyPay at the server. */
    @Test
    public void reactsPayLaterPayAutoDebitsLazyPay() throws Exception {
        answers.put("bnplAutoDebitPay", "{\"data\":{\"bnplAutoDebitPay\":{\"__typename\":\"BnplAutoDebitPay\",\"paymentResult\":" + PAID + "}}}");
        List<Object> answer = new CopyOnWriteArrayList<>();

        // An empty map apart from the base64 request and checksum; the auto-debit must still go
        // out as LAZYPAY.
        reactsAction("PAY_LATER", "PAY", new WritableNativeMap(), answer);
        awaitEvents(answer, 1);

        assertEquals("LAZYPAY", requests.get("bnplAutoDebitPay").getAsJsonObject("variables").get("bnplName").getAsString());
        assertTrue(((ReadableMap) answer.get(0)).getMap("data").getBoolean("success"));
    }
}
