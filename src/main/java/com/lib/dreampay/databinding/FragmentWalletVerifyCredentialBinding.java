/*
 * Binds fragment_wallet_verify_credential's ten required children, covering the OTP entry, its
 * resend countdown, the verify and resend actions, progress and the pay later details, into typed
 * fields. Instead of nested checks, bind walks an ID array and stops at the first missing view.
 * Only after every view is found does it cast each one by its index into the constructor.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralin.ui.commons.HyperLinkTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

/**
 * View binding for fragment_wallet_verify_credential: the number the OTP went to, the OTP field,
 * the resend countdown, the resend and verify buttons, the progress bar, and pay later's due date and
 * terms line.
 */
public final class FragmentWalletVerifyCredentialBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView mobileNumberText;
    public final TextInputLayout otpLayout;
    public final LinearLayout countdownGroup;
    public final TextView timerText;
    public final LinearLayout otpSection;
    public final Button resendButton;
    public final Button verifyButton;
    public final ProgressBar progressBar;
    public final TextView dueDateText;
    public final HyperLinkTextView tncText;

    private FragmentWalletVerifyCredentialBinding(LinearLayout rootView, TextView mobileNumberText, TextInputLayout otpLayout,
            LinearLayout countdownGroup, TextView timerText, LinearLayout otpSection, Button resendButton, Button verifyButton,
            ProgressBar progressBar, TextView dueDateText, HyperLinkTextView tncText) {
        this.rootView = rootView;
        this.mobileNumberText = mobileNumberText;
        this.otpLayout = otpLayout;
        this.countdownGroup = countdownGroup;
        this.timerText = timerText;
        this.otpSection = otpSection;
        this.resendButton = resendButton;
        this.verifyButton = verifyButton;
        this.progressBar = progressBar;
        this.dueDateText = dueDateText;
        this.tncText = tncText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentWalletVerifyCredentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_verify_credential, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWalletVerifyCredentialBinding bind(View rootView) {
        // The order of this array fixes each view's index in the casts below: a new view must be
        // appended here and read at the matching index there, or the wrong view is cast.
        int[] ids = {R.id.mobile_number_text, R.id.otp_layout, R.id.countdown_group, R.id.timer_text, R.id.otp_section,
                R.id.resend_button, R.id.verify_button, R.id.progress_bar, R.id.due_date_text, R.id.tnc_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The loop stops at the first gap: with countdown_group missing, views 0 and 1 are
            // found, the check fails at i = 2, and the message names countdown_group.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Casts run only after every lookup succeeded, so a wrong view type surfaces as
        // ClassCastException rather than the missing-view message.
        return new FragmentWalletVerifyCredentialBinding((LinearLayout) rootView, (TextView) views[0], (TextInputLayout) views[1],
                (LinearLayout) views[2], (TextView) views[3], (LinearLayout) views[4], (Button) views[5], (Button) views[6],
                (ProgressBar) views[7], (TextView) views[8], (HyperLinkTextView) views[9]);
    }
}
