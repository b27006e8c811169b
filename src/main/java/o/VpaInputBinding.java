/*
 * Typed view references for a VPA input layout whose root is a ConstraintLayout: the edit text,
 * its TextInputLayout and a nested UpiHealthBinding. bind checks that each required child exists,
 * in order, and throws an exception that names the first missing ID.
 */
package o;

import com.app.dream11Pro.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class VpaInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final UpiHealthBinding upiHealth;
    public final TextInputEditText vpaInput;
    public final TextInputLayout vpaLayout;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return getRootLayout();
    }

    private VpaInputBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, UpiHealthBinding upiHealthBinding) {
        this.rootView = constraintLayout;
        this.vpaInput = textInputEditText;
        this.vpaLayout = textInputLayout;
        this.upiHealth = upiHealthBinding;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    public static VpaInputBinding bind(View view) {
        View upiHealthView;
        // The collect_req_tex_view text view must be present for bind to succeed, but it is not
        // stored in the binding.
        int id = R.id.collect_req_tex_view;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.input_vpa;
            TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(id);
            if (textInputEditText != null) {
                id = R.id.til_vpa;
                TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(id);
                // id is set to the health view's ID inside the condition, right before that
                // lookup. If the TextInputLayout is missing, the check stops before this
                // assignment, so id still names til_vpa in the exception.
                if (textInputLayout != null && (upiHealthView = view.findViewById((id = R.id.viewUpiHealth))) != null) {
                    // The nested health view gets its own binding through UpiHealthBinding.bind.
                    return new VpaInputBinding((ConstraintLayout) view, textInputEditText, textInputLayout, UpiHealthBinding.bind(upiHealthView));
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name so the message shows which
        // view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
