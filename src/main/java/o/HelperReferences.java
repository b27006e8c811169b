/*
 * Static entry points for a net-banking flow. startNetBankingForResult launches the net-banking
 * web-view activity with the caller's request code, so the outcome reaches that activity's
 * onActivityResult. createOrder requests an order through NetBankingOrderApi and reports to a
 * ResponseListener: Complete carries the order's URL, and a failure becomes an Error wrapping the
 * throwable. dispatchLoading exposes the Loading event to other code.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.netbanking.NetBankingWebViewActivity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class HelperReferences {
    public static final HelperReferences INSTANCE = new HelperReferences();

    private HelperReferences() {
    }

    public static void startNetBankingForResult(Activity activity, String base64Request, String checksum, String bankCode, int requestCode) {
        ExpressionChecks.InstrumentAction(activity, "activity");
        ExpressionChecks.InstrumentAction((Object) base64Request, "base64Request");
        ExpressionChecks.InstrumentAction((Object) checksum, "checksum");
        ExpressionChecks.InstrumentAction((Object) bankCode, "bankCode");
        NetBankingWebViewActivity.Companion companion = NetBankingWebViewActivity.Companion;
        activity.startActivityForResult(companion.createIntent((Context) activity, base64Request,
                checksum, bankCode), requestCode);
    }

    public static void createOrder(String base64Request, String checksum, String bankCode, ResponseListener<String> responseListener) {
        ExpressionChecks.InstrumentAction((Object) base64Request, "base64Request");
        ExpressionChecks.InstrumentAction((Object) checksum, "checksum");
        ExpressionChecks.InstrumentAction((Object) bankCode, "bankCode");
        ExpressionChecks.InstrumentAction(responseListener, "listener");
        NetBankingOrderApi api = NetBankingOrderApi.InstrumentAction;
        // The request runs on the RxJava io scheduler, while both subscribe callbacks run on the
        // Android main thread, so the listener may touch views. The HorizontalWidgetRun built from
        // the same listener runs when the subscription starts.
        NetBankingOrderApi.$values(base64Request, checksum, bankCode).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HorizontalWidgetRun(responseListener))
                .subscribe(order -> notifySuccess(responseListener, order), e -> {
            notifyError(responseListener, e);
        });
    }

    private static final void notifyLoading(ResponseListener responseListener) {
        ExpressionChecks.InstrumentAction(responseListener, "$listener");
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void notifySuccess(ResponseListener responseListener, CreateNetbankingOrderMutation.CreateNetbankingOrder createNetbankingOrder) {
        ExpressionChecks.InstrumentAction(responseListener, "$listener");
        // Only the order's URL is passed on; the order's other fields are dropped.
        responseListener.onEvent(new Response.Complete<>(createNetbankingOrder.getUrl()));
    }

    private static final void notifyError(ResponseListener responseListener, Throwable error) {
        ExpressionChecks.InstrumentAction(responseListener, "$listener");
        ExpressionChecks.$values(error, "it");
        // The throwable is wrapped as it is, with no mapping to an error code.
        responseListener.onEvent(new Response.Error(error));
    }

    public static void dispatchLoading(ResponseListener responseListener) {
        // Public route to notifyLoading, which sends Response.Loading to the listener.
        notifyLoading(responseListener);
    }
}
