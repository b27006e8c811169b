/*
 * Runs BNPL requests: eligibility check, unlinking, payment initiation, OTP resend, OTP payment
 * and auto-debit. Results reach a ResponseListener as Response events. Each public method builds a
 * GraphQL request through BnplGraphQlRequests, runs it on the io scheduler and delivers results on
 * the Android main thread. It then routes success and failure to a matching private handler, which
 * builds a result object, substitutes defaults for missing data and, in four of the six flows,
 * records the outcome through BnplAnalytics. The show*Loading methods emit Response.Loading. Every
 * request is held in the shared requestSubscriber while it runs. The deliver* methods expose the
 * handlers and loading steps to other classes.
 */
package o;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult;
import com.alralin.graphql.api.BnplAutoDebitPayMutation;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.api.BnplInitiatePaymentMutation;
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.BnplUnlinkUserMutation;
import com.alralin.graphql.type.BNPL;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import network.DependencyNode;

public final class BnplRepository {
    /**
     * Every field and method is static, so this instance carries no state of its own.
     */
    public static final BnplRepository INSTANCE = new BnplRepository();
    /**
     * Holds each request from its subscription until it ends (see keptWhileRunning); nothing in
     * this class clears it.
     */
    private static final CompositeDisposable requestSubscriber = new CompositeDisposable();

    private BnplRepository() {
    }

    /**
     * The request leaves requestSubscriber once it ends, so an ended request no longer holds its
     * listener.
     */
    private static <T> Observable<T> keptWhileRunning(Observable<T> request) {
        // defer creates a fresh AtomicReference for each subscription, so each subscriber removes
        // only its own disposable when it ends.
        return Observable.defer(() -> {
            AtomicReference<Disposable> running = new AtomicReference<>();
            // doFinally runs on completion, error or disposal, and CompositeDisposable.delete
            // removes the entry without disposing it. doOnSubscribe fires before any terminal
            // event, so running already holds the disposable by the time doFinally reads it.
            return request.doFinally(() -> requestSubscriber.delete(running.get())).doOnSubscribe(d -> {
                running.set(d);
                requestSubscriber.add(d);
            });
        });
    }

    /**
     * The eligibility request is recorded in analytics before subscribing. The listener then gets
     * Complete with eligibility details, or Error.
     */
    public static void checkEligibility(String base64Request, String checksum, ResponseListener<PayLaterAvailbilityDetails> listener) {
        BnplAnalytics.INSTANCE.trackEligibilityRequested(ExtensionsKt.asAuthModel(base64Request));
        // subscribeOn moves the GraphQL call to the io pool, and observeOn moves results and
        // errors to the main thread. doOnSubscribe sits below subscribeOn, so its action runs on
        // the calling thread at subscription, before the request is scheduled. Every public
        // request method uses this same chain shape.
        BnplGraphQlRequests.INSTANCE.eligibility(BNPL.LAZYPAY, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new EligibilityLoadingAction(listener)).compose(BnplRepository::keptWhileRunning).subscribe(data -> handleEligibility(listener, base64Request, data), e -> handleEligibilityError(base64Request, listener, e));
    }

    private static final void showEligibilityLoading(ResponseListener responseListener) {
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void handleEligibility(ResponseListener responseListener, String base64Request, BnplEligibilityQuery.Data data) {
        // handled stays null exactly when the response has no eligibility object, which selects
        // the fallback below.
        Unit handled;
        BnplEligibilityQuery.BnplEligibility eligibility = data == null ? null : data.getBnplEligibility();
        if (eligibility != null) {
            // 12 is 4 + 8, the flags for the third and fourth parameters under Kotlin's
            // default-argument convention, so the error code and description keep their defaults.
            BnplAnalytics.trackEligibility$default(BnplAnalytics.INSTANCE, ExtensionsKt.asAuthModel(base64Request), eligibility.isEligible(), null, null, 12);
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }
        // No eligibility data: report the user as neither eligible nor linked.
        if (handled == null) {
            responseListener.onEvent(new Response.Complete(new PayLaterAvailbilityDetails(false, false)));
            return;
        }
        responseListener.onEvent(new Response.Complete(new PayLaterAvailbilityDetails(eligibility.isEligible(), eligibility.isLinked())));
    }

    /**
     * An ErrorResult supplies its own code and description to analytics, while any other Throwable
     * supplies only its message. Either way the listener gets Error.
     */
    private static final void handleEligibilityError(String base64Request, ResponseListener responseListener, Throwable e) {
        if (e instanceof ErrorResult) {
            BnplAnalytics analytics = BnplAnalytics.INSTANCE;
            AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
            ErrorResult errorResult = (ErrorResult) e;
            analytics.trackEligibility(asAuthModel, false, errorResult.getCode(), errorResult.getDescription());
        } else {
            // Mask 4 defaults only the code, so the exception message is passed as the
            // description.
            BnplAnalytics.trackEligibility$default(BnplAnalytics.INSTANCE, ExtensionsKt.asAuthModel(base64Request), false, null, e.getMessage(), 4);
        }
        responseListener.onEvent(new Response.Error(e));
    }

    public static void unlinkUser(String base64Request, String checksum, ResponseListener<Boolean> isDelinkedListener) {
        // Decoded once and shared by both handlers; the eligibility, payment and auto-debit flows
        // decode base64Request again inside each handler.
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        BnplAnalytics.INSTANCE.trackUnlinkRequested(authModel);
        BnplGraphQlRequests.INSTANCE.unlinkBnpl(BNPL.LAZYPAY, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new UnlinkLoadingAction(isDelinkedListener)).compose(BnplRepository::keptWhileRunning).subscribe(user -> handleUnlinkResult(authModel, isDelinkedListener, user), e -> handleUnlinkError(authModel, isDelinkedListener, e));
    }

    private static final void showUnlinkLoading(ResponseListener responseListener) {
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    /**
     * A null delinked flag counts as false both for analytics and for the listener.
     */
    private static final void handleUnlinkResult(AuthModel authModel, ResponseListener responseListener, BnplUnlinkUserMutation.BnplUnlinkUser bnplUnlinkUser) {
        BnplAnalytics analytics = BnplAnalytics.INSTANCE;
        // Starts false so that a missing flag yields Complete(false).
        Boolean delinked = false;
        BnplAnalytics.trackUnlink$default(analytics, authModel, bnplUnlinkUser.isDelinked() == null ? false : bnplUnlinkUser.isDelinked().booleanValue(), null, null, 12);
        if (!(bnplUnlinkUser == null || bnplUnlinkUser.isDelinked() == null)) {
            delinked = bnplUnlinkUser.isDelinked();
        }
        responseListener.onEvent(new Response.Complete(delinked));
    }

    /**
     * A failed unlink still reaches the listener as Complete(false), not Error, so callers only
     * ever see a boolean outcome.
     */
    private static final void handleUnlinkError(AuthModel authModel, ResponseListener responseListener, Throwable e) {
        if (e instanceof ErrorResult) {
            BnplAnalytics analytics = BnplAnalytics.INSTANCE;
            ErrorResult errorResult = (ErrorResult) e;
            analytics.trackUnlink(authModel, false, errorResult.getCode(), errorResult.getDescription());
        } else {
            BnplAnalytics.trackUnlink$default(BnplAnalytics.INSTANCE, authModel, false, null, e.getMessage(), 4);
        }
        responseListener.onEvent(new Response.Complete(false));
    }

    public static void initiatePayment(String base64Request, String checksum, List<String> list, ResponseListener<PayLaterInitiatePaymentResult> listener) {
        // Unlike eligibility and unlink, no analytics event is sent before the request, and list
        // is passed to the request as given.
        BnplGraphQlRequests.INSTANCE.initiatePayment(BNPL.LAZYPAY, base64Request, checksum, list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new InitiatePaymentLoadingAction(listener)).compose(BnplRepository::keptWhileRunning).subscribe(payment -> handleInitiatePaymentSuccess(base64Request, listener, payment), e -> handleInitiatePaymentError(base64Request, listener, e));
    }

    private static final void showInitiatePaymentLoading(ResponseListener responseListener) {
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void handleInitiatePaymentSuccess(String base64Request, ResponseListener responseListener, BnplInitiatePaymentMutation.BnplInitiatePayment bnplInitiatePayment) {
        // Mask 24 (8 + 16) defaults the fourth and fifth parameters, code and description. The
        // transaction reference and due date come from the response.
        BnplAnalytics.trackInitiatePayment$default(BnplAnalytics.INSTANCE, ExtensionsKt.asAuthModel(base64Request), bnplInitiatePayment.getTxnRefNo(), bnplInitiatePayment.getDueDate(), null, null, 24);
        // The result takes the due date before the transaction reference, the reverse of the
        // analytics call above.
        responseListener.onEvent(new Response.Complete(new PayLaterInitiatePaymentResult(bnplInitiatePayment.getDueDate(), bnplInitiatePayment.getTxnRefNo())));
    }

    private static final void handleInitiatePaymentError(String base64Request, ResponseListener responseListener, Throwable e) {
        if (e instanceof ErrorResult) {
            BnplAnalytics analytics = BnplAnalytics.INSTANCE;
            AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
            ErrorResult errorResult = (ErrorResult) e;
            // No transaction reference or due date is available on failure, so both are passed as
            // null.
            analytics.trackInitiatePayment(asAuthModel, null, null, errorResult.getCode(), errorResult.getDescription());
        } else {
            // Mask 8 defaults only the code, and the exception message becomes the description.
            BnplAnalytics.trackInitiatePayment$default(BnplAnalytics.INSTANCE, ExtensionsKt.asAuthModel(base64Request), null, null, null, e.getMessage(), 8);
        }
        responseListener.onEvent(new Response.Error(e));
    }

    public static void resendOtp(String transactionRefNo, String base64Request, String checksum, ResponseListener<PayLaterInitiatePaymentResendResult> listener) {
        // Neither success nor failure of an OTP resend is tracked in analytics.
        BnplGraphQlRequests.INSTANCE.initiatePaymentResendOtp(BNPL.LAZYPAY, transactionRefNo, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ResendOtpLoadingAction(listener)).compose(BnplRepository::keptWhileRunning).subscribe(otp -> handleResendOtpSuccess(listener, otp), e -> handleResendOtpError(listener, e));
    }

    private static final void showResendOtpLoading(ResponseListener responseListener) {
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void handleResendOtpSuccess(ResponseListener responseListener, BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp bnplInitiatePaymentResendOtp) {
        // Status and remaining attempts are copied into the result exactly as returned, without
        // any checks.
        responseListener.onEvent(new Response.Complete(new PayLaterInitiatePaymentResendResult(bnplInitiatePaymentResendOtp.getStatus(), bnplInitiatePaymentResendOtp.getAttemptsRemaining())));
    }

    private static final void handleResendOtpError(ResponseListener responseListener, Throwable e) {
        responseListener.onEvent(new Response.Error(e));
    }

    public static void payWithOtp(String transactionRefNo, String otp, String base64Request, String checksum, ResponseListener<PaymentResult> listener) {
        // Sends the OTP together with transactionRefNo. As with resendOtp, no analytics is
        // recorded for this flow.
        BnplGraphQlRequests.INSTANCE.payWithOtp(transactionRefNo, otp, BNPL.LAZYPAY, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new PayWithOtpLoadingAction(listener)).compose(BnplRepository::keptWhileRunning).subscribe(payment -> handlePayWithOtpSuccess(listener, payment), e -> handlePayWithOtpError(listener, e));
    }

    private static final void showPayLoading(ResponseListener responseListener) {
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void handlePayWithOtpSuccess(ResponseListener responseListener, BnplPayWithOtpMutation.BnplPayWithOtp bnplPayWithOtp) {
        // handled is null when the response has no payment result or the conversion through
        // DependencyNode.Type gives null. In that case the listener gets ErrorResult.unknown()
        // instead of Complete.
        Unit handled;
        BnplPayWithOtpMutation.PaymentResult paymentResult = bnplPayWithOtp.getPaymentResult();
        PaymentResult result = paymentResult == null ? null : DependencyNode.Type.INSTANCE.toPaymentResult(paymentResult);
        if (result != null) {
            responseListener.onEvent(new Response.Complete(result));
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
        }
    }

    private static final void handlePayWithOtpError(ResponseListener responseListener, Throwable e) {
        responseListener.onEvent(new Response.Error(e));
    }

    public static void autoDebitPay(String base64Request, String checksum, List<String> list, ResponseListener<PaymentResult> listener) {
        // Unlike every other flow, the loading action here is also given base64Request, which it
        // needs for the initiated event recorded in showAutoDebitLoading.
        BnplGraphQlRequests.INSTANCE.autoDebitPay(BNPL.LAZYPAY, base64Request, checksum, list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new AutoDebitLoadingAction(base64Request, listener)).compose(BnplRepository::keptWhileRunning).subscribe(pay -> handleAutoDebitSuccess(base64Request, listener, pay), e -> handleAutoDebitError(base64Request, listener, e));
    }

    private static final void showAutoDebitLoading(String base64Request, ResponseListener responseListener) {
        // The only loading step that records analytics; it also sends Loading like the others.
        BnplAnalytics.INSTANCE.trackAutoDebitInitiated(ExtensionsKt.asAuthModel(base64Request), null, null, false);
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void handleAutoDebitSuccess(String base64Request, ResponseListener responseListener, BnplAutoDebitPayMutation.BnplAutoDebitPay bnplAutoDebitPay) {
        Unit handled;
        BnplAutoDebitPayMutation.PaymentResult paymentResult = bnplAutoDebitPay.getPaymentResult();
        PaymentResult result = paymentResult == null ? null : DependencyNode.Type.INSTANCE.toPaymentResult(paymentResult);
        // Analytics is recorded before the result is checked, so a response without a payment
        // result is still tracked with no error. Mask 48 (16 + 32) defaults the fifth and sixth
        // parameters, code and description.
        BnplAnalytics.trackAutoDebit$default(BnplAnalytics.INSTANCE, ExtensionsKt.asAuthModel(base64Request), null, null, false, null, null, 48);
        if (result != null) {
            responseListener.onEvent(new Response.Complete(result));
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }
        if (handled == null) {
            // Same fallback as the OTP payment: a missing result becomes ErrorResult.unknown().
            responseListener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
        }
    }

    private static final void handleAutoDebitError(String base64Request, ResponseListener responseListener, Throwable e) {
        if (e instanceof ErrorResult) {
            BnplAnalytics analytics = BnplAnalytics.INSTANCE;
            AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
            ErrorResult errorResult = (ErrorResult) e;
            analytics.trackAutoDebit(asAuthModel, null, null, false, errorResult.getCode(), errorResult.getDescription());
        } else {
            // Mask 16 defaults only the code, and the message fills the description.
            BnplAnalytics.trackAutoDebit$default(BnplAnalytics.INSTANCE, ExtensionsKt.asAuthModel(base64Request), null, null, false, null, e.getMessage(), 16);
        }
        responseListener.onEvent(new Response.Error(e));
    }

    // Static entry points that forward to the private handlers above.
    public static void deliverUnlinkResult(AuthModel model, ResponseListener listener, BnplUnlinkUserMutation.BnplUnlinkUser user) {
        handleUnlinkResult(model, listener, user);
    }

    /**
     * Reports Complete(false) rather than Error, as handleUnlinkError does.
     */
    public static void deliverUnlinkError(AuthModel model, ResponseListener listener, Throwable e) {
        handleUnlinkError(model, listener, e);
    }

    public static void deliverUnlinkLoading(ResponseListener listener) {
        showUnlinkLoading(listener);
    }

    public static void deliverEligibility(ResponseListener listener, String base64Request, BnplEligibilityQuery.Data data) {
        // Null data yields Complete with both eligible and linked set to false.
        handleEligibility(listener, base64Request, data);
    }

    public static void deliverEligibilityError(String base64Request, ResponseListener listener, Throwable e) {
        handleEligibilityError(base64Request, listener, e);
    }

    public static void deliverEligibilityLoading(ResponseListener listener) {
        showEligibilityLoading(listener);
    }

    public static void deliverResendOtpLoading(ResponseListener listener) {
        showResendOtpLoading(listener);
    }

    public static void deliverInitiatePaymentLoading(ResponseListener listener) {
        showInitiatePaymentLoading(listener);
    }

    public static void deliverAutoDebitLoading(String base64Request, ResponseListener listener) {
        // Records the auto-debit-initiated analytics event before sending Loading.
        showAutoDebitLoading(base64Request, listener);
    }

    public static void deliverPayLoading(ResponseListener listener) {
        showPayLoading(listener);
    }
}
