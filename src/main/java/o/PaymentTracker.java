/*
 * Reports each step of several payment flows as analytics events, with one static method per step.
 * Every method decodes its encoded request into an AuthModel, except the two landed methods, which
 * receive one already built. It then builds the shared merchant parameter map from merchant key,
 * account key, customer id, order number and amount, adds keys for its own step, and passes the
 * map with a fixed event name to the analytics companion's trackEvent. The class keeps no state
 * between calls, so the methods can be called in any order, and the event names alone show how a
 * flow progressed. The two $default methods fill in omitted optional arguments from a bit mask and
 * then delegate.
 */
package o;

import android.text.TextUtils;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ExtensionsKt;

import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

/**
 * INSTANCE gives code that needs a TrackingTarget object a single shared value, while every
 * tracking method below is static and needs no instance.
 */
public final class PaymentTracker implements TrackingTarget {
    public static final PaymentTracker INSTANCE = new PaymentTracker();

    /**
     * Private so that, outside reflection, INSTANCE is the only instance ever created.
     */
    private PaymentTracker() {
    }

    // Bit 4 of the mask means the transaction reference was not given.
    public static void gPayPaymentInitStatus$default(String base64Request, boolean success, String txnRefNo, int mask) {
        // Only bit 4 is tested, and other bits are ignored. For example, mask 4 (or 5, 6, 7)
        // throws away whatever txnRefNo was passed and sends null, so gPayPaymentInitStatus leaves
        // the txnRefNo key out. Mask 0 passes the caller's value through unchanged.
        if ((mask & 4) != 0) {
            txnRefNo = null;
        }
        gPayPaymentInitStatus(base64Request, success, txnRefNo);
    }

    // Bits 4 and 8 of the mask mean the selected app and the health were not given.
    public static void upiPaymentInit$default(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt, int mask) {
        // For example, mask 12 has both bits set, so both strings become empty, and upiPaymentInit
        // then treats empty as absent and sends neither upiAppSelected nor upiHealth. Mask 4
        // clears only the app and mask 8 clears only the health.
        if ((mask & 4) != 0) {
            upiAppSelected = "";
        }
        if ((mask & 8) != 0) {
            upiHealth = "";
        }
        upiPaymentInit(base64Request, upiPaymentType, upiAppSelected, upiHealth, isPrimaryAttempt);
    }

    /**
     * Sends only the five merchant fields, with no key of its own. ppePaymentStart,
     * gPayPaymentInit, gPayPaymentStart and upiFetchBlacklistAppsInit have the same shape under
     * their own event names.
     */
    public static void ppePaymentInit(String base64Request) {
        // The check runs before decoding, so a null request reaches ParamChecks before asAuthModel
        // ever sees it.
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        // The customer id is read through getCustomer(), so a decoded model whose customer is null
        // throws NullPointerException before any event is sent.
        AlraLinAnalytics.Companion.trackEvent("PpePaymentInit", AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount()));
    }

    /**
     * Reports the outcome of the init step as text rather than as a Boolean.
     */
    public static void ppePaymentInitStatus(String base64Request, boolean success) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // For example, success=false puts result="failed". The gPay and blacklist init-status
        // methods use the same two words under the same key.
        if (success) {
            createParams.put("result", "success");
        } else {
            createParams.put("result", "failed");
        }
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("PpePaymentInitStatus", createParams);
    }

    /**
     * Same five merchant fields as ppePaymentInit, under the PpePaymentStart event name.
     */
    public static void ppePaymentStart(String base64Request) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("PpePaymentStart", AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount()));
    }

    /**
     * All three strings must be non-null here. No null or empty test sits between them and the
     * map, so empty strings are sent as they are.
     */
    public static void ppePaymentEnd(String base64Request, String responseData, String resultCode) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        ParamChecks.checkNotNull(responseData, "responseData");
        ParamChecks.checkNotNull(resultCode, "resultCode");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // The raw response text goes under paymentResponse, the key upiPaymentEnd also uses,
        // whereas gPayPaymentEnd files it under gpayResponse.
        createParams.put("paymentResponse", responseData);
        createParams.put("resultCode", resultCode);
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("PpePaymentEnd", createParams);
    }

    /**
     * Both result and status get the same word, so a consumer can read either key. For example,
     * success=true puts result="success" and status="success".
     */
    public static void ppePaymentStatus(String base64Request, boolean success) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        if (success) {
            createParams.put("result", "success");
            createParams.put("status", "success");
        } else {
            createParams.put("status", "failed");
            createParams.put("result", "failed");
        }
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("PpePaymentStatus", createParams);
    }

    /**
     * The flag is sent alongside the merchant fields under PpeShouldShow.
     */
    public static void ppeShouldShow(String base64Request, boolean shouldShow) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Boolean.valueOf boxes the flag for the Object-valued map, so shouldShow is sent as a
        // Boolean and not as the text words the status methods use.
        createParams.put("shouldShow", Boolean.valueOf(shouldShow));
        AlraLinAnalytics.Companion.trackEvent("PpeShouldShow", createParams);
    }

    /**
     * code is required and is sent under availabilityMessage, next to the boxed isAvailable flag.
     */
    public static void ppeIsAvailable(String base64Request, boolean isAvailable, String code) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        ParamChecks.checkNotNull(code, "code");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        createParams.put("isAvailable", Boolean.valueOf(isAvailable));
        createParams.put("availabilityMessage", code);
        AlraLinAnalytics.Companion.trackEvent("PpeIsAvailable", createParams);
    }

    public static void gPayPaymentInit(String base64Request) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("GPayPaymentInit", AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount()));
    }

    /**
     * txnRefNo is optional. A null value leaves the key out, but an empty string is still sent,
     * because only null is tested here and not TextUtils.isEmpty as in the upi methods.
     */
    public static void gPayPaymentInitStatus(String base64Request, boolean success, String txnRefNo) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        if (success) {
            createParams.put("result", "success");
        } else {
            createParams.put("result", "failed");
        }
        if (txnRefNo != null) {
            createParams.put("txnRefNo", txnRefNo);
        }
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("GpayPaymentInitStatus", createParams);
    }

    /**
     * Same five merchant fields as gPayPaymentInit, under the GPayPaymentStart event name.
     */
    public static void gPayPaymentStart(String base64Request) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("GPayPaymentStart", AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount()));
    }

    public static void gPayPaymentEnd(String base64Request, String responseData, String resultCode) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        ParamChecks.checkNotNull(responseData, "responseData");
        ParamChecks.checkNotNull(resultCode, "resultCode");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // The response goes under gpayResponse here and not under paymentResponse, so this flow's
        // responses land under a different key from the other two end methods.
        createParams.put("gpayResponse", responseData);
        createParams.put("resultCode", resultCode);
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("GPayPaymentEnd", createParams);
    }

    /**
     * Mirrors ppePaymentStatus: result and status always carry the same word.
     */
    public static void gPayPaymentStatus(String base64Request, boolean success) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        if (success) {
            createParams.put("result", "success");
            createParams.put("status", "success");
        } else {
            createParams.put("status", "failed");
            createParams.put("result", "failed");
        }
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("GPayPaymentStatus", createParams);
    }

    /**
     * Same shape as ppeShouldShow: the boxed flag under shouldShow, with a different event name.
     */
    public static void gPayShouldShow(String base64Request, boolean shouldShow) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        createParams.put("shouldShow", Boolean.valueOf(shouldShow));
        AlraLinAnalytics.Companion.trackEvent("GPayShouldShow", createParams);
    }

    /**
     * The list is flattened into one string in list order. For example, ["a", "b"] is sent as
     * PSPs="a, b".
     */
    public static void upiAppsAvailable(String base64Request, List<String> appsList) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        ParamChecks.checkNotNull(appsList, "appsList");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // joinToString's defaults: ", " between, no prefix or postfix, no limit. An empty
        // appsList still sends the key with an empty string.
        createParams.put("PSPs", CollectionsKt.joinToString(appsList, ", ", "", "", -1, "...", null));
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("UpiAppsAvailable", createParams);
    }

    /**
     * Sends only the merchant fields, marking that the blacklist fetch began.
     */
    public static void upiFetchBlacklistAppsInit(String base64Request) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("UpiFetchBlacklistAppsInit", AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount()));
    }

    /**
     * Turns the flag into "success" or "failed" under result, as the other boolean init-status
     * methods do.
     */
    public static void upiFetchBlacklistAppsInitStatus(String base64Request, boolean success) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        if (success) {
            createParams.put("result", "success");
        } else {
            createParams.put("result", "failed");
        }
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("UpiFetchBlacklistAppsInitStatus", createParams);
    }

    /**
     * All four strings must be non-null. Callers who want to omit the app or the health use the
     * $default overload, which substitutes empty strings. upiPaymentType and the boxed
     * isPrimaryAttempt are sent on every call.
     */
    public static void upiPaymentInit(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        ParamChecks.checkNotNull(upiPaymentType, "upiPaymentType");
        ParamChecks.checkNotNull(upiAppSelected, "upiAppSelected");
        ParamChecks.checkNotNull(upiHealth, "upiHealth");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        createParams.put("upiPaymentType", upiPaymentType);
        createParams.put("isPrimaryAttempt", Boolean.valueOf(isPrimaryAttempt));
        // TextUtils.isEmpty is true for both null and "", so the empty value that
        // upiPaymentInit$default substitutes leaves the key out rather than sending a blank.
        if (!TextUtils.isEmpty(upiAppSelected)) {
            createParams.put("upiAppSelected", upiAppSelected);
        }
        // The same empty test applies to the health text. For example, upiHealth="" with
        // upiAppSelected="x" sends only the app key.
        if (!TextUtils.isEmpty(upiHealth)) {
            createParams.put("upiHealth", upiHealth);
        }
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("UpiPaymentInit", createParams);
    }

    /**
     * Unlike the boolean-based init-status methods, result is the caller's own string and is
     * passed through unchanged. txnRefNo is not checked and is put as given, with no null or empty
     * test.
     */
    public static void upiPaymentInitStatus(String base64Request, String txnRefNo, String upiPaymentType, String result) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        ParamChecks.checkNotNull(upiPaymentType, "upiPaymentType");
        ParamChecks.checkNotNull(result, "result");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        createParams.put("txnRefNo", txnRefNo);
        createParams.put("upiPaymentType", upiPaymentType);
        createParams.put("result", result);
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("UpiPaymentInitStatus", createParams);
    }

    /**
     * Only base64Request and upiPaymentType go through ParamChecks. txnRefNo is put as given, and
     * resultCode and paymentResponse are optional.
     */
    public static void upiPaymentEnd(String base64Request, String txnRefNo, String upiPaymentType, String resultCode, String paymentResponse) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        ParamChecks.checkNotNull(upiPaymentType, "upiPaymentType");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        createParams.put("txnRefNo", txnRefNo);
        createParams.put("upiPaymentType", upiPaymentType);
        // A null or empty resultCode or paymentResponse omits that key. For example, resultCode=""
        // with paymentResponse="x" sends only paymentResponse.
        if (!TextUtils.isEmpty(resultCode)) {
            createParams.put("resultCode", resultCode);
        }
        if (!TextUtils.isEmpty(paymentResponse)) {
            createParams.put("paymentResponse", paymentResponse);
        }
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("UpiPaymentEnd", createParams);
    }

    /**
     * result is required and sent on every call, while status is optional and a null or "" status
     * is left out. So, unlike the ppe and gPay status methods, the two keys can differ or status
     * can be missing.
     */
    public static void upiPaymentStatus(String base64Request, String upiPaymentType, String result, String status) {
        ParamChecks.checkNotNull(base64Request, "base64Request");
        ParamChecks.checkNotNull(upiPaymentType, "upiPaymentType");
        ParamChecks.checkNotNull(result, "result");
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        createParams.put("upiPaymentType", upiPaymentType);
        if (!TextUtils.isEmpty(status)) {
            createParams.put("status", status);
        }
        createParams.put("result", result);
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("UpiPaymentStatus", createParams);
    }

    /**
     * Takes an already decoded AuthModel instead of an encoded request, so a caller that holds the
     * model skips the asAuthModel step. Only the five merchant fields are sent.
     */
    public static void upiLanded(AuthModel authModel) {
        ParamChecks.checkNotNull(authModel, "authModel");
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("UpiLanded", createParams);
    }

    /**
     * Identical to upiLanded except for the event name UpiCollectLanded, which keeps the two
     * landings apart in the analytics data.
     */
    public static void upiCollectLanded(AuthModel authModel) {
        ParamChecks.checkNotNull(authModel, "authModel");
        AlraLinAnalytics.Companion companion = AlraLinAnalytics.Companion;
        Map<String, Object> createParams = AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        AlraLinAnalytics.Companion sendCompanion = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("UpiCollectLanded", createParams);
    }
}
