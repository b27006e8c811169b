/*
 * A contract for a pay-later provider. The eligibility and availability checks report back through
 * ResponseListener callbacks. launchPayLater starts the flow from an Activity with a request code,
 * and submitPayment sends a payment id and signature.
 */
package o;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;

public interface PayLaterClient {
    void checkEligibility(String amount,
                          String serviceName,
                          ResponseListener<Boolean> listener, PayLaterEnum payLaterEnum);

    void fetchAvailability(String amount, String serviceName,
                           ResponseListener<PayLaterAvailbilityDetails> listener,
                           PayLaterEnum payLaterEnum);

    void launchPayLater(Activity activity, int reqcode, String amount, String indicator,
                        PayLaterEnum payLaterEnum);
    void submitPayment(String paymentId, String signature,
                       ResponseListener<PaymentResult> listener);
}
