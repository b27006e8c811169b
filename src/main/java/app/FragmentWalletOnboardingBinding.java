/*
 * Binds the views of an OTP entry screen layout: continue and resend buttons, the OTP input
 * layout, close and resend images, and the sent label and countdown text. inflate inflates the
 * layout and passes the root to bind, which looks up every required ID in turn. The first ID that
 * is not found ends the lookups, and bind throws a NullPointerException naming that resource. Some
 * views are looked up only to require that they exist and are not kept in the binding.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentWalletOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton resendOtpButton;

  @NonNull
  public final TextInputLayout inputOtpLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView resendImage;

  @NonNull
  public final TextView otpSentLabel;

  @NonNull
  public final TextView resendOtpTimer;

  private FragmentWalletOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull MaterialButton resendOtpButton,
      @NonNull TextInputLayout inputOtpLayout, @NonNull ImageView closeImage,
      @NonNull ImageView resendImage, @NonNull TextView otpSentLabel,
      @NonNull TextView resendOtpTimer) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.resendOtpButton = resendOtpButton;
    this.inputOtpLayout = inputOtpLayout;
    this.closeImage = closeImage;
    this.resendImage = resendImage;
    this.otpSentLabel = otpSentLabel;
    this.resendOtpTimer = resendOtpTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root as rootLayout, typed as View for the ViewBinding interface.
    return rootLayout();
  }

  @NonNull
  public ConstraintLayout rootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the root view itself is returned,
    // not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallet_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletOnboardingBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the missing view.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw.
    missingId: {
      id = R.id.action_continue;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      MaterialButton resendOtpButton = rootView.findViewById(id);
      if (resendOtpButton == null) {
        break missingId;
      }

      id = R.id.guidelineOtpLayout;
      // The guideline, logo, edit text and header are only checked for presence; none is stored in
      // the binding.
      Guideline guidelineOtpLayout = rootView.findViewById(id);
      if (guidelineOtpLayout == null) {
        break missingId;
      }

      id = R.id.input_otp_layout;
      TextInputLayout inputOtpLayout = rootView.findViewById(id);
      if (inputOtpLayout == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_dp_logo;
      ImageView ivDpLogo = rootView.findViewById(id);
      if (ivDpLogo == null) {
        break missingId;
      }

      id = R.id.iv_resend_timer;
      ImageView resendImage = rootView.findViewById(id);
      if (resendImage == null) {
        break missingId;
      }

      id = R.id.otp_edit_text;
      TextInputEditText otpEditText = rootView.findViewById(id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_otp_sent_label;
      TextView otpSentLabel = rootView.findViewById(id);
      if (otpSentLabel == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp_timer;
      TextView resendOtpTimer = rootView.findViewById(id);
      if (resendOtpTimer == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new FragmentWalletOnboardingBinding((ConstraintLayout) rootView, continueButton, resendOtpButton,
          inputOtpLayout, closeImage, resendImage, otpSentLabel, resendOtpTimer);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
