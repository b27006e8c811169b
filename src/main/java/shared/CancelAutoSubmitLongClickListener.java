package shared;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** Long press on the cancel button of OTPHelperView, which stops the auto submit. */
public final class CancelAutoSubmitLongClickListener implements View.OnLongClickListener {
    private final OTPHelperView view;

    public CancelAutoSubmitLongClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        return OTPHelperView.onCancelAutoSubmitLongClick(view);
    }
}
