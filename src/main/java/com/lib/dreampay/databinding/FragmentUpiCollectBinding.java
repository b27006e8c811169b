/*
 * Binds fragment_upi_collect, a LinearLayout with a VPA text field and a pay button, to typed
 * fields. inflate creates the tree with the parent's layout params and attaches it only on
 * request. bind looks up vpa_input, then pay_button, and throws NullPointerException naming the
 * first one missing.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding for fragment_upi_collect: the UPI ID field and its pay button. */
public final class FragmentUpiCollectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText vpaInput;
    public final Button payButton;

    private FragmentUpiCollectBinding(LinearLayout rootView, EditText vpaInput, Button payButton) {
        this.rootView = rootView;
        this.vpaInput = vpaInput;
        this.payButton = payButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentUpiCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_upi_collect, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpiCollectBinding bind(View rootView) {
        int id = R.id.vpa_input;
        EditText vpaInput = rootView.findViewById(id);
        if (vpaInput != null) {
            id = R.id.pay_button;
            Button payButton = rootView.findViewById(id);
            if (payButton != null) {
                // The root cast fails with ClassCastException if the layout's root is not a
                // LinearLayout.
                return new FragmentUpiCollectBinding((LinearLayout) rootView, vpaInput, payButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
