/*
 * Forwards a click to OTPHelperView's static enter-manually handler, passing the helper view
 * captured at construction instead of the clicked view.
 */
package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** Click on the enter-manually button of OTPHelperView. */
public final class EnterOtpManuallyClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public EnterOtpManuallyClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OTPHelperView.onEnterManuallyButtonClick(view);
    }
}
