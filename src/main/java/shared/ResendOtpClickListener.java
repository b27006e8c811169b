/*
 * Routes a click to OTPHelperView's static resend handler with the helper view given at
 * construction; the clicked view is ignored.
 */
package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** Click on the resend button of OTPHelperView. */
public final class ResendOtpClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public ResendOtpClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OTPHelperView.onResendButtonClick(view);
    }
}
