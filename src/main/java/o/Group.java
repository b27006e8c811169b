/*
 * Runs one wallet payment through a web-view activity and turns the outcome into listener events
 * plus an analytics record. charge stores the listener, emits Loading, and starts the activity
 * with request code 787; with no URL it emits an unknown error instead. The host activity must
 * then pass its onActivityResult arguments to handleActivityResult. That method parses the
 * "result" extra as JSON with Gson and emits Complete or Error. The listener is set only by
 * charge, so a result that arrives before any charge reaches no listener, though analytics are
 * still recorded.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.Result;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import sdk.WalletAnalytics;

public final class Group implements ActivityPaymentHandler {
    private final String base64Request;
    private final String url;
    private final Double walletAmount;
    private final CompositeDisposable disposable;
    /**
     * Set by charge and read by handleActivityResult; each event there is skipped while this is
     * still null.
     */
    private ResponseListener<PaymentResult> listener;

    /**
     * The checksum goes through the same check as base64Request but is not kept. base64Request is
     * turned into an AuthModel again by each analytics call and by remainingAmount.
     */
    public Group(String base64Request, String checksum, String url, Double walletAmount) {
        ExpressionChecks.InstrumentAction((Object) base64Request, "base64Request");
        ExpressionChecks.InstrumentAction((Object) checksum, "checksum");
        this.base64Request = base64Request;
        this.url = url;
        this.walletAmount = walletAmount;
        this.disposable = new CompositeDisposable();
    }

    public final String getBase64Request() {
        return this.base64Request;
    }

    @Override
    public void charge(Activity activity, ResponseListener<PaymentResult> responseListener) {
        ExpressionChecks.InstrumentAction(activity, "activity");
        ExpressionChecks.InstrumentAction(responseListener, "chargeWalletListener");
        this.listener = responseListener;
        responseListener.onEvent(Response.Loading.INSTANCE);
        String url = this.url;
        Unit handled = null;
        if (url != null) {
            // 787 is the request code handleActivityResult filters on, so the two values must stay
            // equal.
            activity.startActivityForResult(MobikwikWebViewActivity.Companion.createIntent((Context) activity, url), 787);
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
        }
    }

    /**
     * Results with any other request code are ignored, so the host can pass every result it
     * receives.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 787) {
            Unit handled = null;
            // -1 is Activity.RESULT_OK; any other code, including cancel (0), goes to the failure
            // path further down.
            if (resultCode == -1) {
                String stringExtra = intent == null ? null : intent.getStringExtra("result");
                Result result = stringExtra == null ? null : new Gson().fromJson(stringExtra, Result.class);
                if (result != null) {
                    Object data = result.getData();
                    if (data != null) {
                        // Round-trip the untyped payload through JSON to read it as a PaymentResult
                        String json = new Gson().toJson(data, (Type) Object.class);
                        ExpressionChecks.$values(json, "Gson().toJson(this, T::class.java)");
                        PaymentResult paymentResult = new Gson().fromJson(json, PaymentResult.class);
                        WalletAnalytics measures = WalletAnalytics.INSTANCE;
                        AuthModel model = ExtensionsKt.asAuthModel(getBase64Request());
                        String walletName = Wallet.MOBIKWIK.name();
                        Number status = paymentResult.getStatus();
                        // The recharge counts as successful only when status is exactly 1. A null
                        // status or any other number is recorded as a failure, though Complete is
                        // still sent.
                        measures.trackWalletRechargeStatus(model, walletName, status != null && status.intValue() == 1, null,
                                Double.valueOf(remainingAmount()));
                        ResponseListener<PaymentResult> responseListener = this.listener;
                        if (responseListener != null) {
                            responseListener.onEvent(new Response.Complete<>(paymentResult));
                            handled = Unit.INSTANCE;
                        }
                    }
                }
                // Reached when the extra is missing, its JSON parses to null, or it carries no
                // data; the failure is tracked and an unknown error sent.
                if (handled == null) {
                    WalletAnalytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(getBase64Request()), Wallet.MOBIKWIK.name(), false, null, Double.valueOf(remainingAmount()));
                    ResponseListener<PaymentResult> responseListener2 = this.listener;
                    if (responseListener2 != null) {
                        responseListener2.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
                        return;
                    }
                    return;
                }
                return;
            }
            // Any non-OK result is tracked as a failed recharge before the error payload is read.
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(this.base64Request), Wallet.MOBIKWIK.name(), false, null, Double.valueOf(remainingAmount()));
            // A null intent, or one without a "result" extra, is reported as an unknown error.
            if (intent != null && intent.hasExtra("result")) {
                String stringExtra2 = intent.getStringExtra("result");
                Result result2 = stringExtra2 == null ? null : new Gson().fromJson(stringExtra2, Result.class);
                if (result2 != null) {
                    // Only the code and description are copied into a fresh ErrorResult. A Result
                    // without an error object falls through to the unknown error below.
                    ErrorResult error = result2.getError();
                    if (error != null) {
                        ResponseListener<PaymentResult> responseListener3 = this.listener;
                        if (responseListener3 != null) {
                            responseListener3.onEvent(new Response.Error(new ErrorResult(error.getCode(), error.getDescription())));
                            handled = Unit.INSTANCE;
                        }
                    }
                }
            }
            if (handled == null) {
                ResponseListener<PaymentResult> responseListener4 = this.listener;
                if (responseListener4 != null) {
                    responseListener4.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
                }
            }
        }
    }

    /**
     * Amount left after the wallet share. With a decoded request amount of 500 and walletAmount
     * 200 it returns 300; a null walletAmount leaves the full 500.
     */
    private final double remainingAmount() {
        double amount = ExtensionsKt.asAuthModel(this.base64Request).getAmount();
        Number walletAmount = this.walletAmount;
        return amount - (walletAmount == null ? 0.0d : walletAmount.doubleValue());
    }

    @Override
    public void release() {
        this.disposable.dispose();
    }
}
