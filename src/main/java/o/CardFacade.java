package o;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.card.CardActivity;

import java.util.List;

/**
 * Stateless facade. Every method is static and only delegates, so INSTANCE holds no state.
 */
public final class CardFacade {
  public static final CardFacade INSTANCE = new CardFacade();

  /**
   * The private constructor keeps INSTANCE the only instance.
   */
  private CardFacade() {
  }

  /**
   * Displays the card UI.
   *
   * @param activity - context to initiate card feature
   * @param requestCode - identifies request
   * @param base64Request - base64 encoded payment request
   * @param checksum - checksum for the base64 request
   */
  public static final void launchCard(
      final Activity activity,
      final int requestCode,
      final String base64Request,
      final String checksum) {

    // The result reaches the activity's onActivityResult under requestCode. A null activity throws
    // a NullPointerException here.
    activity.startActivityForResult(
        CardActivity.Companion.newIntent(activity, base64Request, checksum), requestCode);
  }

  public static final void startCard(final Activity activity,
      final int requestCode,
      final String base64Request,
      final String checksum) {
     // This differs from launchCard only in the intent builder it uses (values instead of
     // $values). The arguments are the same.
     activity.startActivityForResult(
         CardActivity.Companion.newSaveCardIntent(activity, base64Request, checksum),
        requestCode);
  }

  public static final void launchSavedCard(
      final Activity activity,
      final int requestCode,
      final String base64Request,
      final String checksum,
    final SavedCardModel savedCardModel) {
    // savedCardModel must be non-null. Only its card token is passed on to the card screen.
    activity.startActivityForResult(
        CardActivity.Companion.newAcsIntent(activity, base64Request, checksum, savedCardModel.getCardToken()),
        requestCode);
  }

  /**
   * Calls {@link #payWithSavedCard} and passes null for each of the last three arguments whose bit
   * (0x80, 0x100, 0x200) is set in {@code defaultsMask}.
   */
  public static void payWithSavedCardWithDefaults(
      final Activity activity,
      final int requestCode,
      final String base64Request,
      final String checksum,
      final String cvv,
      final String cardToken,
      final ConsentType consentType,
      final String userAgent,
      final String embeddableCodeFor3DS,
      final String browserFallbackUrlFor3DS,
      final int defaultsMask) {
    // Each set mask bit nulls one trailing argument. Bit 0x80 nulls userAgent, 0x100 nulls
    // embeddableCodeFor3DS and 0x200 nulls browserFallbackUrlFor3DS. Other bits are ignored. For
    // example, mask 0x180 nulls the first two and keeps the fallback URL.
    payWithSavedCard(
        activity,
        requestCode,
        base64Request,
        checksum,
        cvv,
        cardToken,
        consentType,
        (defaultsMask & 0x80) != 0 ? null : userAgent,
        (defaultsMask & 0x100) != 0 ? null : embeddableCodeFor3DS,
        (defaultsMask & 0x200) != 0 ? null : browserFallbackUrlFor3DS);
  }

  /**
   * Pays with a saved card.
   *
   * @param activity - context to initiate card feature
   * @param requestCode - identifies request
   * @param base64Request - base64 encoded payment request
   * @param checksum - checksum for the base64 request
   * @param cvv - CVV number
   * @param cardToken - Token of saved card to be used for payment
   */
  public static final void payWithSavedCard(
      final Activity activity,
      final int requestCode,
      final String base64Request,
      final String checksum,
      final String cvv,
      final String cardToken,
      final ConsentType consentType,
      final String userAgent,
      final String embeddableCodeFor3DS,
      final String browserFallbackUrlFor3DS) {
    // All ten arguments go through unchanged. No checks are made here.
    AlraLin.getCard()
        .payWithSavedCard(
            activity,
            requestCode,
            base64Request,
            checksum,
            cvv,
            cardToken,
            consentType,
            userAgent,
            embeddableCodeFor3DS,
            browserFallbackUrlFor3DS);
  }

  /** Get List Of Saved Cards For User */
  public static void getSavedCards(
      final String base64Request,
      final String checksum,
      final ResponseListener<List<SavedCardModel>> listener) {
    // The result arrives through listener, not as a return value.
    AlraLin.getCard()
        .getSavedCards(base64Request, checksum, listener);
  }

  /**
   * Delete Saved Card.
   *
   * @param base64Request - base64 encoded payment request
   * @param checksum - checksum for the base64 request
   * @param listener - response listener
   * @param cardToken - Token of saved card to be delete
   */
  public static void deleteCard(
      final String base64Request,
      final String checksum,
      final String cardToken,
      final ResponseListener<Boolean> listener) {
    // cardToken comes before listener both here and in the delegate call.
    AlraLin.getCard()
        .delete(
            base64Request,
            checksum,
            cardToken,
            listener);
  }

  /**
   * Get Bin Info for the given card number.
   *
   * @param base64Request - base64 encoded payment request
   * @param checksum - checksum for the base64 request
   * @param listener - response listener
   */
  public static void getBinInfo(
      final String base64Request,
      final String checksum,
      final String cardNumber,
      final BinDetailsPaymentFlow paymentFlow,
      final ResponseListener<BinInfo> listener) {
    // cardNumber and paymentFlow are forwarded as given. No validation happens here.
    AlraLin.getCard()
        .getBinInfo(base64Request, checksum, cardNumber, paymentFlow, listener);
  }

  /**
   * Save and Pay Using card details.
   * @param activity - context to initiate card feature
   * @param requestCode - identifies request
   * @param base64Request - base64 encoded payment request
   * @param checksum - checksum for the base64 request
   * @param cardDetails - Card Details to be saved and charged
   */
  public static void saveAndPay(
      final Activity activity,
      final int requestCode,
      final String base64Request,
      final String checksum,
      final BinMetaData binMetaData,
      final CardDetails cardDetails,
      final ConsentType consentType) {

    // binMetaData is forwarded unchanged, alongside cardDetails and consentType.
    AlraLin.getCard()
        .saveAndPay(
            activity,
            requestCode,
            base64Request,
            checksum,
            binMetaData,
            cardDetails,
            consentType);
  }
}
