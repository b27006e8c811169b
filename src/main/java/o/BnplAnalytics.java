/*
 * Each public track method gets a merchant parameter map from params, adds its own keys
 * (eligibility, delinking, transaction reference, due date, resend flag) and passes the map to
 * track. track adds the error keys only when they are non-null, then sends the event. The $default
 * statics are bridges for Kotlin default arguments: the mask bit for each optional parameter
 * replaces that value with null, so track leaves it out of the map. The class keeps no state
 * between calls.
 */
package o;

import com.alralin.commons.AuthModel;

import java.util.Map;

/**
 * Pay-later (LazyPay) events of the payment SDK: each goes to the SDK's analytics with the
 * request's merchant parameters, the outcome, and the error code and description when there is one.
 */
public final class BnplAnalytics {
    /**
     * One shared instance; the class keeps no fields, so nothing differs between calls.
     */
    public static final BnplAnalytics INSTANCE = new BnplAnalytics();

    private BnplAnalytics() {
    }

    /**
     * Reads five values from the model, including the customer's id, so both authModel and its
     * customer must be non-null or this throws NullPointerException. Callers put more keys into
     * the returned map, so buildMerchantParams must return a mutable map.
     */
    private static Map<String, Object> params(AuthModel authModel) {
        return AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(), authModel.getAccountKey(),
                authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
    }

    private static void track(String name, Map<String, Object> params, String errorCode, String errorDescription) {
        // A null code or description is left out rather than stored as null, so a success event
        // carries no error keys at all.
        if (errorCode != null) {
            params.put("errorCode", errorCode);
        }
        if (errorDescription != null) {
            params.put("errorDescription", errorDescription);
        }
        AlraLinAnalytics.Companion.trackEvent(name, params);
    }

    public final void trackEligibilityRequested(AuthModel authModel) {
        track("BnplEligibilityRequested", params(authModel), null, null);
    }

    public final void trackEligibility(AuthModel authModel, boolean isEligible, String errorCode, String errorDescription) {
        Map<String, Object> params = params(authModel);
        params.put("isEligible", isEligible);
        track("BnplEligibility", params, errorCode, errorDescription);
    }

    // Default-argument bridge: bit 4 of the mask drops the code, bit 8 the description.
    public static void trackEligibility$default(BnplAnalytics analytics, AuthModel authModel, boolean isEligible, String errorCode, String errorDescription, int mask) {
        // Worked example: mask 12 (4 | 8) nulls both values, so the event carries only isEligible;
        // mask 4 keeps the description and drops the code. Other bits are ignored.
        analytics.trackEligibility(authModel, isEligible, (mask & 4) != 0 ? null : errorCode, (mask & 8) != 0 ? null : errorDescription);
    }

    public final void trackUnlinkRequested(AuthModel authModel) {
        track("BnplUnlinkRequested", params(authModel), null, null);
    }

    public final void trackUnlink(AuthModel authModel, boolean isDelinked, String errorCode, String errorDescription) {
        Map<String, Object> params = params(authModel);
        params.put("isDelinked", isDelinked);
        track("BnplUnlink", params, errorCode, errorDescription);
    }

    // Default-argument bridge: bit 4 of the mask drops the code, bit 8 the description.
    public static void trackUnlink$default(BnplAnalytics analytics, AuthModel authModel, boolean isDelinked, String errorCode, String errorDescription, int mask) {
        analytics.trackUnlink(authModel, isDelinked, (mask & 4) != 0 ? null : errorCode, (mask & 8) != 0 ? null : errorDescription);
    }

    public final void trackInitiatePayment(AuthModel authModel, String txnRefNo, String dueDate, String errorCode, String errorDescription) {
        Map<String, Object> params = params(authModel);
        params.put("txnRefNo", txnRefNo);
        params.put("dueDate", dueDate);
        track("BnplInitiatePayment", params, errorCode, errorDescription);
    }

    // Default-argument bridge: bit 8 of the mask drops the code, bit 16 the description.
    public static void trackInitiatePayment$default(BnplAnalytics analytics, AuthModel authModel, String txnRefNo, String dueDate, String errorCode, String errorDescription, int mask) {
        // Two extra leading arguments shift the optional bits to 8 and 16; for example, mask 24
        // sends neither error field.
        analytics.trackInitiatePayment(authModel, txnRefNo, dueDate, (mask & 8) != 0 ? null : errorCode, (mask & 16) != 0 ? null : errorDescription);
    }

    public final void trackAutoDebitInitiated(AuthModel authModel, String txnRefNo, String dueDate, boolean isResend) {
        Map<String, Object> params = params(authModel);
        params.put("txnRefNo", txnRefNo);
        params.put("dueDate", dueDate);
        params.put("isResend", isResend);
        // This event always passes null for both error fields; trackAutoDebit is the one that can
        // carry them.
        track("BnplAutoDebitInitiated", params, null, null);
    }

    public final void trackAutoDebit(AuthModel authModel, String txnRefNo, String dueDate, boolean isResend, String errorCode, String errorDescription) {
        Map<String, Object> params = params(authModel);
        params.put("txnRefNo", txnRefNo);
        params.put("dueDate", dueDate);
        params.put("isResend", isResend);
        track("BnplAutoDebit", params, errorCode, errorDescription);
    }

    // Default-argument bridge: bit 16 of the mask drops the code, bit 32 the description.
    public static void trackAutoDebit$default(BnplAnalytics analytics, AuthModel authModel, String txnRefNo, String dueDate, boolean isResend, String errorCode, String errorDescription, int mask) {
        // With three leading arguments the bits shift again to 16 and 32; mask 16 alone drops only
        // the error code.
        analytics.trackAutoDebit(authModel, txnRefNo, dueDate, isResend, (mask & 16) != 0 ? null : errorCode, (mask & 32) != 0 ? null : errorDescription);
    }
}
