/*
 * Declares the four outcomes a payment flow reports: cancel, error, result and success.
 */
package o;

import com.alralin.commons.PaymentResult;

public interface PaymentCallback {
    void onCancel();

    void onError(Throwable th);

    void onResult(PaymentResult paymentResult);

    void onSuccess(String str, String str2);
}
