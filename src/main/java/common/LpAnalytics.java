/*
 * Sends one analytics event for each step of an eligibility, account-linking, OTP, payment and
 * unlinking flow through AlraLinAnalytics.Companion.trackEvent, each step under a fixed event
 * name. Each instance method checks its AuthModel, starts from baseParams, adds keys for that step
 * such as txnRefNo, due_date, code_number and responseMessage, and then fires the event. The
 * static methods that take an int defaults mask act as default-argument helpers: they clear the
 * selected optional arguments and forward to the matching instance method. No state is kept
 * between calls apart from the single shared instance.
 */
package common;

import com.alralin.commons.AuthModel;

import o.AlraLinAnalytics;
import o.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that turns one AuthModel into a named analytics event. Every method starts from a
 * fresh map from baseParams and adds its own keys. Optional values are left out when null rather
 * than sent as null.
 */
public final class LpAnalytics implements ParamsBuilder {
    /**
     * This is the only instance, because the constructor is private; every caller tracks through
     * INSTANCE.
     */
    public static final LpAnalytics INSTANCE = new LpAnalytics();

    private LpAnalytics() {
    }

    /**
     * Delegates to ParamsBuilder.Companion.build with this builder and the AuthModel. The returned
     * HashMap is then mutated by the calling method, so every event's keys are layered on the same
     * base set.
     */
    public HashMap<String, Object> baseParams(AuthModel authModel) {
        return ParamsBuilder.Companion.build(this, authModel);
    }

    /**
     * Sends lp_eligibility_check_triggered with nothing beyond the base parameters.
     */
    public final void trackEligibilityCheck(AuthModel authModel) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> createMeta = baseParams(authModel);
        AlraLinAnalytics.Companion.trackEvent("lp_eligibility_check_triggered", (Map) createMeta);
    }

    // Bits set in defaults make the matching optional argument null.
    public static void trackEligibilityResponse(LpAnalytics analytics, AuthModel authModel, boolean txn_eligibility, String code, String message, int defaults) {
        String responseMessage;
        String code_number;
        // Each mask bit is 1 shifted left by the parameter's position, counting authModel as 0.
        // Here code is at position 2, giving bit 4, and message is at position 3, giving bit 8.
        // For example, defaults 12 clears both, so only txn_eligibility is added.
        if ((defaults & 4) != 0) {
            code_number = null;
        } else {
            code_number = code;
        }
        if ((defaults & 8) != 0) {
            responseMessage = null;
        } else {
            responseMessage = message;
        }
        analytics.trackEligibilityResponse(authModel, txn_eligibility, code_number, responseMessage);
    }

    public final void trackEligibilityResponse(AuthModel authModel, boolean txn_eligibility, String code_number, String responseMessage) {
        ParamChecks.checkNotNull(authModel, "authModel");
        Map createParams = baseParams(authModel);
        // The flag is boxed and written even when false, so the event always carries
        // txn_eligibility for either outcome.
        createParams.put("txn_eligibility", txn_eligibility);
        if (responseMessage != null) {
            createParams.put("responseMessage", responseMessage);
        }
        if (code_number != null) {
            createParams.put("code_number", code_number);
        }
        AlraLinAnalytics.Companion.trackEvent("lp_eligibility_check_response", createParams);
    }

    // Bits set in defaults make the matching optional argument null.
    public static void trackLinkAccount(LpAnalytics analytics, AuthModel authModel, String code, String message, int defaults) {
        String responseMessage;
        String code_number;
        // Here code is at position 1 and message at position 2, so their bits are 2 and 4;
        // defaults 6 clears both and the event carries only the base keys and txn_eligibility.
        if ((defaults & 2) != 0) {
            code_number = null;
        } else {
            code_number = code;
        }
        if ((defaults & 4) != 0) {
            responseMessage = null;
        } else {
            responseMessage = message;
        }
        analytics.trackLinkAccount(authModel, code_number, responseMessage);
    }

    public final void trackLinkAccount(AuthModel authModel, String code_number, String responseMessage) {
        ParamChecks.checkNotNull(authModel, "authModel");
        Map createParams = baseParams(authModel);
        // txn_eligibility is fixed to true for every link-account event, unlike
        // trackEligibilityResponse, where the caller supplies it.
        createParams.put("txn_eligibility", true);
        if (responseMessage != null) {
            createParams.put("responseMessage", responseMessage);
        }
        if (code_number != null) {
            createParams.put("code_number", code_number);
        }
        AlraLinAnalytics.Companion.trackEvent("lp_link_account", createParams);
    }

    /**
     * Sends lp_trigger_otp with the base parameters only; no transaction reference or due date is
     * attached at this step.
     */
    public final void trackTriggerOtp(AuthModel authModel) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> createMeta = baseParams(authModel);
        AlraLinAnalytics.Companion.trackEvent("lp_trigger_otp", (Map) createMeta);
    }

    /**
     * Sends lp_cancel_linking_account with the base parameters only.
     */
    public final void trackCancelLinkingAccount(AuthModel authModel) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> createMeta = baseParams(authModel);
        AlraLinAnalytics.Companion.trackEvent("lp_cancel_linking_account", (Map) createMeta);
    }

    // Bits set in defaults make the matching optional argument null.
    public static void trackInitiatePayResponse(LpAnalytics analytics, AuthModel authModel, String txnRefNo, String dueDate, String code, String message, int defaults) {
        String responseMessage;
        String code_number;
        // code and message are at positions 3 and 4, so their bits are 8 and 16. txnRefNo and
        // dueDate have no bit here, so they are passed on exactly as given, even when null.
        if ((defaults & 8) != 0) {
            code_number = null;
        } else {
            code_number = code;
        }
        if ((defaults & 16) != 0) {
            responseMessage = null;
        } else {
            responseMessage = message;
        }
        analytics.trackInitiatePayResponse(authModel, txnRefNo, dueDate, code_number, responseMessage);
    }

    public final void trackInitiatePayResponse(AuthModel authModel, String txnRefNo, String due_date, String code_number, String responseMessage) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> createParams = baseParams(authModel);
        // All four optional values may be null and each is skipped when it is; this differs from
        // trackResendOtp and trackSubmitOtp, which check the reference and due date and always
        // write them.
        if (txnRefNo != null) {
            createParams.put("txnRefNo", txnRefNo);
        }
        if (due_date != null) {
            createParams.put("due_date", due_date);
        }
        if (responseMessage != null) {
            createParams.put("responseMessage", responseMessage);
        }
        if (code_number != null) {
            createParams.put("code_number", code_number);
        }
        AlraLinAnalytics.Companion.trackEvent("lp_initiate_pay_response", createParams);
    }

    public final void trackResendOtp(AuthModel authModel, String transactionRefNo, String dueDate) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) transactionRefNo, "transactionRefNo");
        ParamChecks.checkNotNull((Object) dueDate, "dueDate");
        Map createParams = baseParams(authModel);
        // The same two keys, txnRefNo and due_date, are used by every method that records the
        // transaction, so events from one transaction can be matched up.
        createParams.put("txnRefNo", transactionRefNo);
        createParams.put("due_date", dueDate);
        AlraLinAnalytics.Companion.trackEvent("lp_resend_otp", createParams);
    }

    // Bits set in defaults make the matching optional argument null.
    public static void trackResendOtpResponse(LpAnalytics analytics, AuthModel authModel, String transactionRefNo, String dueDate, Integer attempts, String code, String message, int defaults) {
        Integer remainingOtpAttempts;
        String responseMessage;
        String code_number;
        // attempts, code and message are at positions 3, 4 and 5, so their bits are 8, 16 and 32;
        // defaults 56 clears all three.
        if ((defaults & 8) != 0) {
            remainingOtpAttempts = null;
        } else {
            remainingOtpAttempts = attempts;
        }
        if ((defaults & 16) != 0) {
            code_number = null;
        } else {
            code_number = code;
        }
        if ((defaults & 32) != 0) {
            responseMessage = null;
        } else {
            responseMessage = message;
        }
        analytics.trackResendOtpResponse(authModel, transactionRefNo, dueDate, remainingOtpAttempts, code_number, responseMessage);
    }

    public final void trackResendOtpResponse(AuthModel authModel, String transactionRefNo, String dueDate, Integer remainingOtpAttempts, String code_number, String responseMessage) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) transactionRefNo, "transactionRefNo");
        ParamChecks.checkNotNull((Object) dueDate, "dueDate");
        Map createParams = baseParams(authModel);
        createParams.put("txnRefNo", transactionRefNo);
        createParams.put("due_date", dueDate);
        // repeat_transaction is fixed to "no" here and in trackSubmitOtp, while the payment
        // methods derive it from isFirstTransaction.
        createParams.put("repeat_transaction", "no");
        if (remainingOtpAttempts != null) {
            // The value is unboxed and boxed again, so the stored number equals
            // remainingOtpAttempts; a null count skips the key instead of failing on unboxing.
            createParams.put("remainingOtpAttempts", Integer.valueOf(remainingOtpAttempts.intValue()));
        }
        if (responseMessage != null) {
            createParams.put("responseMessage", responseMessage);
        }
        if (code_number != null) {
            createParams.put("code_number", code_number);
        }
        AlraLinAnalytics.Companion.trackEvent("lp_resend_otp_response", createParams);
    }

    /**
     * Sends lp_submit_otp with the transaction reference, the due date and a fixed
     * repeat_transaction of "no". No response fields are attached because this records the
     * submission, not its result.
     */
    public final void trackSubmitOtp(AuthModel authModel, String transactionRefNo, String dueDate) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) transactionRefNo, "transactionRefNo");
        ParamChecks.checkNotNull((Object) dueDate, "dueDate");
        Map createParams = baseParams(authModel);
        createParams.put("txnRefNo", transactionRefNo);
        createParams.put("due_date", dueDate);
        createParams.put("repeat_transaction", "no");
        AlraLinAnalytics.Companion.trackEvent("lp_submit_otp", createParams);
    }

    public final void trackPaymentTriggered(AuthModel authModel, String txnRefNo, String dueDate, boolean isFirstTransaction) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> createParams = baseParams(authModel);
        if (txnRefNo != null) {
            createParams.put("txnRefNo", txnRefNo);
        }
        if (dueDate != null) {
            createParams.put("due_date", dueDate);
        }
        Map map = createParams;
        // A first transaction is reported as repeat_transaction "no" and any later one as "yes";
        // for example, isFirstTransaction false produces "yes".
        String repeatTransaction = isFirstTransaction ? "no" : "yes";
        map.put("repeat_transaction", repeatTransaction);
        AlraLinAnalytics.Companion.trackEvent("lp_payment_triggered", map);
    }

    // Bits set in defaults make the matching optional argument null.
    public static void trackPaymentResponse(LpAnalytics analytics, AuthModel authModel, String txnRefNo, String dueDate, boolean isFirstTransaction, String code, String message, int defaults) {
        String responseMessage;
        String code_number;
        // isFirstTransaction, at position 3, is a primitive and has no bit, so code at position 4
        // and message at position 5 use bits 16 and 32.
        if ((defaults & 16) != 0) {
            code_number = null;
        } else {
            code_number = code;
        }
        if ((defaults & 32) != 0) {
            responseMessage = null;
        } else {
            responseMessage = message;
        }
        analytics.trackPaymentResponse(authModel, txnRefNo, dueDate, isFirstTransaction, code_number, responseMessage);
    }

    /**
     * Writes the same txnRefNo, due_date and repeat_transaction keys as trackPaymentTriggered,
     * adding the optional response fields, so a triggered event and its response line up when
     * given the same arguments.
     */
    public final void trackPaymentResponse(AuthModel authModel, String txnRefNo, String dueDate, boolean isFirstTransaction, String code_number, String responseMessage) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> createParams = baseParams(authModel);
        if (txnRefNo != null) {
            createParams.put("txnRefNo", txnRefNo);
        }
        if (dueDate != null) {
            createParams.put("due_date", dueDate);
        }
        Map map = createParams;
        String repeatTransaction = isFirstTransaction ? "no" : "yes";
        map.put("repeat_transaction", repeatTransaction);
        if (responseMessage != null) {
            map.put("responseMessage", responseMessage);
        }
        if (code_number != null) {
            map.put("code_number", code_number);
        }
        AlraLinAnalytics.Companion.trackEvent("lp_payment_response", map);
    }

    /**
     * Sends lp_unlink_account with the base parameters only; the result of the unlink is reported
     * separately by trackAccountDelinked.
     */
    public final void trackUnlinkAccount(AuthModel authModel) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> createMeta = baseParams(authModel);
        AlraLinAnalytics.Companion.trackEvent("lp_unlink_account", (Map) createMeta);
    }

    // Bits set in defaults make the matching optional argument null.
    public static void trackAccountDelinked(LpAnalytics analytics, AuthModel authModel, boolean delinked, String code, String message, int defaults) {
        String responseMessage;
        String code_number;
        // delinked is at position 1, so code is at position 2 with bit 4 and message at position 3
        // with bit 8, the same layout as trackEligibilityResponse.
        if ((defaults & 4) != 0) {
            code_number = null;
        } else {
            code_number = code;
        }
        if ((defaults & 8) != 0) {
            responseMessage = null;
        } else {
            responseMessage = message;
        }
        analytics.trackAccountDelinked(authModel, delinked, code_number, responseMessage);
    }

    public final void trackAccountDelinked(AuthModel authModel, boolean delinked, String code_number, String responseMessage) {
        ParamChecks.checkNotNull(authModel, "authModel");
        Map createParams = baseParams(authModel);
        // The delinked flag is always written, whether true or false, while the two response
        // fields are optional.
        createParams.put("delinked", delinked);
        if (responseMessage != null) {
            createParams.put("responseMessage", responseMessage);
        }
        if (code_number != null) {
            createParams.put("code_number", code_number);
        }
        AlraLinAnalytics.Companion.trackEvent("lp_account_delinked", createParams);
    }
}
