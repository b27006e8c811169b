/*
 * Groups the payment, unlink, cancel and OTP collaborators for one wallet request and runs its
 * balance lookup. The constructor builds all four from the same encoded request and checksum, and
 * their getters return them unchanged. fetchWalletDetails starts a background balance request and
 * keeps its subscription in a shared CompositeDisposable. It reports each stage to a
 * ResponseListener through the static notify helpers. onActivityResult passes one request code to
 * the payment handler, and release releases or disposes each collaborator and the pending
 * requests.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import app.MobikwikWalletLinker;
import core.WalletRequests;
import sdk.Activityable;

public final class WalletVariant implements WalletHandler, Activityable {
    private final ActivityPaymentHandler children;
    private final CompositeDisposable reader;
    private KycOtpEvent cancelEvent;
    private final CancelBehavior constraints;
    private final UnlinkBehavior coordinator;
    private AutoOrderBehavior rectProvider;
    private KeylineHandler options;
    private final OtpEvent placeholder;

    /**
     * base64Request and checksum go to all four collaborators; activity, clientId and signature
     * reach only Constraints, publicKeyVersion only Group, and amount reaches both.
     */
    public WalletVariant(Activity activity, Integer clientId, String base64Request, String checksum, String publicKeyVersion, ArrayList<String> signature, Double amount) {

        ExpressionChecks.InstrumentAction((Object) base64Request, "base64Request");
        ExpressionChecks.InstrumentAction((Object) checksum, "checksum");
        // Single container for every fetch subscription, so release can cancel all in-flight
        // requests at once.
        this.reader = new CompositeDisposable();
        this.children = (ActivityPaymentHandler) new Group(base64Request, checksum, publicKeyVersion, amount);
        this.coordinator = (UnlinkBehavior) new CoordinatorLayout(base64Request, checksum);
        this.constraints = (CancelBehavior) new Constraints(activity, clientId, base64Request, checksum, signature, amount);
        this.placeholder = (OtpEvent) new MobikwikWalletLinker(base64Request, checksum);
    }

    @Override
    public KeylineHandler getKeylineChild() {
        return options;
    }

    @Override
    public ActivityPaymentHandler getActivityPaymentHandler() {
        return children;
    }

    @Override
    public UnlinkBehavior getBehaviorParser() {
        return coordinator;
    }

    @Override
    public CancelBehavior getCancelBehavior() {
        return constraints;
    }

    @Override
    public OtpEvent performAction() {
        return placeholder;
    }

    @Override
    public KycOtpEvent getKycOtpEvent() {
        return cancelEvent;
    }

    @Override
    public AutoOrderBehavior getAutoOrderBehavior() {
        return rectProvider;
    }

    @Override
    public void fetchWalletDetails(String base64Request, String checksum, ResponseListener<WalletDetails> listener) {
        ExpressionChecks.InstrumentAction((Object) base64Request, "base64Request");
        ExpressionChecks.InstrumentAction((Object) checksum, "checksum");
        // The request runs on the io scheduler and its results are delivered on the main thread.
        // Loading is sent first, from doOnSubscribe on the calling thread.
        ExpressionChecks.InstrumentAction(listener, "listener");
        // Loads the wallet details in the background and reports loading, result or error to the listener.
        this.reader.add(WalletRequests.INSTANCE.fetchWalletBalance(base64Request, checksum, Wallet.MOBIKWIK, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> notifyLoading(listener))
                .subscribe(details -> notifyComplete(listener, details), e -> {
                    // Because an error callback is supplied, a failed request reaches the listener
                    // instead of RxJava's global error handler.
                    notifyError(listener, e);
                }));
    }

    private static final void notifyLoading(ResponseListener listener) {
        ExpressionChecks.InstrumentAction(listener, "$listener");
        listener.onEvent((Response) Response.Loading.INSTANCE);
    }

    private static final void notifyComplete(ResponseListener listener,
                                             WalletDetails it) {
        ExpressionChecks.InstrumentAction(listener, "$listener");
        // Wraps the fetched details in a new Complete response.
        listener.onEvent((Response) new Response.Complete<>(it));
    }

    private static final void notifyError(ResponseListener listener, Throwable it) {
        ExpressionChecks.InstrumentAction(listener,"$listener");
        ExpressionChecks.$values(it,"it");
        listener.onEvent((Response) new Response.Error(it));
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {
        ExpressionChecks.InstrumentAction(activity, "activity");
        // Only request code 787 is handled; every other code is ignored.
        if (i == 787) {
            ActivityPaymentHandler repository = getActivityPaymentHandler();
            // children is always built as a Group in the constructor, but the instanceof test lets
            // any other handler type fall through without a failed cast.
            Group group = repository instanceof Group
                    ? (Group) repository
                    : null;
            if (group != null) {
                group.handleActivityResult(i, i1, intent);
            }
        }
    }

    @Override
    public void release() {
        // Disposes the cancel, payment, OTP and unlink collaborators, then the fetch
        // subscriptions. Once reader is disposed, any subscription a later fetchWalletDetails adds
        // to it is disposed at once.
        getCancelBehavior().dispose();
        getActivityPaymentHandler().release();
        performAction().dispose();
        getBehaviorParser().dispose();
        this.reader.dispose();
    }

    // Entry points for the callback classes used in the request chain.
    public static void dispatchComplete(ResponseListener listener, WalletDetails details) {
        notifyComplete(listener, details);
    }

    public static void dispatchError(ResponseListener listener, Throwable e) {
        notifyError(listener, e);
    }

    public static void dispatchLoading(ResponseListener listener) {
        notifyLoading(listener);
    }
}
