/*
 * Adapts a click on any view to the static submit handler of OTPHelperView, passing the
 * OTPHelperView it was built with rather than the view that was clicked.
 */
package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** Click on the submit button of OTPHelperView. */
public final class SubmitOtpClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public SubmitOtpClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OTPHelperView.onSubmitOtpButtonClick(view);
    }
}
