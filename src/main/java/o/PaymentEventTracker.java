/*
 * Turns card-payment moments such as option selection, consent prompts, OTP screens, payment
 * attempts and payment status into parameter maps, and sends each one to
 * AlraLinAnalytics.Companion.trackEvent. Every map starts from baseParams, which defers to
 * ParamsBuilder.Companion.build. cardParams, binInfoParams and consentParams then add shared card,
 * BIN or consent keys, and each public track method puts its own keys on top before sending. The
 * static methods ending in Default take an int mask whose set bits swap chosen arguments for null
 * or true, then forward to the matching track method.
 */
package o;

import com.alralin.analytics.PaymentStatus;
import com.alralin.cards.CardTransactionType;
import com.alralin.commons.AuthModel;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;

import java.util.HashMap;
import java.util.Map;

import kotlin.Result;

/**
 * Stateless singleton. Every event map starts from baseParams, so any key put afterwards
 * overwrites a base key of the same name before the map goes to AlraLinAnalytics.
 */
public final class PaymentEventTracker implements ParamsBuilder {

    /**
     * Single shared instance; the static trackOtpConfigCheck and trackPayConfirmMessageInteraction
     * reach the private helpers through it.
     */
    public static final PaymentEventTracker INSTANCE = new PaymentEventTracker();

    private PaymentEventTracker() {
    }

    /**
     * Starts from baseParams and, only when binInfo is non-null, adds the BIN, fixed instrument
     * labels, a lowercased health status, the block flag and subscription support. A null binInfo
     * returns the base params unchanged.
     */
    private final Map<String, Object> binInfoParams(AuthModel authModel, BinInfo binInfo) {
        Map<String, Object> objectMap = this.baseParams(authModel);
        if (binInfo != null) {
            InstrumentHealth instrumentHealth = binInfo.getHealth();
            objectMap.put("bin", binInfo.getBin());
            objectMap.put("Instrumentinfo", "cardbin");
            objectMap.put("Instrumenttype", "card");
            if (instrumentHealth != null) {
                String healthStatus = instrumentHealth.getHealthStatus().name().toLowerCase();
                ExpressionChecks.$values(healthStatus, "this as java.lang.String).toLowerCase()");
                objectMap.put("Healthstatus", healthStatus);
            } else {
                String healthStatus = HealthStatus.UP.name().toLowerCase();
                ExpressionChecks.$values(healthStatus, "this as java.lang.String).toLowerCase()");
                objectMap.put("Healthstatus", healthStatus);
            }
            // isBlocked carries the BIN's shouldBlockOnDownHealth setting as given, whatever the
            // current health status is.
            objectMap.put("isBlocked", binInfo.getShouldBlockOnDownHealth());
            objectMap.put("Subscriptionsupport", binInfo.getSupportsSubscription());
        }
        return objectMap;
    }

    // Bit 1 of the mask makes isAddCard default to true.
    public static void trackPaymentOptionSelectedDefault(PaymentEventTracker tracker, AuthModel model, boolean isAddCard, int mask) {
        // Any mask with bit 1 set, e.g. 2 or 3, ignores the passed isAddCard and uses true; a mask
        // of 0 or 1 keeps the caller's value.
        if ((mask & 2) != 0) {
            isAddCard = true;
        }
        tracker.trackPaymentOptionSelected(model, isAddCard);
    }

    /**
     * Reports PaymentOptionSelected with paymentType add_card or saved_card according to the flag;
     * the subtype is always sent as unknown.
     */
    public final void trackPaymentOptionSelected(AuthModel authModel, boolean isAddCard) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        Map<String, Object> objectMap = this.baseParams(authModel);
        if (isAddCard) {
            objectMap.put("paymentType", "add_card");
        } else {
            objectMap.put("paymentType", "saved_card");
        }
        objectMap.put("paymentSubType", "unknown");
        // A fixed entry whose key and value are the same literal goes into every
        // PaymentOptionSelected event.
        objectMap.put("1.2", "1.2");
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("PaymentOptionSelected", objectMap);
    }

    /**
     * Sends InstrumentInfoFetched with exactly the keys binInfoParams builds, so any change there
     * changes this event too.
     */
    public final void trackInstrumentInfoFetched(AuthModel authModel, BinInfo binInfo) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(binInfo, "binInfo");
        Map<String, Object> uniqueParams = this.binInfoParams(authModel, binInfo);
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("InstrumentInfoFetched", uniqueParams);
    }

    /**
     * Shared by every consent event. bin, cardBrand, cardIssuer and token are always put, so those
     * keys exist even with null values, while consentType and consentPlace are added only when
     * their arguments are non-null. The returned HashMap is the caller's to extend before sending.
     */
    public final HashMap<String, Object> consentParams(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum flow, String bin, String cardBrand, String cardIssuer, String token) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        Map<String, Object> objectMap = this.baseParams(authModel);
        objectMap.put("bin", bin);
        objectMap.put("cardBrand", cardBrand);
        objectMap.put("cardIssuer", cardIssuer);
        objectMap.put("token", token);
        if (consentType != null) {
            objectMap.put("consentType", consentType.name());
        }
        // The null check is needed because a Java switch on a null enum throws
        // NullPointerException.
        if (flow != null) {
            switch (flow) {
                // Maps the flow to a place label: SAVED_CARD gives saved_card, ADD_CARD gives
                // manage_payments and ADD_CARD_AND_PAY gives add_card. Any other constant leaves
                // consentPlace out.
                case SAVED_CARD:
                    objectMap.put("consentPlace", "saved_card");
                    break;
                case ADD_CARD:
                    objectMap.put("consentPlace", "manage_payments");
                    break;
                case ADD_CARD_AND_PAY:
                    objectMap.put("consentPlace", "add_card");
                    break;
            }
        }
        // The cast holds because baseParams is declared to return a HashMap.
        return (HashMap<String, Object>) objectMap;
    }

    public final void trackSaveConsentShown(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum flow, String bin, String cardBrand, String cardIssuer, String token, Boolean defaultConsent) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(consentType, "consentType");
        ExpressionChecks.InstrumentAction(flow, "flow");
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        Map<String, Object> objectMap = this.consentParams(authModel, consentType, flow, bin, cardBrand, cardIssuer, token);
        // defaultConsent is a Boolean, so a null argument is stored as a null value rather than
        // left out.
        objectMap.put("defaultConsent", defaultConsent);
        ConsentEventSource consentEventSource = ConsentEventSource.INSTANCE;
        AlraLinAnalytics.Companion.trackEvent("SaveConsentShown", objectMap);
    }

    /**
     * Passes null for consentType, so this event carries consentPlace but no consentType key.
     */
    public final void trackPrimarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum flow, String bin, String cardBrand, String cardIssuer, String token) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(flow, "flow");
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("PrimarySaveConsentDisplayed", this.consentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token));
    }

    /**
     * Passes only consentGranted to trackConsentInteraction, so Interactiontype becomes
     * consentGranted or consentDenied and no interactionMode is sent.
     */
    public final void trackPrimarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum flow, boolean consentGranted, String bin, String cardBrand, String cardIssuer, String token) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(flow, "flow");
        trackConsentInteraction("PrimarySaveConsentInteracted", authModel, flow, null, Boolean.valueOf(consentGranted), null, bin, cardBrand, cardIssuer, token);
    }

    /**
     * Same keys as the primary display event, sent under the secondary event name.
     */
    public final void trackSecondarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum flow, String bin, String cardBrand, String cardIssuer, String token) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(flow, "flow");
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("SecondarySaveConsentDisplayed", this.consentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token));
    }

    /**
     * Mirrors the primary interaction: only consentGranted is set, giving consentGranted or
     * consentDenied.
     */
    public final void trackSecondarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum flow, boolean consentGranted, String bin, String cardBrand, String cardIssuer, String token) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(flow, "flow");
        trackConsentInteraction("SecondarySaveConsentInteracted", authModel, flow, null, Boolean.valueOf(consentGranted), null, bin, cardBrand, cardIssuer, token);
    }

    /**
     * Passes selected and manual but no consentGranted; e.g. selected=true and manual=false give
     * Interactiontype Select and interactionMode Auto.
     */
    public final void trackSaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum flow, boolean selected, boolean manual, String bin, String cardBrand, String cardIssuer, String token) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(flow, "flow");
        trackConsentInteraction("SaveConsentInteracted", authModel, flow, Boolean.valueOf(selected), null, Boolean.valueOf(manual), bin, cardBrand, cardIssuer, token);
    }

    /**
     * Each Boolean argument is optional, and null leaves its key out. consentParams is called with
     * a null consentType, so these events never carry a consentType key.
     */
    private final void trackConsentInteraction(String eventName, AuthModel authModel, CardConsentFlowEnum flow, Boolean selected, Boolean consentGranted, Boolean manual, String bin, String cardBrand, String cardIssuer, String token) {
        HashMap<String, Object> hashMap = consentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token);
        if (selected != null) {
            hashMap.put("Interactiontype", selected ? "Select" : "Deselect");
        }
        // Runs after the selected branch and writes the same key, so if both were non-null the
        // consent value would win; the callers shown pass only one of the two.
        if (consentGranted != null) {
            hashMap.put("Interactiontype", consentGranted ? "consentGranted" : "consentDenied");
        }
        if (manual != null) {
            hashMap.put("interactionMode", manual ? "Manual" : "Auto");
        }
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent(eventName, hashMap);
    }

    /**
     * Passes a null flow, so the event has consentType but never consentPlace.
     */
    public final void trackSaveConsentKnowMore(AuthModel authModel, ConsentType consentType, String bin, String cardBrand, String cardIssuer, String token) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(consentType, "consentType");
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("SaveConsentKnowMore", this.consentParams(authModel, consentType, null, bin, cardBrand, cardIssuer, token));
    }

    // Mask bits 4, 5 and 6 null out the card brand, type and issuer.
    public static void trackOtpSmsReceivedDefault(PaymentEventTracker tracker, AuthModel model, String url, boolean configMatched, String failParams, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Bits 4, 5 and 6 are 16, 32 and 64; mask 48 nulls brand and type but keeps the issuer.
        tracker.trackOtpSmsReceived(model, url, configMatched, failParams, (mask & 16) != 0 ? null : cardBrand, (mask & 32) != 0 ? null : cardType, (mask & 64) != 0 ? null : cardIssuer);
    }

    /**
     * Reports OtpSmsReceived with the card params, the match flag and the URL under key URL.
     */
    public final void trackOtpSmsReceived(AuthModel authModel, String url, boolean configMatched, String failParams, String cardBrand, String cardType, String cardIssuer) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        Map<String, Object> objectMap = cardParams(authModel, cardBrand, cardType, cardIssuer);
        objectMap.put("smsConfigMatchStatus", Boolean.valueOf(configMatched));
        objectMap.put("URL", url);
        // Fail parameters are recorded only on a mismatch, so a matched config sends no
        // smsConfigMatchFailParams key.
        if (!configMatched) {
            objectMap.put("smsConfigMatchFailParams", failParams);
        }
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("OtpSmsReceived", objectMap);
    }

    // Mask bits 5, 6 and 7 null out the card brand, type and issuer.
    public static void trackOtpConfigCheckDefault(AuthModel model, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer, int mask) {
        // The bits here are 32, 64 and 128, one higher than in trackOtpSmsReceivedDefault; e.g.
        // mask 160 nulls brand and issuer and keeps the type.
        trackOtpConfigCheck(model, permissionGranted, configMatched, failParams, otpPageUrl, (mask & 32) != 0 ? null : cardBrand, (mask & 64) != 0 ? null : cardType, (mask & 128) != 0 ? null : cardIssuer);
    }

    /**
     * Static, so it builds its map through INSTANCE. Unlike trackOtpSmsReceived, it puts
     * configMatchFailParams whatever configMatched is, and otpPageUrl goes under its own key
     * rather than URL.
     */
    public static void trackOtpConfigCheck(AuthModel authModel, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer) {
        // This check sits before the try, so whatever it throws still reaches the caller.
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        // Any failure while tracking is swallowed.
        try {
            Result.Companion companion = Result.Companion;
            PaymentEventTracker paymentEventTracker = INSTANCE;
            Map<String, Object> objectMap = paymentEventTracker.cardParams(authModel, cardBrand, cardType, cardIssuer);
            objectMap.put("msgPermissionGranted", Boolean.valueOf(permissionGranted));
            objectMap.put("configMatchStatus", Boolean.valueOf(configMatched));
            objectMap.put("otpPageUrl", otpPageUrl);
            objectMap.put("configMatchFailParams", failParams);
            AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
            AlraLinAnalytics.Companion.trackEvent("OtpConfigCheck", objectMap);
            Object outcome = objectMap;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            Object outcome = kotlin.ResultKt.createFailure(error);
        }
    }

    /**
     * Sends the card params plus the URL as OtpUrlTraversed. Unlike the other OTP events, url goes
     * through the same argument check as authModel.
     */
    public final void trackOtpUrlTraversed(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction((Object) url, "url");
        Map<String, Object> objectMap = cardParams(authModel, cardBrand, cardType, cardIssuer);
        objectMap.put("URL", url);
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("OtpUrlTraversed", objectMap);
    }

    // Mask bits 2, 3 and 4 null out the card brand, type and issuer.
    public static void trackCardEventDefault(PaymentEventTracker tracker, AuthModel model, String eventName, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Bits 2, 3 and 4 are 4, 8 and 16; mask 12 nulls brand and type and passes the issuer
        // through.
        if ((mask & 4) != 0) {
            cardBrand = null;
        }
        String brand = cardBrand;
        if ((mask & 8) != 0) {
            cardType = null;
        }
        String type = cardType;
        if ((mask & 16) != 0) {
            cardIssuer = null;
        }
        tracker.trackCardEvent(model, eventName, brand, type, cardIssuer);
    }

    /**
     * The event name comes from the caller, and the payload is only the base and card params, so
     * this serves any card event with no extra keys.
     */
    public final void trackCardEvent(AuthModel authModel, String eventName, String cardBrand, String cardType, String cardIssuer) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction((Object) eventName, "eventName");
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent(eventName, cardParams(authModel, cardBrand, cardType, cardIssuer));
    }

    /**
     * Sends OTPCardInteraction with the card params, the caller's interaction under
     * Interactiontype and the URL.
     */
    public final void trackOtpCardInteraction(AuthModel authModel, String interaction, String url, String cardBrand, String cardType, String cardIssuer) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction((Object) interaction, "interaction");
        Map<String, Object> objectMap = cardParams(authModel, cardBrand, cardType, cardIssuer);
        objectMap.put("Interactiontype", interaction);
        objectMap.put("URL", url);
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("OTPCardInteraction", objectMap);
    }

    /**
     * Builds the same keys as trackOtpCardInteraction, under OTPReceivedInteraction, but takes url
     * before interactionType, so callers must not swap the two string arguments.
     */
    public final void trackOtpReceivedInteraction(AuthModel authModel, String url, String interactionType, String cardBrand, String cardType, String cardIssuer) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction((Object) interactionType, "interactionType");
        Map<String, Object> objectMap = cardParams(authModel, cardBrand, cardType, cardIssuer);
        objectMap.put("Interactiontype", interactionType);
        objectMap.put("URL", url);
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("OTPReceivedInteraction", objectMap);
    }

    /**
     * Card params plus URL, sent as OTPCardDisplayed.
     */
    public final void trackOtpCardDisplayed(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        Map<String, Object> objectMap = cardParams(authModel, cardBrand, cardType, cardIssuer);
        objectMap.put("URL", url);
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("OTPCardDisplayed", objectMap);
    }

    /**
     * Same payload as trackOtpCardDisplayed, sent as OTPReceivedDisplay.
     */
    public final void trackOtpReceivedDisplay(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        Map<String, Object> objectMap = cardParams(authModel, cardBrand, cardType, cardIssuer);
        objectMap.put("URL", url);
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("OTPReceivedDisplay", objectMap);
    }

    /**
     * Puts all three card keys even when their values are null, so every event built here carries
     * cardBrand, cardType and cardIssuer keys.
     */
    private final HashMap<String, Object> cardParams(AuthModel authModel, String cardBrand, String cardType, String cardIssuer) {
        Map<String, Object> objectMap = this.baseParams(authModel);
        objectMap.put("cardBrand", cardBrand);
        objectMap.put("cardType", cardType);
        objectMap.put("cardIssuer", cardIssuer);
        return (HashMap<String, Object>) objectMap;
    }

    /**
     * Static and guarded on binInfo: with a null binInfo nothing is sent at all, whereas
     * binInfoParams alone would still return the base params. goBack picks Interactiontype goback,
     * otherwise continue.
     */
    public static void trackPayConfirmMessageInteraction(AuthModel authModel, BinInfo binInfo, boolean goBack) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        if (binInfo != null) {
            Map<String, Object> objectMap = INSTANCE.binInfoParams(authModel, binInfo);
            if (goBack) {
                objectMap.put("Interactiontype", "goback");
            } else {
                objectMap.put("Interactiontype", "continue");
            }
            AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
            AlraLinAnalytics.Companion.trackEvent("PayConfirmMessageInteraction", objectMap);
        }
    }

    /**
     * Sends AddCardCVVpay with base params only; the next two methods differ only in event name.
     */
    public final void trackAddCardCvvPay(AuthModel authModel) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("AddCardCVVpay", this.baseParams(authModel));
    }

    public final void trackCardSaveInitiated(AuthModel authModel) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("CardSaveInitiated", this.baseParams(authModel));
    }

    public final void trackCardSaved(AuthModel authModel) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("CardSaved", this.baseParams(authModel));
    }

    /**
     * The card keys come from the saved card, and the card token is sent under cardAlias, together
     * with the two SFA flags as given.
     */
    public final void trackSavedCardSelected(AuthModel authModel, boolean sfaEligible, boolean sfaEnrolled, SavedCardDetails savedCardDetails) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(savedCardDetails, "savedCard");
        Map<String, Object> uniqueParams = cardParams(authModel, savedCardDetails.getCardBrand(), savedCardDetails.getCardType(), savedCardDetails.getCardIssuer());
        uniqueParams.put("cardAlias", savedCardDetails.getCardToken());
        uniqueParams.put("sfaEligible", Boolean.valueOf(sfaEligible));
        uniqueParams.put("sfaEnrolled", Boolean.valueOf(sfaEnrolled));
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("savedCardSelected", uniqueParams);
    }

    // Mask bit 6 nulls out the saved card details.
    public static void trackPaymentAttemptedDefault(PaymentEventTracker tracker, AuthModel model, boolean sfaEnrol, boolean savedCard, boolean sfaPay, ConsentType type, boolean primaryAttempt, SavedCardDetails details, int mask) {
        // Only bit 6 (value 64) is read. For example, mask 64 sends no card keys, and every other
        // bit leaves all arguments unchanged.
        tracker.trackPaymentAttempted(model, sfaEnrol, savedCard, sfaPay, type, primaryAttempt, (mask & 64) != 0 ? null : details);
    }

    /**
     * Unlike cardParams, this adds the four card keys only when savedCardDetails is non-null.
     * instrumentSubType follows savedCard alone, so savedCard=true with null details still reports
     * saved_card, without card keys. consentType is always put, as null when absent, whereas
     * consentParams leaves it out.
     */
    public final void trackPaymentAttempted(AuthModel authModel, boolean sfaEnrol, boolean savedCard, boolean sfaPay, ConsentType consentType, boolean primaryAttempt, SavedCardDetails savedCardDetails) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        Map<String, Object> objectMap = this.baseParams(authModel);
        if (savedCardDetails != null) {
            objectMap.put("cardBrand", savedCardDetails.getCardBrand());
            objectMap.put("cardType", savedCardDetails.getCardType());
            objectMap.put("cardIssuer", savedCardDetails.getCardIssuer());
            objectMap.put("cardAlias", savedCardDetails.getCardToken());
        }
        objectMap.put("Instrumenttype", "card");
        if (!savedCard) {
            objectMap.put("instrumentSubType", "add_card");
        } else {
            objectMap.put("instrumentSubType", "saved_card");
        }
        objectMap.put("isSavedCard", Boolean.valueOf(savedCard));
        objectMap.put("isSfaEnrol", Boolean.valueOf(sfaEnrol));
        objectMap.put("isSfaPay", Boolean.valueOf(sfaPay));
        objectMap.put("consentType", consentType != null ? consentType.name() : null);
        objectMap.put("isPrimaryAttempt", Boolean.valueOf(primaryAttempt));
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("PaymentAttempted", objectMap);
    }

    // Bit 3 of the mask makes webhookTriggered default to true.
    public static void trackPaymentStatusDefault(PaymentEventTracker tracker, AuthModel model, CardTransactionType type, PaymentStatus status, boolean webhookTriggered, int mask) {
        // Bit 3 is value 8; e.g. mask 8 reports webHooktriggered true whatever was passed.
        if ((mask & 8) != 0) {
            webhookTriggered = true;
        }
        tracker.trackPaymentStatus(model, type, status, webhookTriggered);
    }

    /**
     * Reports PaymentStatus with the status enum name lowercased under Locale.ROOT, so the result
     * does not depend on the device locale.
     */
    public final void trackPaymentStatus(AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean webhookTriggered) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction(cardTransactionType, "cardTransactionType");
        ExpressionChecks.InstrumentAction(paymentStatus, "paymentStatus");
        Map<String, Object> objectMap = this.baseParams(authModel);
        String lowerCase = paymentStatus.name().toLowerCase(java.util.Locale.ROOT);
        ExpressionChecks.$values(lowerCase, "this as java.lang.String).toLowerCase()");
        objectMap.put("paymentStatus", lowerCase);
        objectMap.put("Instrumenttype", "card");
        objectMap.put("webHooktriggered", Boolean.valueOf(webhookTriggered));
        // ACS maps to saved_card and SAVE_CARD_AND_PAY to add_card; any other transaction type
        // sends no instrumentSubType key.
        switch (cardTransactionType) {
            case ACS:
                objectMap.put("instrumentSubType", "saved_card");
                break;
            case SAVE_CARD_AND_PAY:
                objectMap.put("instrumentSubType", "add_card");
                break;
        }
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("PaymentStatus", objectMap);
    }

    /**
     * The card token goes out under cardAlias, the same key the saved-card events use.
     */
    public final void trackDeleteCardSelected(AuthModel authModel, String cardToken) {
        ExpressionChecks.InstrumentAction(authModel, "authModel");
        ExpressionChecks.InstrumentAction((Object) cardToken, "cardToken");
        Map<String, Object> objectMap = this.baseParams(authModel);
        objectMap.put("cardAlias", cardToken);
        AlraLinAnalytics.Companion analyticsTracker = AlraLinAnalytics.Companion;
        AlraLinAnalytics.Companion.trackEvent("DeleteCardSelected", objectMap);
    }

    /**
     * The single entry point for every map in this class. Callers put more keys into the returned
     * HashMap before sending, so it has to be mutable.
     */
    public HashMap<String, Object> baseParams(AuthModel authModel) {
        return ParamsBuilder.Companion.build(this, authModel);
    }
}
