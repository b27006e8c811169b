/*
 * Payment step that reports its PaymentResult through the given listener.
 */
package o;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;

public interface PaymentInterceptor extends PaymentBase {
    void request(ResponseListener<PaymentResult> responseListener);
}
