/*
 * Forwards a click to OTPHelperView's static manual-entry handler, passing the helper view
 * captured at construction rather than the clicked view.
 */
package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** Click on the second enter-manually button of OTPHelperView. */
public final class EnterOtpManuallyAltClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public EnterOtpManuallyAltClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OTPHelperView.onManualEntryButtonClick(view);
    }
}
