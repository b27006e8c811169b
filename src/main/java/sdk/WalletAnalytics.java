/*
 * Sends analytics events for wallet linking, OTP entry, charges, recharges, payment flows and
 * wallet onboarding to AlraLinAnalytics.Companion.trackEvent. Instance methods start from the
 * common map that ParamsBuilder builds from an AuthModel, add a wallet name, then merge
 * event-specific extras. Static methods instead start from a string-only map of merchant, account,
 * user and order identifiers built by merchantParams. The $default bridges take a bit mask that
 * nulls optional arguments before delegating to the full method. Some parameter keys are produced
 * at run time by decode from the shared character table, which the static initializer fills before
 * the singleton is created.
 */
package sdk;

import com.alralin.commons.AuthModel;
import com.alralin.commons.wallets.Wallet;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;

import java.util.HashMap;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import o.AlraLinAnalytics;
import o.ParamsBuilder;
import java.util.Map;

/**
 * A singleton that supplies its own baseParams through the ParamsBuilder contract, so every
 * instance-level event starts from the same base map layout.
 */
public final class WalletAnalytics implements ParamsBuilder {
    /**
     * Source characters that decode copies slices from; initCharTable replaces it as a whole, and
     * decode only reads it.
     */
    private static char[] charTable;

    static {
        // Runs before INSTANCE is assigned because static initializers execute in textual order,
        // so charTable is set before any method can call decode.
        initCharTable();
    }

    /**
     * Single shared instance; with the constructor private, all instance-level tracking goes
     * through this object.
     */
    public static final WalletAnalytics INSTANCE = new WalletAnalytics();

    private WalletAnalytics() {
    }

    @Override
    public HashMap<String, Object> baseParams(AuthModel authModel) {
        // Delegates to the ParamsBuilder companion and passes this as the builder; the returned
        // HashMap is then mutated by each caller to add event fields.
        return ParamsBuilder.Companion.build(this, authModel);
    }

    // Default-argument bridge: bit 8 of the mask replaces the extras with null.
    public static void trackWalletEvent$default(WalletAnalytics walletAnalytics, AuthModel authModel, String eventName, String walletName, Map extras, int mask) {
        if ((mask & 8) != 0) {
            extras = null;
        }
        // Always reaches the four-argument method, so the mask only decides whether the caller's
        // extras survive.
        walletAnalytics.trackWalletEvent(authModel, eventName, walletName, extras);
    }

    /**
     * Key order decides the winner on clashes: base parameters go in first, then walletName, then
     * extras. An extras entry with the same key as a base field or walletName therefore overwrites
     * it. A null extras map sends just the base parameters plus walletName.
     */
    public final void trackWalletEvent(AuthModel authModel, String eventName, String walletName, Map<String, Object> extras) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) eventName, "eventName");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        HashMap<String, Object> params = baseParams(authModel);
        params.put("walletName", walletName);
        // Null values inside extras are kept, because HashMap stores null values, so an event can
        // carry keys whose value is null.
        if (extras != null) {
            params.putAll(extras);
        }
        AlraLinAnalytics.Companion.trackEvent(eventName, (Map) params);
    }

    public final void trackWalletLinkStart(AuthModel authModel, String walletName) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        // Mask 8 discards the extras argument, so this event holds only the base parameters and
        // walletName; the next three methods follow the same pattern with their own event names.
        trackWalletEvent$default(this, authModel, "WalletLinkStart", walletName, null, 8);
    }

    public final void trackWalletOtpLanded(AuthModel authModel, String walletName) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        trackWalletEvent$default(this, authModel, "walletOtpLanded", walletName, null, 8);
    }

    public final void trackWalletOtpTimedOut(AuthModel authModel, String walletName) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        trackWalletEvent$default(this, authModel, "WalletOtpTimedOut", walletName, null, 8);
    }

    public final void trackWalletOtpAutoRead(AuthModel authModel, String walletName) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        trackWalletEvent$default(this, authModel, "WalletOtpAutoRead", walletName, null, 8);
    }

    public final void trackWalletNumberSubmitted(AuthModel authModel, String walletName, boolean isResend) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        // isResend is sent as the string "true" or "false" through String.valueOf, not as a
        // Boolean object.
        trackWalletEvent(authModel, "WalletNumberSubmitted", walletName, MapsKt.mapOf(new kotlin.Pair[]{TuplesKt.to("isResend", String.valueOf(isResend))}));
    }

    public final void trackWalletLinkStatus(AuthModel authModel, String walletName, WalletOtpValidateMutation.WalletOtpValidate walletOtpValidate) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        // One false value reused for the three flag entries of the fallback map, which is sent
        // when no validation result is available.
        Boolean defaultFlag = false;
        Map extras = null;
        // With a validation result, five entries are built. Each nested meta lookup falls back to
        // null when either getPaymentPartnerMeta or getAsPhonePeMeta returns null.
        if (walletOtpValidate != null) {
            kotlin.Pair[] pairs = new kotlin.Pair[5];
            pairs[0] = TuplesKt.to("isLinkSuccess", walletOtpValidate.isLinked());
            // The key for the balance entry is produced by decode and interned.
            pairs[1] = TuplesKt.to(decode(new int[]{}, true, new byte[]{}).intern(), walletOtpValidate.getBalance());
            WalletOtpValidateMutation.PaymentPartnerMeta paymentPartnerMeta = walletOtpValidate.getPaymentPartnerMeta();
            WalletOtpValidateMutation.AsPhonePeMeta asPhonePeMeta;
            Boolean debitPossible;
            // The partner meta is fetched again for each of the three fields, and each lookup
            // guards both levels of nesting.
            if (paymentPartnerMeta != null && (asPhonePeMeta = paymentPartnerMeta.getAsPhonePeMeta()) != null) {
                debitPossible = asPhonePeMeta.getDebitPossible();
            } else {
                debitPossible = null;
            }
            pairs[2] = TuplesKt.to("isDebitPossible", debitPossible);
            WalletOtpValidateMutation.PaymentPartnerMeta paymentPartnerMeta2 = walletOtpValidate.getPaymentPartnerMeta();
            WalletOtpValidateMutation.AsPhonePeMeta asPhonePeMeta2;
            Boolean topupPossible;
            if (paymentPartnerMeta2 != null && (asPhonePeMeta2 = paymentPartnerMeta2.getAsPhonePeMeta()) != null) {
                topupPossible = asPhonePeMeta2.getTopupPossible();
            } else {
                topupPossible = null;
            }
            pairs[3] = TuplesKt.to("isRechargePossible", topupPossible);
            WalletOtpValidateMutation.PaymentPartnerMeta paymentPartnerMeta3 = walletOtpValidate.getPaymentPartnerMeta();
            WalletOtpValidateMutation.AsPhonePeMeta asPhonePeMeta3;
            String displayMessage;
            if (paymentPartnerMeta3 != null && (asPhonePeMeta3 = paymentPartnerMeta3.getAsPhonePeMeta()) != null) {
                displayMessage = asPhonePeMeta3.getDisplayMessage();
            } else {
                displayMessage = null;
            }
            pairs[4] = TuplesKt.to("responseMessage", displayMessage);
            extras = MapsKt.mapOf(pairs);
        }
        // Fallback example: a null walletOtpValidate sends isLinkSuccess, isDebitPossible and
        // isRechargePossible all false, the balance entry as 0.0 and responseMessage as null.
        // Otherwise the five-entry map built above is sent unchanged.
        trackWalletEvent(authModel, "WalletLinkStatus", walletName,
                extras == null
                ? MapsKt.mapOf(TuplesKt.to("isLinkSuccess", defaultFlag),
                TuplesKt.to("isDebitPossible", defaultFlag),
                TuplesKt.to("isRechargePossible", defaultFlag),
                TuplesKt.to(decode(new int[]{}, true, new byte[]{}).intern(), Double.valueOf(0.0)),
                TuplesKt.to("responseMessage", null)) : extras);
    }

    /**
     * Overload for the KYC validation result, which must be non-null. It reports only the linked
     * flag and the balance, with no debit, recharge or message entries.
     */
    public final void trackWalletLinkStatus(AuthModel authModel, String walletName, WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc dataOtpValidateData) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        ParamChecks.checkNotNull(dataOtpValidateData, "dataOtpValidateData");
        trackWalletEvent(authModel, "WalletLinkStatus", walletName,
                MapsKt.mapOf(TuplesKt.to("isLinkSuccess", dataOtpValidateData.isLinked()),
                TuplesKt.to(decode(new int[]{}, true, new byte[]{}).intern(), dataOtpValidateData.getBalance())));
    }

    public final void trackWalletNumberSubmitStatus(AuthModel authModel, String walletName, boolean isSuccess, String responseMessage) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        trackWalletEvent(authModel, "WalletNumberSubmitStatus", walletName,
                MapsKt.mapOf(TuplesKt.to("Success", Boolean.valueOf(isSuccess)), TuplesKt.to("responseMessage", responseMessage)));
    }

    /**
     * Builds the string-only map used by the static payment and charge events, independent of
     * baseParams. authModel.getCustomer() must return non-null because getId is called on its
     * result directly. The reference is added only when non-null, so for example
     * trackPaytmPaymentInit sends exactly the four identifier entries.
     */
    public static HashMap<String, String> merchantParams(AuthModel authModel, String reference) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, String> hashMap = new HashMap<>();
        // Same object as hashMap, viewed through the Map interface; both names refer to the one
        // map that is returned.
        Map<String, String> params = hashMap;
        params.put("merchantKey", authModel.getMerchantKey());
        params.put("accountKey", authModel.getAccountKey());
        params.put("userID", authModel.getCustomer().getId());
        params.put("merchantOrderNo", authModel.getOrderNumber());
        if (reference != null) {
            params.put("", reference);
        }
        return hashMap;
    }

    // Default-argument bridge: mask bits 4, 8 and 16 replace the optional strings with null.
    public static void trackPaytmPaymentEnd$default(WalletAnalytics walletAnalytics, AuthModel authModel, String status, String paymentResponse, String statusMessage, String reference, int mask) {
        if ((mask & 4) != 0) {
            paymentResponse = null;
        }
        if ((mask & 8) != 0) {
            statusMessage = null;
        }
        if ((mask & 16) != 0) {
            reference = null;
        }
        trackPaytmPaymentEnd(authModel, status, paymentResponse, statusMessage, reference);
    }

    /**
     * Optional fields are left out of the map when null instead of being sent as null values,
     * unlike the instance methods, which keep null values.
     */
    public static void trackPaytmPaymentEnd(AuthModel authModel, String status, String paymentResponse, String statusMessage, String reference) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) status, "status");
        // reference goes in through merchantParams, so the same null-skip rule applies to it.
        Map<String, String> params = merchantParams(authModel, reference);
        params.put("paymentProcessingStatus", status);
        if (paymentResponse != null) {
            params.put("paymentResponse", paymentResponse);
        }
        if (statusMessage != null) {
            params.put("paymentProcessingStatusMessage", statusMessage);
        }
        AlraLinAnalytics.Companion.trackEvent("PaytmPaymentEnd", (Map) params);
    }

    /**
     * Reports under the shared WalletLinkStatus event with the wallet name fixed to the AMAZONPAY
     * constant. Only the linked flag carries a value; the balance, debit, recharge and message
     * entries are present but null.
     */
    public final void trackAmazonPayLinkStatus(AuthModel authModel, boolean isLinked) {
        ParamChecks.checkNotNull(authModel, "authModel");
        trackWalletEvent(authModel, "WalletLinkStatus", Wallet.AMAZONPAY.name(),
                MapsKt.mapOf(TuplesKt.to("isLinkSuccess", Boolean.valueOf(isLinked)),
                TuplesKt.to(decode(new int[]{}, true, new byte[]{}).intern(), null),
                TuplesKt.to("isDebitPossible", null),
                TuplesKt.to("isRechargePossible", null),
                TuplesKt.to("responseMessage", null)));
    }

    public final void trackAmazonPayChargeVerify(AuthModel authModel, boolean isSuccess) {
        ParamChecks.checkNotNull(authModel, "authModel");
        // Both branches send the same event name and differ only in the result string. Mask 8
        // drops the reference, so only the merchant fields and the result go out.
        if (isSuccess) {
            trackAmazonPayEvent$default(this, authModel, "success", "AmazonPayChargeOthersVerifyStatus", null, 8);
        } else {
            trackAmazonPayEvent$default(this, authModel, "failed", "AmazonPayChargeOthersVerifyStatus", null, 8);
        }
    }

    public static void trackAmazonPayChargeBalance(AuthModel authModel, boolean hasSufficientBalance) {
        ParamChecks.checkNotNull(authModel, "authModel");
        Map<String, String> params = merchantParams(authModel, null);
        params.put("result", "success");
        // The flag is inverted on the way out: a hasSufficientBalance of true is sent as
        // insufficientBalance "false".
        params.put("insufficientBalance", String.valueOf(!hasSufficientBalance));
        AlraLinAnalytics.Companion.trackEvent("AmazonPayChargeBalanceStatus", (Map) params);
    }

    // Default-argument bridge: bit 8 of the mask replaces the reference with null.
    public static void trackAmazonPayEvent$default(WalletAnalytics walletAnalytics, AuthModel authModel, String status, String eventName, String reference, int mask) {
        if ((mask & 8) != 0) {
            reference = null;
        }
        trackAmazonPayEvent(authModel, status, eventName, reference);
    }

    /**
     * General builder for merchant-field events. The status goes under result, the caller chooses
     * the event name, and a non-null reference is added through merchantParams.
     */
    public static void trackAmazonPayEvent(AuthModel authModel, String status, String eventName, String reference) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) status, "status");
        ParamChecks.checkNotNull((Object) eventName, "eventName");
        Map<String, String> params = merchantParams(authModel, reference);
        params.put("result", status);
        AlraLinAnalytics.Companion.trackEvent(eventName, (Map) params);
    }

    /**
     * Unlike trackAmazonPayEvent, the status goes under status, and the optional message and
     * response are left out when null.
     */
    public static void trackAmazonPayChargeOthersStatus(AuthModel authModel, String status, String statusMessage, String paymentResponse) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) status, "status");
        Map<String, String> params = merchantParams(authModel, null);
        params.put("status", status);
        if (statusMessage != null) {
            params.put("statusMessage", statusMessage);
        }
        if (paymentResponse != null) {
            params.put("paymentResponse", paymentResponse);
        }
        AlraLinAnalytics.Companion.trackEvent("AmazonPayChargeOthersStatus", (Map) params);
    }

    public final void trackAmazonPayDelinkStart(AuthModel authModel) {
        ParamChecks.checkNotNull(authModel, "authModel");
        // Sends WalletDelinkStart through the shared wallet path, so it carries the base
        // parameters, the AMAZONPAY name and no extras.
        trackWalletEvent$default(this, authModel, "WalletDelinkStart", Wallet.AMAZONPAY.name(), null, 8);
    }

    public static void trackAmazonPayChargeBalanceInit(AuthModel authModel, String chargeTransactionId) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) chargeTransactionId, "chargeTransactionId");
        // The transaction id is passed as merchantParams' reference, so it is stored under the
        // same key used for references in every merchant-field event.
        AlraLinAnalytics.Companion.trackEvent("AmazonPayChargeBalanceInit", (Map) merchantParams(authModel, chargeTransactionId));
    }

    public static void trackAmazonPayChargeOthersInit(AuthModel authModel, String transactionId) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) transactionId, "transactionId");
        AlraLinAnalytics.Companion.trackEvent("AmazonPayChargeOthersInit", (Map) merchantParams(authModel, transactionId));
    }

    public static void trackAmazonPayLinkAuth(AuthModel authModel) {
        ParamChecks.checkNotNull(authModel, "authModel");
        AlraLinAnalytics.Companion.trackEvent("AmazonPayLinkAuth", (Map) merchantParams(authModel, null));
    }

    public static void trackPaytmPaymentInit(AuthModel authModel) {
        ParamChecks.checkNotNull(authModel, "authModel");
        AlraLinAnalytics.Companion.trackEvent("PaytmPaymentInit", (Map) merchantParams(authModel, null));
    }

    public static void trackPaytmPaymentStart(AuthModel authModel, String transactionRefNumber) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) transactionRefNumber, "transactionRefNumber");
        // Same shape as the charge init events: merchant fields plus the required reference
        // number.
        AlraLinAnalytics.Companion.trackEvent("PaytmPaymentStart", (Map) merchantParams(authModel, transactionRefNumber));
    }

    public final void trackWalletChargeStart(AuthModel authModel, String walletName, Double amount) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        // The amount is sent as given, possibly null, under a key produced by decode.
        trackWalletEvent(authModel, "WalletChargeStart", walletName,
                MapsKt.mapOf(new kotlin.Pair[]{TuplesKt.to(decode(new int[]{}, true, new byte[]{}).intern(), amount)}));
    }

    public final void trackWalletChargeStatus(AuthModel authModel, String walletName, boolean isSuccess, String responseMessage) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        trackWalletEvent(authModel, "WalletChargeStatus", walletName,
                MapsKt.mapOf(TuplesKt.to("isChargeSuccess", Boolean.valueOf(isSuccess)), TuplesKt.to("responseMessage", responseMessage)));
    }

    public final void trackWalletRechargeStart(AuthModel authModel, String walletName, Double rechargeAmount) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        // A null rechargeAmount is still sent, as a key with a null value.
        Map extras = MapsKt.mapOf(new kotlin.Pair[]{TuplesKt.to("rechargeAmount", rechargeAmount)});
        trackWalletEvent(authModel, "WalletRechargeStart", walletName, extras);
    }

    public final void trackWalletRechargeStatus(AuthModel authModel, String walletName, boolean isSuccess, String responseMessage, Double rechargeAmount) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) walletName, "walletName");
        // Three extras are added: the success flag as a Boolean, the message and the amount. A
        // null message or amount remains as a null entry.
        trackWalletEvent(authModel, "WalletRechargeStatus", walletName,
                MapsKt.mapOf(TuplesKt.to("isRechargeSuccess", Boolean.valueOf(isSuccess)), TuplesKt.to("responseMessage", responseMessage),
                TuplesKt.to("rechargeAmount", rechargeAmount)));
    }

    /**
     * Common start for the wallet-creation events: base parameters with walletName fixed to the
     * ALRALIN constant and the JIT eligibility flag stored as a Boolean. Each call builds a new
     * map, so callers can add keys without affecting other events.
     */
    private final HashMap<String, Object> createWalletParams(AuthModel authModel, boolean isJitEligible) {
        HashMap<String, Object> params = baseParams(authModel);
        params.put("walletName", Wallet.ALRALIN.name());
        params.put("is_jit_eligible", isJitEligible);
        return params;
    }

    public final void trackCreateWalletOtpLanded(AuthModel authModel, boolean isJitEligible, Double extraAmount) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        // withdrawalAmount comes from the AuthModel rather than from a parameter, so it carries
        // whatever amount the session holds.
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("", extraAmount);
        AlraLinAnalytics.Companion.trackEvent("CreateWalletOTPLanded", (Map) params);
    }

    public final void trackCreateWalletOtpInteracted(AuthModel authModel, String interaction, Boolean isOtpAutoRead, boolean isJitEligible, Double extraAmount) {
        ParamChecks.checkNotNull(authModel, "authModel");
        ParamChecks.checkNotNull((Object) interaction, "interaction");
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("selection", interaction);
        // isOtpAutoRead is a nullable Boolean and is stored unchanged, so an unknown auto-read
        // state is sent as null.
        params.put("isOtpAutoRead", isOtpAutoRead);
        params.put("", extraAmount);
        AlraLinAnalytics.Companion.trackEvent("CreateWalletOTPInteracted", (Map) params);
    }

    public final void trackOtpError(AuthModel authModel, boolean isJitEligible, String errorText) {
        ParamChecks.checkNotNull(authModel, "authModel");
        // The parameter name reported by the null check is itself produced by decode.
        ParamChecks.checkNotNull((Object) errorText, decode(new int[]{}, true, new byte[]{}).intern());
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        // The error text is stored under a key produced by decode, on top of the shared
        // wallet-creation parameters.
        params.put(decode(new int[]{}, true, new byte[]{}).intern(), errorText);
        AlraLinAnalytics.Companion.trackEvent("OTPError", (Map) params);
    }

    public final void trackCreatingWalletLanded(AuthModel authModel, boolean isJitEligible) {
        ParamChecks.checkNotNull(authModel, "authModel");
        // Sends the shared wallet-creation parameters with nothing added.
        AlraLinAnalytics.Companion.trackEvent("CreatingWalletScreenLanded", (Map) createWalletParams(authModel, isJitEligible));
    }

    // Default-argument bridge: mask bits 64, 128 and 256 replace the optional balances with null.
    public static void trackOnboardingStatus$default(WalletAnalytics walletAnalytics, AuthModel authModel, boolean isJitEligible, String wrapperOrderId, boolean isSuccess, String errorType, Double totalWalletBalance, Double dreamXwalletBalance, Double secondaryBalance, Double bonus, int mask) {
        // Only bits 64, 128 and 256 are read, and every other argument passes straight through.
        // Example: mask 192 (64 + 128) nulls the dreamX and secondary balances but keeps bonus.
        Double dreamXBalance = (mask & 64) != 0 ? null : dreamXwalletBalance;
        Double otherBalance;
        if ((mask & 128) != 0) {
            otherBalance = null;
        } else {
            otherBalance = secondaryBalance;
        }
        Double bonusAmount;
        if ((mask & 256) != 0) {
            bonusAmount = null;
        } else {
            bonusAmount = bonus;
        }
        walletAnalytics.trackOnboardingStatus(authModel, isJitEligible, wrapperOrderId, isSuccess, errorType, totalWalletBalance, dreamXBalance, otherBalance, bonusAmount);
    }

    /**
     * Every value is stored even when null. errorType and wrapperOrderId are sent as given, and
     * withdrawalAmount is read from the AuthModel.
     */
    public final void trackOnboardingStatus(AuthModel authModel, boolean isJitEligible, String wrapperOrderId, boolean isSuccess, String errorType, Double totalWalletBalance, Double dreamXwalletBalance, Double secondaryBalance, Double bonus) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        params.put("totalWalletBalance", totalWalletBalance);
        params.put("dreamXwalletBalance", dreamXwalletBalance);
        params.put("bonus", bonus);
        params.put("", secondaryBalance);
        // isSuccess true becomes "success", false becomes "failure".
        params.put("status", isSuccess ? "success" : "failure");
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("errorType", errorType);
        params.put("wrapperOrderId", wrapperOrderId);
        AlraLinAnalytics.Companion.trackEvent("CreateWalletOnboardingStatusLanded", (Map) params);
    }

    // Default-argument bridge: mask bits 64, 128 and 256 replace the optional balances with null.
    public static void trackCreateWalletOnboardingStatusInteracted$default(WalletAnalytics walletAnalytics, AuthModel authModel, boolean isJitEligible, String selection, String wrapperOrderId, boolean status, Double totalWalletBalance, Double dreamXwalletBalance, Double secondaryBalance, Double bonus, int mask) {
        Double dreamXBalance;
        if ((mask & 64) != 0) {
            dreamXBalance = null;
        } else {
            dreamXBalance = dreamXwalletBalance;
        }
        Double otherBalance;
        if ((mask & 128) != 0) {
            otherBalance = null;
        } else {
            otherBalance = secondaryBalance;
        }
        Double bonusAmount;
        if ((mask & 256) != 0) {
            bonusAmount = null;
        } else {
            bonusAmount = bonus;
        }
        // Non-optional arguments, including selection and status, are forwarded untouched.
        walletAnalytics.trackCreateWalletOnboardingStatusInteracted(authModel, isJitEligible, selection, wrapperOrderId, status, totalWalletBalance, dreamXBalance, otherBalance, bonusAmount);
    }

    /**
     * Unlike trackOnboardingStatus, status is stored here as a Boolean rather than a success or
     * failure string, and selection is recorded too.
     */
    public final void trackCreateWalletOnboardingStatusInteracted(AuthModel authModel, boolean isJitEligible, String selection, String wrapperOrderId, boolean status, Double totalWalletBalance, Double dreamXwalletBalance, Double secondaryBalance, Double bonus) {
        ParamChecks.checkNotNull(authModel, "authModel");
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        params.put("selection", selection);
        params.put("wrapperOrderId", wrapperOrderId);
        params.put("status", status);
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("totalWalletBalance", totalWalletBalance);
        params.put("dreamXwalletBalance", dreamXwalletBalance);
        params.put("", secondaryBalance);
        params.put("bonus", bonus);
        AlraLinAnalytics.Companion.trackEvent("CreateWalletOnboardingStatusInteracted", (Map) params);
    }

    // Rebuilds a string from the shared character table: optional bit decoding, rotation, reversal and shift.
    private static String decode(int[] spec, boolean reverse, byte[] bits) {
        String result;
        // The lock is needed because the loop counter DecodeState.index is a shared static field;
        // without it, two threads decoding at once would advance each other's index.
        synchronized (DecodeState.lock) {
            // spec supplies, in order, the start offset into charTable, the length, the shift and
            // the rotation. The slice from offset to offset + length must lie inside the table, or
            // arraycopy throws.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            // Bit step: each output char is twice the input char plus the bit, minus the previous
            // output char. Example: chars {3, 4} with bits {1, 0} give 3*2+1-0 = 7, then 4*2+0-7 =
            // 1. bits must hold at least length entries.
            if (bits != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = '\0';
                while (DecodeState.index < length) {
                    if (bits[DecodeState.index] == 1) {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState.index];
                    DecodeState.index++;
                }
                chars = decoded;
            }
            // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab", because the
            // first two chars are copied to the end starting at index rest = 3. rotation must not
            // exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal reads chars from the end, so index 0 receives the last char, and it
            // replaces chars with the new array.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            // Subtracts spec[2], which is the same value as shift, from each char; a shift of 0 or
            // less skips this step.
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - spec[2]);
                    DecodeState.index++;
                }
            }
            // The steps always run in the order bits, rotation, reversal, shift, and changing that
            // order changes the output.
            result = new String(chars);
        }
        return result;
    }

    /**
     * Called from the static initializer; it sets the table that every decode call reads.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }
}
