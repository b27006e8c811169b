/*
 * Starts a payment from an Activity and delivers its PaymentResult to a listener.
 */
package o;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;

public interface PaymentLauncher extends PaymentComponent {

    void startPayment(Activity activity, ResponseListener<PaymentResult> resultListener);

}
