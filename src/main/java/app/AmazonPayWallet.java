/*
 * Builds one wallet's linker, payment processor and unlinker from the same request and checksum,
 * and hands them out through the WalletHandler getters. fetchWalletDetails runs a balance request
 * on the io scheduler and reports Loading, then Complete or Error, to the listener on the Android
 * main thread. onActivityResult routes activity results to the linker or the processor by request
 * code. release shuts down those helpers and cancels pending requests through the shared
 * CompositeDisposable.
 */
package app;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

import core.AmazonPayWalletUnlinker;
import core.WalletRequests;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import o.ActivityPaymentHandler;
import o.AmazonPayLinker;
import o.AmazonPayProcessor;
import o.CancelBehavior;
import o.KeylineHandler;
import o.KycOtpEvent;
import o.NullChecks;
import o.OtpEvent;
import o.UnlinkBehavior;
import o.AutoOrderBehavior;
import o.WalletHandler;
import sdk.Activityable;

public final class AmazonPayWallet implements WalletHandler, Activityable {
    private final ActivityPaymentHandler payment;
    private final UnlinkBehavior delinking;
    private final KeylineHandler linking;
    private final CompositeDisposable disposables;
    private CancelBehavior balanceCheck;
    private OtpEvent topUp;
    private KycOtpEvent refund;
    private AutoOrderBehavior onboarding;

    /**
     * Only base64Request and checksum are null-checked; allowedRegions and the TTL go to the
     * payment processor as given.
     */
    public AmazonPayWallet(String base64Request, String checksum, ArrayList<String> allowedRegions, Double billingAgreementTtlInDays) {
        NullChecks.checkParameter((Object) base64Request, "base64Request");
        NullChecks.checkParameter((Object) checksum, "checksum");
        this.disposables = new CompositeDisposable();
        this.linking = new AmazonPayLinker(base64Request, checksum);
        this.payment = new AmazonPayProcessor(base64Request, checksum, allowedRegions, billingAgreementTtlInDays);
        this.delinking = new AmazonPayWalletUnlinker(base64Request, checksum);
    }

    @Override
    public KeylineHandler getKeylineChild() {
        return this.linking;
    }

    @Override
    public ActivityPaymentHandler getActivityPaymentHandler() {
        return this.payment;
    }

    @Override
    public UnlinkBehavior getBehaviorParser() {
        return this.delinking;
    }

    @Override
    public CancelBehavior getCancelBehavior() {
        return this.balanceCheck;
    }

    @Override
    public OtpEvent performAction() {
        return this.topUp;
    }

    @Override
    public KycOtpEvent getKycOtpEvent() {
        return this.refund;
    }

    @Override
    public AutoOrderBehavior getAutoOrderBehavior() {
        return this.onboarding;
    }

    @Override
    public void fetchWalletDetails(String base64Request, String checksum, final ResponseListener<WalletDetails> listener) {
        NullChecks.checkParameter((Object) base64Request, "base64Request");
        NullChecks.checkParameter((Object) checksum, "checksum");
        NullChecks.checkParameter(listener, "listener");
        // Loading is sent when the subscription starts, before any result arrives. Each call adds
        // one subscription to disposables, where it stays until release cancels it.
        this.disposables.add(WalletRequests.INSTANCE.fetchWalletBalance(base64Request, checksum,
                Wallet.AMAZONPAY, null, null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> showLoading(listener)).subscribe(details -> onComplete(listener, details), throwable -> onError(listener, throwable)));
    }

    private static final void showLoading(ResponseListener $listener) {
        NullChecks.checkParameter($listener, "$listener");
        $listener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void onComplete(ResponseListener $listener, WalletDetails it) {
        NullChecks.checkParameter($listener, "$listener");
        $listener.onEvent(new Response.Complete<WalletDetails>(it));
    }

    /**
     * The throwable is wrapped in Response.Error and is not rethrown, so the stream ends without
     * reaching the Rx error handler.
     */
    private static final void onError(ResponseListener $listener, Throwable it) {
        NullChecks.checkParameter($listener, "$listener");
        NullChecks.checkValue(it, "it");
        $listener.onEvent(new Response.Error(it));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        NullChecks.checkParameter(activity, "activity");
        // Request code 1 goes to the linker and 2 to the payment processor; any other code is
        // ignored. The casts depend on the getters still returning the instances built in the
        // constructor.
        if (requestCode == 1) {
            ((AmazonPayLinker) this.getKeylineChild()).onResult(requestCode, resultCode, data);
        } else if (requestCode == 2) {
            ((AmazonPayProcessor) this.getActivityPaymentHandler()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void release() {
        // The helpers are released first, then the subscriptions. A disposed CompositeDisposable
        // disposes anything added later at once, so a fetch started after release is cancelled
        // immediately.
        this.getKeylineChild().release();
        this.getActivityPaymentHandler().release();
        this.getBehaviorParser().dispose();
        this.disposables.dispose();
    }

    /**
     * Sends Loading to a listener without starting a request.
     */
    public static void dispatchLoading(ResponseListener listener) {
        showLoading(listener);
    }
}
