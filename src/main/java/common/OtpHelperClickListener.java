/*
 * Click listener that forwards every click to OTPHelperView.handleClick with the helper captured
 * at construction, ignoring which view was clicked.
 */
package common;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpHelperClickListener implements View.OnClickListener {

    public final OTPHelperView helper;

    public OtpHelperClickListener(OTPHelperView helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        OTPHelperView.handleClick(this.helper);
    }
}
