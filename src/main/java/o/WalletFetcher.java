/*
 * Groups the wallet operations for one request. The constructor builds payment, unlink, auto-debit
 * and OTP helpers from the same base64 request and checksum, and the getters hand them out.
 * fetchWalletDetails runs a balance request on the io scheduler and reports loading, completion or
 * error to the listener, with results observed on the Android main thread. Activity results with
 * request code 777 go to the payment handler, and release disposes the helpers and all tracked
 * subscriptions.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

import core.WalletRequests;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import sdk.Activityable;

public final class WalletFetcher implements WalletHandler, Activityable {
    private KycOtpEvent cancelEvent;
    private KeylineHandler keylineHolder;
    private AutoOrderBehavior paymentService;
    /**
     * Holds the subscriptions made by fetchWalletDetails, so that release can cancel any that are
     * still running.
     */
    private final CompositeDisposable reader;
    private final ActivityPaymentHandler topSortedChildren;
    private final UnlinkBehavior behaviorParser;
    private final CancelBehavior interceptBehaviors;
    private final OtpEvent eventPerformer;

    public WalletFetcher(String str, String str2, ArrayList<String> arrayList, Double d) {
        // Only the request and checksum are null-checked; the list and the Double are passed
        // through as given.
        Checks.requireParamNotNull((Object) str, "base64Request");
        Checks.requireParamNotNull((Object) str2, "checksum");
        this.reader = new CompositeDisposable();
        // All four helpers are built from the same request and checksum.
        this.topSortedChildren = new PaytmWalletPayment(str, str2, arrayList, d);
        this.behaviorParser = new WalletUnlinker(str, str2);
        this.interceptBehaviors = new PaytmAutoDebit(str, str2, arrayList, d);
        this.eventPerformer = new WalletOtpClient(str, str2);
    }

    @Override
    public KeylineHandler getKeylineChild() {
        return keylineHolder;
    }

    @Override
    public ActivityPaymentHandler getActivityPaymentHandler() {
        return topSortedChildren;
    }

    @Override
    public UnlinkBehavior getBehaviorParser() {
        return behaviorParser;
    }

    @Override
    public CancelBehavior getCancelBehavior() {
        return interceptBehaviors;
    }

    @Override
    public OtpEvent performAction() {
        return eventPerformer;
    }

    @Override
    public KycOtpEvent getKycOtpEvent() {
        return cancelEvent;
    }

    @Override
    public AutoOrderBehavior getAutoOrderBehavior() {
        return paymentService;
    }

    @Override
    public void fetchWalletDetails(String str, String str2, ResponseListener<WalletDetails> responseListener) {
        Checks.requireParamNotNull((Object) str, "base64Request");
        Checks.requireParamNotNull((Object) str2, "checksum");
        Checks.requireParamNotNull((Object) responseListener, "listener");
        // Loading is sent at subscription, before any result arrives, and because of observeOn the
        // Complete or Error event is delivered on the main thread. Each call adds one more
        // disposable to reader, which only release clears.
        this.reader.add(WalletRequests.INSTANCE.fetchWalletBalance(str, str2, Wallet.PAYTM, null, null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> emitLoading(responseListener)).subscribe(details -> emitComplete(responseListener, details), e -> {
            emitError(responseListener, e);
        }));
    }

    /**
     * The listener null checks in emitLoading, emitComplete and emitError throw if a callback
     * receives null.
     */
    private static final void emitLoading(ResponseListener responseListener) {
        Checks.requireParamNotNull((Object) responseListener, "$listener");
        responseListener.onEvent((Response) Response.Loading.INSTANCE);
    }

    private static final void emitComplete(ResponseListener responseListener, WalletDetails walletDetails) {
        Checks.requireParamNotNull((Object) responseListener, "$listener");
        responseListener.onEvent((Response) new Response.Complete(walletDetails));
    }

    private static final void emitError(ResponseListener responseListener, Throwable th) {
        Checks.requireParamNotNull((Object) responseListener, "$listener");
        Checks.requireValueNotNull((Object) th, "it");
        responseListener.onEvent((Response) new Response.Error(th));
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
        Checks.requireParamNotNull((Object) activity, "activity");
        // 777 is the request code this fetcher handles; results with any other code are ignored.
        if (i == 777) {
            ActivityPaymentHandler handler = getActivityPaymentHandler();
            // Results are forwarded only when the handler is the concrete
            // PaytmWalletPayment. For any other type nothing happens.
            if (!(handler instanceof PaytmWalletPayment)) {
                handler = null;
            }
            PaytmWalletPayment activityHandler = (PaytmWalletPayment) handler;
            if (activityHandler != null) {
                activityHandler.onActivityResult(i, i2, intent);
            }
        }
    }

    @Override
    public void release() {
        // The helpers are disposed first and reader last. Disposing reader cancels any pending
        // balance request, and any later fetch added to the disposed composite is cancelled at
        // once.
        getCancelBehavior().dispose();
        getActivityPaymentHandler().release();
        performAction().dispose();
        getBehaviorParser().dispose();
        this.reader.dispose();
    }

    // Entry points used by the listener callbacks.
    public static void notifyError(ResponseListener listener, Throwable e) {
        emitError(listener, e);
    }

    public static void notifyLoading(ResponseListener listener) {
        emitLoading(listener);
    }
}
