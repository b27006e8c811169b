/*
 * Holds typed references to the views of the inflated bottom-sheet layout. The inflate method
 * builds the view tree, then bind looks up each child by id once, so callers reach the title,
 * message and buttons through fields. getRoot returns the layout's root LinearLayout.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of d_pay_bottom_sheet: a title, a message and two buttons. */
public final class DPayBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    private DPayBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView message,
                                   @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DPayBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with false and adding the view afterwards keeps the returned view the layout's
        // own root, which bind casts, not the parent.
        View root = inflater.inflate(R.layout.d_pay_bottom_sheet, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DPayBottomSheetBinding bind(@NonNull View rootView) {
        // Each cast expects the root to be a LinearLayout and each id to name a view of the
        // matching type; a mismatch throws ClassCastException.
        return new DPayBottomSheetBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.title), (TextView) rootView.findViewById(R.id.message),
                (Button) rootView.findViewById(R.id.primaryButton), (Button) rootView.findViewById(R.id.secondaryButton));
    }
}
