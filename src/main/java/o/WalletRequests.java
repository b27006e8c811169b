/*
 * Singleton entry point for wallet payments. Link and charge flows launch WalletActivity with
 * startActivityForResult, so their outcome comes back under the request code rather than through a
 * listener. Every other operation builds a fresh WalletHandler through resolveAnchor, asks it for
 * one capability object and calls that with the caller's listener. If the wallet has no handler or
 * the capability is null, the listener receives a Response.Error wrapping an FE005 ErrorResult.
 * autoDebit compares the threshold with the amount decoded from the request to choose between
 * auto-debit and the charge activity.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.constants.Constants;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.wallets.WalletActivity;
import app.AmazonPayWallet;
import com.alralin.wallets.models.WalletFlow;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class WalletRequests {
  public static final WalletRequests INSTANCE = new WalletRequests();

  private WalletRequests() { }

  public final void linkAccount(Activity activity, int requestCode, Wallet wallet, String base64Request, String checksum) {
    Checks.checkNotNullParameter(activity, "activity");
    Checks.checkNotNullParameter(wallet, "wallet");
    Checks.checkNotNullParameter((Object) base64Request, "base64Request");
    Checks.checkNotNullParameter((Object) checksum, "checksum");
    // Mask 384 is 256 + 128, so both the deep link and the order amount reach startWalletActivity
    // as null; the allowed modes are passed as null directly.
    startWalletActivity$default(activity, requestCode, base64Request, checksum, WalletFlow.LINK_ACCOUNT, wallet, null, null, null, 384);
  }

  // Bits of the mask replace omitted arguments with their defaults.
  public static void chargeDefaults(WalletRequests receiver, Activity activity, int requestCode, String deepLink, Wallet wallet, String base64Request, String checksum, List list, Double d, int i) {
    // Bit 4 nulls deepLink and bit 0x80 nulls d; wallet, request, checksum and list are always
    // forwarded unchanged.
    charge(activity, requestCode, (i & 4) != 0 ? null : deepLink, wallet, base64Request, checksum, list, (i & 0x80) != 0 ? null : d);
  }

  /**
   * Nothing here reports back; d is forwarded to the activity as its order amount.
   */
  public static void charge(Activity activity, int requestCode, String deepLink, Wallet wallet, String base64Request, String checksum, List<String> allowedModes, Double d) {
    Checks.checkNotNullParameter(activity, "activity");
    Checks.checkNotNullParameter(wallet, "wallet");
    Checks.checkNotNullParameter((Object) base64Request, "base64Request");
    Checks.checkNotNullParameter((Object) checksum, "checksum");
    startWalletActivity(activity, requestCode, base64Request, checksum, WalletFlow.CHARGE, wallet, allowedModes, deepLink, d);
  }

  /**
   * The activity and request code are passed into the handler here because the MobiKwik and
   * AlraLin handlers take them. If the handler has no cancel behaviour, the FE005 error reaches
   * the listener synchronously.
   */
  private final void startAutoDebit(final Activity activity, int requestCode, final Wallet wallet, final double autoDebitThreshold, final String base64Request, final String checksum, final List<String> allowedModes, final ResponseListener<PaymentResult> responseListener) {
    // Unlike the $default path, every argument is kept, so the threshold and the allowed modes
    // reach the handler.
    final WalletHandler anchor = resolveAnchor(activity, Integer.valueOf(requestCode), wallet, Double.valueOf(autoDebitThreshold), base64Request, checksum, allowedModes);
    CancelBehavior cancelBehavior;
    Unit handled;
    // A missing handler and a handler without a cancel behaviour both leave handled null and fall
    // through to the error below.
    if (anchor != null && (cancelBehavior = anchor.getCancelBehavior()) != null) {
      cancelBehavior.startAutoDebit(responseListener);
      handled = Unit.INSTANCE;
    } else {
      handled = null;
    }
    if (handled == null) {
      String message = Constants.ErrorMessages.INSTANCE.unsupported("AutoDebit", wallet.name());
      Throwable e = (Throwable) new ErrorResult("FE005", message);
      responseListener.onEvent((Response) new Response.Error(e));
    }
  }

  public final void unlinkWallet(Wallet wallet, final String base64Request, String checksum, ResponseListener<UnlinkResult> responseListener) {
    Checks.checkNotNullParameter(wallet, "wallet");
    Checks.checkNotNullParameter((Object) base64Request, "base64Request");
    Checks.checkNotNullParameter((Object) checksum, "checksum");
    Checks.checkNotNullParameter(responseListener, "unlinkWalletListener");
    // Mask 75 is 64 + 8 + 2 + 1, so activity, request code, threshold and allowedModes are all
    // null; MobiKwik and AlraLin handlers are built without an activity here.
    final WalletHandler anchor$default = resolveAnchor$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
    UnlinkBehavior behaviorParser;
    Unit handled;
    // getBehaviorParser supplies the unlink capability; any other case ends in the unsupported
    // error under the operation name Unlink.
    if (anchor$default != null && (behaviorParser = anchor$default.getBehaviorParser()) != null) {
      behaviorParser.unlinkWallet(responseListener);
      handled = Unit.INSTANCE;
    } else {
      handled = null;
    }
    if (handled == null) {
      final String message = Constants.ErrorMessages.INSTANCE.unsupported("Unlink", wallet.name());
      Throwable e = (Throwable) new ErrorResult("FE005", message);
      responseListener.onEvent((Response) new Response.Error(e));
    }
  }

  public final void sendOtp(Wallet wallet, String mobileNumber, String base64Request, String checksum, boolean z, ResponseListener<SendOtpResult> responseListener) {
    Checks.checkNotNullParameter(wallet, "wallet");
    Checks.checkNotNullParameter((Object) mobileNumber, "mobileNumber");
    Checks.checkNotNullParameter((Object) base64Request, "base64Request");
    Checks.checkNotNullParameter((Object) checksum, "checksum");
    Checks.checkNotNullParameter(responseListener, "sendOtpListener");
    // This uses the same mask 75 as unlinkWallet, so the handler is built only from the wallet,
    // request and checksum.
    final WalletHandler anchor = resolveAnchor$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
    OtpEvent otpEvent;
    Unit handled;
    // performAction returns the OTP capability that verifyOtp also uses; z is passed to sendOtp
    // untouched.
    if (anchor != null && (otpEvent = anchor.performAction()) != null) {
      otpEvent.sendOtp(mobileNumber, z, responseListener);
      handled = Unit.INSTANCE;
    } else {
      handled = null;
    }
    if (handled == null) {
      final String message = Constants.ErrorMessages.INSTANCE.unsupported("Sending OTP", wallet.name());
      Throwable e = (Throwable) new ErrorResult("FE005", message);
      responseListener.onEvent((Response) new Response.Error(e));
    }
  }

  public final void verifyOtp(Wallet wallet, String otp, String validateToken, String base64Request, String checksum, ResponseListener<WalletDetails> responseListener) {
    Checks.checkNotNullParameter(wallet, "wallet");
    Checks.checkNotNullParameter((Object) otp, "otp");
    Checks.checkNotNullParameter((Object) validateToken, "validateToken");
    Checks.checkNotNullParameter((Object) base64Request, "base64Request");
    Checks.checkNotNullParameter((Object) checksum, "checksum");
    Checks.checkNotNullParameter(responseListener, "verifyOtpListener");
    final WalletHandler anchor = resolveAnchor$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
    OtpEvent otpEvent;
    Unit handled;
    // Because this uses the same performAction capability as sendOtp, any wallet that gets past
    // the check in sendOtp also gets past it here.
    if (anchor != null && (otpEvent = anchor.performAction()) != null) {
      otpEvent.verifyOtp(otp, validateToken, responseListener);
      handled = Unit.INSTANCE;
    } else {
      handled = null;
    }
    if (handled == null) {
      final String message = Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP", wallet.name());
      Throwable e = (Throwable) new ErrorResult("FE005", message);
      responseListener.onEvent((Response) new Response.Error(e));
    }
  }

  public final void verifyOtpWithKyc(Wallet wallet, String otp, String validateToken, String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo, ResponseListener<WalletDetails> responseListener) {
    Checks.checkNotNullParameter(wallet, "wallet");
    Checks.checkNotNullParameter((Object) otp, "otp");
    Checks.checkNotNullParameter((Object) validateToken, "validateToken");
    Checks.checkNotNullParameter((Object) base64Request, "base64Request");
    Checks.checkNotNullParameter((Object) checksum, "checksum");
    Checks.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
    Checks.checkNotNullParameter(responseListener, "verifyOtpListener");
    final WalletHandler anchor = resolveAnchor$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
    KycOtpEvent kycOtpEvent;
    Unit handled;
    // The KYC path asks for a separate capability, so a wallet can pass verifyOtp and still report
    // this operation as unsupported.
    if (anchor != null && (kycOtpEvent = anchor.getKycOtpEvent()) != null) {
      kycOtpEvent.submitOtp(otp, validateToken, dreamXWalletInfo, responseListener);
      handled = Unit.INSTANCE;
    } else {
      handled = null;
    }
    if (handled == null) {
      final String message = Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP With KYC", wallet.name());
      Throwable e = (Throwable) new ErrorResult("FE005", message);
      responseListener.onEvent((Response) new Response.Error(e));
    }
  }

  // Bits of the mask replace omitted arguments with their defaults.
  public static void autoOrderDefaults(WalletRequests receiver, Activity activity, Integer num, String base64Request, String checksum, Wallet wallet, WalletOrderType orderType, ResponseListener responseListener, int i) {
    // Bit 1 drops the activity and bit 2 the request code; the remaining arguments always pass
    // through.
    receiver.autoOrder((i & 1) != 0 ? null : activity, (i & 2) != 0 ? null : num, base64Request, checksum, wallet, orderType, responseListener);
  }

  public final void autoOrder(Activity activity, Integer num, String base64Request, String checksum, Wallet wallet, WalletOrderType orderType, ResponseListener<PaymentResult> responseListener) {
    Checks.checkNotNullParameter((Object) base64Request, "base64Request");
    Checks.checkNotNullParameter((Object) checksum, "checksum");
    Checks.checkNotNullParameter(wallet, "wallet");
    Checks.checkNotNullParameter(orderType, "orderType");
    Checks.checkNotNullParameter(responseListener, "autoOrderListener");
    // Mask 72 is 64 + 8, so only the threshold and the allowed modes become null; the activity and
    // request code given here still reach the handlers that take them.
    final WalletHandler anchor = resolveAnchor$default(this, activity, num, wallet, null, base64Request, checksum, null, 72);
    AutoOrderBehavior autoOrderBehavior;
    Unit handled;
    if (anchor != null && (autoOrderBehavior = anchor.getAutoOrderBehavior()) != null) {
      autoOrderBehavior.autoOrder(orderType, responseListener);
      handled = Unit.INSTANCE;
    } else {
      handled = null;
    }
    if (handled == null) {
      final String message = Constants.ErrorMessages.INSTANCE.unsupported("Auto Order", wallet.name());
      Throwable e = (Throwable) new ErrorResult("FE005", message);
      responseListener.onEvent((Response) new Response.Error(e));
    }
  }

  public final void fetchDetails(String base64Request, String checksum, Wallet wallet, ResponseListener<WalletDetails> responseListener) {
    Checks.checkNotNullParameter((Object) base64Request, "base64Request");
    Checks.checkNotNullParameter((Object) checksum, "checksum");
    Checks.checkNotNullParameter(wallet, "wallet");
    Checks.checkNotNullParameter(responseListener, "listener");
    // If the wallet has no handler, the method returns without ever calling the listener.
    WalletHandler anchor$default = resolveAnchor$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
    if (anchor$default != null) {
      // The request and checksum are passed again, although the handler was already built with
      // them.
      anchor$default.fetchWalletDetails(base64Request, checksum, responseListener);
    }
  }

  // Bits of the mask replace omitted arguments with null.
  static WalletHandler resolveAnchor$default(WalletRequests receiver, Activity activity, Integer requestCode, Wallet wallet, Double autoDebitThreshold, String base64Request, String checksum, List allowedModes, int i) {
    // Bits 1, 2, 8 and 0x40 map to activity, requestCode, autoDebitThreshold and allowedModes; the
    // wallet, request and checksum can never be dropped.
    return resolveAnchor((i & 1) != 0 ? null : activity, (i & 2) != 0 ? null : requestCode, wallet, (i & 8) != 0 ? null : autoDebitThreshold, base64Request, checksum, (i & 0x40) != 0 ? null : allowedModes);
  }

  /**
   * Returns a new handler per call, or null for any wallet not listed. Any non-null allowedModes
   * that is not an ArrayList is first copied into one, because every branch casts it to
   * ArrayList.
   */
  private static WalletHandler resolveAnchor(Activity activity, Integer requestCode, Wallet wallet, Double autoDebitThreshold, String base64Request, String checksum, List<String> allowedModes) {
    WalletHandler returnVal;
    if (allowedModes != null && !(allowedModes instanceof ArrayList)) allowedModes = new ArrayList<>(allowedModes);
    // A null wallet would throw here, as any switch on a null enum does, so the public callers
    // check it first.
    switch (wallet) {
      case AMAZONPAY:
        returnVal = (WalletHandler) amazonPayAnchor(base64Request, checksum, allowedModes, autoDebitThreshold);
        break;
      case PAYTM:
        returnVal = (WalletHandler) paytmAnchor(base64Request, checksum, allowedModes, autoDebitThreshold);
        break;
      case MOBIKWIK:
        returnVal = (WalletHandler) mobikwikAnchor(activity, requestCode, base64Request, checksum, allowedModes, autoDebitThreshold);
        break;
      case PHONEPE:
        returnVal = (WalletHandler) phonePeAnchor(base64Request, checksum, allowedModes, autoDebitThreshold);
        break;
      case ALRALIN:
        // Like the MobiKwik handler, AlraLin receives the activity and request code, which are
        // null on the mask-75 paths.
        returnVal = (WalletHandler)new AlraLinAnchor(activity, requestCode, base64Request, checksum, (ArrayList<String>) allowedModes, null, autoDebitThreshold);
        break;
      default:
        returnVal = null;
        break;
    }
    return returnVal;
  }

  /**
   * The Amazon Pay, Paytm and PhonePe handlers are built without an activity or request code.
   */
  private static AmazonPayWallet amazonPayAnchor(String base64Request, String checksum, List<String> allowedModes, Double autoDebitThreshold)
  {
    return new AmazonPayWallet(base64Request, checksum, (ArrayList<String>) allowedModes, autoDebitThreshold);
  }
  private static WalletFetcher paytmAnchor(String base64Request, String checksum, List<String> allowedModes, Double autoDebitThreshold)
  {
    return new WalletFetcher(base64Request, checksum, (ArrayList<String>) allowedModes, autoDebitThreshold);
  }
  private static WalletClient phonePeAnchor(String base64Request, String checksum, List<String> allowedModes, Double autoDebitThreshold)
  {
    return new WalletClient(base64Request, checksum, (ArrayList<String>) allowedModes, autoDebitThreshold);
  }
  private static WalletVariant mobikwikAnchor(Activity activity, Integer requestCode, String base64Request, String checksum, List<String> allowedModes, Double autoDebitThreshold)
  {
    // The fifth argument is always null here, and the activity and request code may be null when
    // this is reached through a $default call.
    return new WalletVariant(activity, requestCode, base64Request, checksum, null, (ArrayList<String>) allowedModes, autoDebitThreshold);
  }

  // Bits of the mask replace omitted arguments with null.
  static void startWalletActivity$default(Activity activity, int requestCode, String base64Request, String checksum, WalletFlow flow, Wallet wallet, List allowedModes, String str, Double orderAmount, int i) {
    // Only bits 0x80 and 0x100 are read; every other argument passes through as given.
    startWalletActivity(activity, requestCode, base64Request, checksum, flow, wallet, allowedModes, (i & 0x80) != 0 ? null : str, (i & 0x100) != 0 ? null : orderAmount);
  }

  private static void startWalletActivity(Activity activity, int requestCode, String base64Request, String checksum, WalletFlow flow, Wallet wallet, List<String> allowedModes, String str, Double orderAmount) {
    WalletActivity.Companion companion = WalletActivity.Companion;
    Context context = (Context) activity;
    // createIntent packs every argument into the intent, nulls included, and the result comes back
    // to the activity's onActivityResult under requestCode.
    activity.startActivityForResult(WalletActivity.Companion.createIntent(context, base64Request, checksum, flow, wallet, allowedModes, str, orderAmount), requestCode);
  }

  public final void autoDebit(Wallet wallet, Activity activity, int i, String base64Request, String checksum, List<String> list, double autoDebitThresahold, final ResponseListener<PaymentResult> responseListener) {
    Checks.checkNotNullParameter(wallet, "wallet");
    Checks.checkNotNullParameter((Object) activity, "activity");
    Checks.checkNotNullParameter((Object) base64Request, "base64Request");
    Checks.checkNotNullParameter((Object) checksum, "checksum");
    Checks.checkNotNullParameter((Object) responseListener, "autoDebitListener");
    // The amount is decoded from base64Request with asAuthModel. For example, Paytm with a
    // threshold of 500.0 auto-debits an amount of 300.0 but sends 800.0 to the charge activity,
    // where MobiKwik would still auto-debit.
    if (shouldAutoDebit(wallet, autoDebitThresahold, ExtensionsKt.asAuthModel(base64Request).getAmount())) {
      startAutoDebit(activity, i, wallet, autoDebitThresahold, base64Request, checksum, list, responseListener);
    } else {
      // Mask 4 drops the deep link, and the threshold itself travels on as the charge argument d.
      chargeDefaults(this, activity, i, null, wallet, base64Request, checksum, list, Double.valueOf(autoDebitThresahold), 4);
    }
  }

  // Amazon Pay never auto-debits; MobiKwik and AlraLin always do, the rest only when the threshold covers the amount.
  private static boolean shouldAutoDebit(Wallet wallet, double autoDebitThresahold, double useActivity) {
    // The comparison includes equality, so a threshold of 500.0 against an amount of 500.0
    // auto-debits.
    return (wallet != Wallet.AMAZONPAY) && ((autoDebitThresahold >= useActivity) || (wallet == Wallet.MOBIKWIK) || (wallet == Wallet.ALRALIN));
  }
}
