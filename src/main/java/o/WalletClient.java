/*
 * Builds PhonePe-specific payment, unlink, auto-debit and OTP handlers from one base64 request and
 * checksum and exposes them through the WalletHandler getters. fetchWalletDetails runs a
 * wallet-balance request on the io scheduler and reports Loading, then Complete or Error, to the
 * listener, keeping the subscription in reader. onActivityResult hands request code 9002 to the
 * payment handler together with the auto-debit request. release tears down each handler and then
 * disposes reader.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import core.WalletRequests;
import sdk.Activityable;

public final class WalletClient
    implements WalletHandler, Activityable {
  /**
   * Collects every wallet-balance subscription so release can cancel any still running with one
   * dispose call.
   */
  private final CompositeDisposable reader = new CompositeDisposable();
  private KeylineHandler keyline;
  private final ActivityPaymentHandler children;
  private final UnlinkBehavior behaviorParser;
  private final CancelBehavior cancelIntercept;
  private final OtpEvent performer;
  private KycOtpEvent cancelEvent;
  private AutoOrderBehavior desiredRect;

  /**
   * base64Request and checksum must be non-null; channels and totalAmount are passed on without
   * checks. Each handler receives the same request and checksum.
   */
  public WalletClient(String base64Request, String checksum,
      ArrayList<String> channels, Double totalAmount) {
    RuntimeChecks.checkParameterNotNull(base64Request, "base64Request");
    RuntimeChecks.checkParameterNotNull(checksum, "checksum");
    // Only the payment handler also gets the build's version code and the total amount.
    children = new PhonePeWalletOperation(base64Request, checksum, BuildInfo.versionCode(), totalAmount);
    behaviorParser = new WalletDelinker(base64Request, checksum);
    // Always a PhonePeAutoDebitRequest, which the cast in onActivityResult depends on.
    cancelIntercept = new PhonePeAutoDebitRequest(base64Request, checksum, channels, totalAmount);
    // The returned value is not used here.
    BuildInfo.versionCode();
    performer = new PhonePeOtpApi(base64Request, checksum);
  }

  @Override public KeylineHandler getKeylineChild() {
    return keyline;
  }

  @Override public ActivityPaymentHandler getActivityPaymentHandler() {
    return children;
  }

  @Override public UnlinkBehavior getBehaviorParser() {
    return behaviorParser;
  }

  @Override public CancelBehavior getCancelBehavior() {
    return cancelIntercept;
  }

  @Override public OtpEvent performAction() {
    return performer;
  }

  @Override public KycOtpEvent getKycOtpEvent() {
    return cancelEvent;
  }

  @Override public AutoOrderBehavior getAutoOrderBehavior() {
    return desiredRect;
  }

  /**
   * All three arguments are checked first, so a null fails here before any request is built or
   * sent.
   */
  @Override
  public void fetchWalletDetails(String base64Request, String checksum,
      ResponseListener<WalletDetails> listener) {
    RuntimeChecks.checkParameterNotNull(base64Request, "base64Request");
    RuntimeChecks.checkParameterNotNull(checksum, "checksum");
    RuntimeChecks.checkParameterNotNull(listener, "listener");
    // The amount comes from the decoded base64Request. Results arrive on
    // the main thread, success as Response.Complete and failure as Response.Error.
    reader.add(
        WalletRequests.INSTANCE.fetchWalletBalance(base64Request, checksum, Wallet.PHONEPE,
            ExtensionsKt.asAuthModel(base64Request).getAmount(), DeviceInfo.deviceId(),
            BuildInfo.versionCode())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> notifyLoading(listener))
            .subscribe(
                walletDetails -> notifyComplete(
                    listener,
                    walletDetails
                ),
                throwable -> notifyError(
                    listener,
                    throwable
                )
            )
    );
  }

  /**
   * Called from doOnSubscribe, so the listener gets Loading when the subscription starts, before
   * the request's Complete or Error event.
   */
  private static final void notifyLoading(ResponseListener $listener) {
    RuntimeChecks.checkParameterNotNull($listener, "$listener");

    $listener.onEvent(Response.Loading.INSTANCE);
  }

  /**
   * Wraps the fetched details in Response.Complete; runs on the main thread because of observeOn.
   */
  private static final void notifyComplete(ResponseListener $listener, WalletDetails it) {
    RuntimeChecks.checkParameterNotNull($listener, "$listener");

    $listener.onEvent(new Response.Complete(it));
  }

  /**
   * Both the listener and the throwable from the Rx error callback are checked before
   * Response.Error is built.
   */
  private static final void notifyError(ResponseListener $listener, Throwable it) {
    RuntimeChecks.checkParameterNotNull($listener, "$listener");
    RuntimeChecks.checkValueNotNull(it, "it");

    $listener.onEvent(new Response.Error(it));
  }

  /**
   * Only request code 9002 is acted on; resultCode and data are not read, and other request codes
   * do nothing.
   */
  @Override public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    RuntimeChecks.checkParameterNotNull(activity, "activity");
    if (requestCode == 9002) {
      // If the children handler is not a PhonePeWalletOperation, the result is dropped without
      // error.
      PhonePeWalletOperation childrenHandler =
          getActivityPaymentHandler() instanceof PhonePeWalletOperation
              ? (PhonePeWalletOperation) getActivityPaymentHandler()
              : null;
      if (childrenHandler != null) {
        // The cast holds because the constructor always creates a PhonePeAutoDebitRequest.
        childrenHandler.handleActivityResult(
            requestCode,
            (PhonePeAutoDebitRequest) getCancelBehavior()
        );
      }
    }
  }

  /**
   * Handlers are released before reader is disposed; disposing reader cancels any balance request
   * still running, so its listener gets no further events.
   */
  @Override public void release() {
    KeylineHandler keylineHandler = getKeylineChild();
    // The keyline handler is the only one that can be null here; the others are final and set in
    // the constructor.
    if (keylineHandler != null) {
      keylineHandler.release();
    }
    getActivityPaymentHandler().release();
    getCancelBehavior().dispose();
    performAction().dispose();
    getBehaviorParser().dispose();
    // Once disposed, a CompositeDisposable disposes anything added later, so a fetchWalletDetails
    // call after release is cancelled right after its Loading event.
    reader.dispose();
  }

  /**
   * Lets outside code send Response.Loading to a listener without starting a fetch; a null
   * listener fails the parameter check.
   */
  public static void sendLoading(ResponseListener listener) {
    notifyLoading(listener);
  }
}
