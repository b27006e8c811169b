package app;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

public final class AmazonPayWallet implements WalletClient, WalletActivityResultHandler {
    private final WalletPayment payment;
    private final WalletDelinking delinking;
    private final WalletLinking linking;
    private final DisposableBag disposables;
    /**
     * balanceCheck, topUp, refund and onboarding are never assigned in this class, so their
     * getters return null.
     */
    private WalletBalanceCheck balanceCheck;
    private WalletTopUp topUp;
    private WalletRefund refund;
    private WalletOnboarding onboarding;

    /**
     * allowedRegions and billingAgreementTtlInDays go only to payment and are not null-checked.
     */
    public AmazonPayWallet(String base64Request, String checksum, ArrayList<String> allowedRegions, Double billingAgreementTtlInDays) {
        NullChecks.checkParameter((Object) base64Request, "base64Request");
        NullChecks.checkParameter((Object) checksum, "checksum");
        this.disposables = new DisposableBag();
        this.linking = new AmazonPayLinking(base64Request, checksum);
        this.payment = new AmazonPayPayment(base64Request, checksum, allowedRegions, billingAgreementTtlInDays);
        this.delinking = new AmazonPayDelinking(base64Request, checksum);
    }

    @Override
    public WalletLinking getLinking() {
        return this.linking;
    }

    @Override
    public WalletPayment getPayment() {
        return this.payment;
    }

    @Override
    public WalletDelinking getDelinking() {
        return this.delinking;
    }

    @Override
    public WalletBalanceCheck getBalanceCheck() {
        return this.balanceCheck;
    }

    @Override
    public WalletTopUp getTopUp() {
        return this.topUp;
    }

    @Override
    public WalletRefund getRefund() {
        return this.refund;
    }

    @Override
    public WalletOnboarding getOnboarding() {
        return this.onboarding;
    }

    @Override
    public void fetchWalletDetails(String base64Request, String checksum, final ResponseListener<WalletDetails> listener) {
        NullChecks.checkParameter((Object) base64Request, "base64Request");
        NullChecks.checkParameter((Object) checksum, "checksum");
        NullChecks.checkParameter(listener, "listener");
        // The fetch runs on the io scheduler and results arrive on the main thread. A loading
        // event is sent on subscribe. The subscription is kept in disposables so release cancels
        // it.
        this.disposables.add(WalletRepository.fetchWithDefaults(WalletRepository.INSTANCE, base64Request, checksum,
                Wallet.AMAZONPAY, null, null, null, 56).subscribeOn(WorkSchedulers.io()).observeOn(UiSchedulers.mainThread()).doOnSubscribe(new LoadingEventConsumer(listener)).subscribe(details -> onComplete(listener, details), throwable -> onError(listener, throwable)));
    }

    private static final void showLoading(ResponseListener $listener) {
        NullChecks.checkParameter($listener, "$listener");
        $listener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void onComplete(ResponseListener $listener, WalletDetails it) {
        NullChecks.checkParameter($listener, "$listener");
        $listener.onEvent(new Response.Complete<WalletDetails>(it));
    }

    private static final void onError(ResponseListener $listener, Throwable it) {
        NullChecks.checkParameter($listener, "$listener");
        NullChecks.checkValue(it, "it");
        $listener.onEvent(new Response.Error(it));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        NullChecks.checkParameter(activity, "activity");
        // Request code 1 belongs to linking and 2 to payment; other codes are ignored. The casts
        // rely on the concrete types set in the constructor.
        if (requestCode == 1) {
            ((AmazonPayLinking) this.getLinking()).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 2) {
            ((AmazonPayPayment) this.getPayment()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void release() {
        // Components are released first, then pending fetch subscriptions are disposed.
        this.getLinking().release();
        this.getPayment().release();
        this.getDelinking().release();
        this.disposables.dispose();
    }

    /**
     * Sends the loading event; listener must be non-null.
     */
    public static void dispatchLoading(ResponseListener listener) {
        showLoading(listener);
    }
}
