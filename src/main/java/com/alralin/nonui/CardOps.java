package com.alralin.nonui;

import android.app.Activity;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

import internal.Checks;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import o.CardOperations;
import o.ExceptionMapper;

/**
 * Stateless entry point for card operations. Each method checks its required arguments, then hands
 * off to CardOperations.
 */
public final class CardOps {

    /**
     * Singleton
     */
    public static final CardOps INSTANCE = new CardOps();

    /**
     * Private constructor
     */
    private CardOps() {
    }

    /**
     * Saves a card in the vault.
     *
     * @see payWithSavedCard
     */
    public final void save(
            String base64Request,
            String checksum,
            CardDetails cardDetails,
            ConsentType consentType,
            ResponseListener<String> listener) {
        // The result reaches the listener, not a return value. Null required arguments fail here,
        // before CardOperations is called.
        Checks.checkNotNull(base64Request, "base64Request");
        Checks.checkNotNull(checksum, "checksum");
        Checks.checkNotNull(cardDetails, "cardDetails");
        Checks.checkNotNull(consentType, "consentType");
        Checks.checkNotNull(listener, "listener");

        CardOperations.INSTANCE.saveCard(
            base64Request,
            checksum,
            cardDetails,
            consentType,
            listener
        );
    }

    public final void saveAndPay(
        Activity activity,
        int requestCode,
        String base64Request,
        String checksum,
        BinMetaData binMetaData,
        CardDetails cardDetails,
        ConsentType consentType) {
        Checks.checkNotNull(activity, "activity");
        Checks.checkNotNull(base64Request, "base64Request");
        Checks.checkNotNull(checksum, "checksum");
        Checks.checkNotNull(cardDetails, "cardDetails");
        Checks.checkNotNull(consentType, "consentType");

        // binMetaData is optional. When it is null, issuer and brand are passed on as null instead
        // of failing.
        CardOperations.INSTANCE.launchCardWebView(
            activity,
            requestCode,
            base64Request,
            checksum,
            binMetaData == null ? null : binMetaData.getIssuer(),
            binMetaData == null ? null : binMetaData.getBrand(),
            cardDetails,
            consentType
        );
    }

    public final void payWithSavedCard(
        Activity activity,
        int requestCode,
        String base64Request,
        String checksum,
        String cvv,
        SavedCardDetails savedCardDetails,
        ConsentType consentType) {

        Checks.checkNotNull(activity, "activity");
        Checks.checkNotNull(base64Request, "base64Request");
        Checks.checkNotNull(checksum, "checksum");
        Checks.checkNotNull(cvv, "cvv");
        Checks.checkNotNull(savedCardDetails, "savedCardDetails");
        Checks.checkNotNull(consentType, "consentType");

        // Issuer, brand, type and token are read from savedCardDetails. CardOperations takes cvv
        // before the token, so keep this argument order.
        CardOperations.INSTANCE.launchSavedCardWebView(
            activity,
            requestCode,
            base64Request,
            checksum,
            savedCardDetails.getCardIssuer(),
            savedCardDetails.getCardBrand(),
            savedCardDetails.getCardType(),
            cvv,
            savedCardDetails.getCardToken(),
            consentType);
    }

    /**
     * Overload for callers that hold only the token. cardIssuer, cardBrand and cardType are not
     * checked and may reach CardOperations as null.
     */
    public final void payWithSavedCard(
        Activity activity,
        int requestCode,
        String base64Request,
        String checksum,
        String cvv,
        String cardToken,
        ConsentType consentType,
        String cardIssuer,
        String cardBrand,
        String cardType) {

        Checks.checkNotNull(activity, "activity");
        Checks.checkNotNull(base64Request, "base64Request");
        Checks.checkNotNull(checksum, "checksum");
        Checks.checkNotNull(cvv, "cvv");
        Checks.checkNotNull(cardToken, "cardToken");
        Checks.checkNotNull(consentType, "consentType");

        CardOperations.INSTANCE.launchSavedCardWebView(
            activity,
            requestCode,
            base64Request,
            checksum,
            cardIssuer,
            cardBrand,
            cardType,
            cvv,
            cardToken,
            consentType);
    }

    /**
     * Deletes a card from the vault.
     */
    public final void delete(
            String base64Request,
            String checksum,
            String cardToken,
            ResponseListener<Boolean> listener) {
        Checks.checkNotNull(base64Request, "base64Request");
        Checks.checkNotNull(checksum, "checksum");
        Checks.checkNotNull(cardToken, "cardToken");
        Checks.checkNotNull(listener, "listener");

        CardOperations.INSTANCE.verifyCard(base64Request, checksum, cardToken, listener);
    }

    /**
     * Get a list of saved cards from the vault
     */
    public final void getSavedCards(
            String base64Request,
            String checksum,
            ResponseListener<List<SavedCardModel>> listener) {
        Checks.checkNotNull(base64Request, "base64Request");
        Checks.checkNotNull(checksum, "checksum");
        Checks.checkNotNull(listener, "listener");

        CardOperations.INSTANCE.listSavedCards(base64Request, checksum, listener);
    }

    /**
     * Get saved card details of a given card token
     */
    public final void getSavedCardDetails(
        String base64Request,
        String checksum,
        String cardToken,
        ResponseListener<SavedCardDetails> listener) {
        Checks.checkNotNull(base64Request, "base64Request");
        Checks.checkNotNull(checksum, "checksum");
        Checks.checkNotNull(cardToken, "cardToken");
        Checks.checkNotNull(listener, "listener");

        CardOperations.INSTANCE.getSavedCardDetails(
            base64Request,
            checksum,
            cardToken,
            listener);
    }

    /**
     * Converts SavedCard to CardDetails for a given CVV
     */
    public final CardDetails getCardDetails(SavedCardDetails savedCardDetails, String cvv) {
        // Unlike the other operations, this returns its result directly and takes no listener.
        Checks.checkNotNull(savedCardDetails, "savedCardDetails");
        Checks.checkNotNull(cvv, "cvv");
        return CardOperations.INSTANCE.toCardDetails(savedCardDetails, cvv);
    }

    /**
     * Returns BIN details for given card number
     */
    public final void getBinInfo(
        String base64Request,
        String checksum,
        String cardNumber,
        BinDetailsPaymentFlow paymentFlow,
        ResponseListener<BinInfo> listener) {
        Checks.checkNotNull(base64Request, "base64Request");
        Checks.checkNotNull(checksum, "checksum");
        Checks.checkNotNull(cardNumber, "cardNumber");
        Checks.checkNotNull(paymentFlow, "paymentFlow");
        Checks.checkNotNull(listener, "listener");

        // The lookup runs on the background scheduler, and the listener is called on the scheduler
        // from AndroidSchedulers.mainThread(). The subscription is not kept, so this method offers
        // no way to cancel it.
        CardOperations
            .INSTANCE
            .checkCardBinEligibility(base64Request, checksum, cardNumber, paymentFlow)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (binInfo) -> notifySuccess(listener, binInfo),
                (err) -> notifyError(listener, err));
    }

    /**
     * Wraps the BIN result in Response.Complete for the listener.
     */
    private static void notifySuccess(ResponseListener listener, BinInfo info) {
        Checks.checkNotNull(listener, "$listener");
        listener.onEvent(new Response.Complete<>(info));
    }

    /**
     * Lookup failures reach the listener as Response.Error. They are not thrown to the caller of
     * getBinInfo.
     */
    private static void notifyError(ResponseListener listener, Throwable e) {
        Checks.checkNotNull(listener, "$listener");
        Checks.checkValueNotNull(e, "it");
        listener.onEvent(new Response.Error(e));
    }

}
