/*
 * Inflates the auto-OTP bottom sheet and exposes its FrameLayout root and OTPHelperView: call
 * inflate, then read getRoot() and otpView.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alralin.cards.otp.OTPHelperView;

/** View binding of auto_otp_read_bottom_sheet: the OTP auto-read sheet's helper view. */
public final class AutoOtpReadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final OTPHelperView otpView;

    private AutoOtpReadBinding(@NonNull FrameLayout rootView, @NonNull OTPHelperView otpView) {
        this.rootView = rootView;
        this.otpView = otpView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoOtpReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The view is inflated unattached, with the parent only for layout params. It is added
        // here when attachToParent is set, which needs a non-null parent.
        View root = inflater.inflate(R.layout.auto_otp_read_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Assumes the layout root is a FrameLayout holding an OTPHelperView with id otp_view; any
        // other root type throws ClassCastException.
        return new AutoOtpReadBinding((FrameLayout) root, root.findViewById(R.id.otp_view));
    }
}
