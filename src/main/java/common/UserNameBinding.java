/*
 * Gathers the sign-up panel's container, next button and remember checkbox from an already
 * inflated view into one binding.
 */
package common;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the sign-up (user name) panel inside web_view_activity. */
public final class UserNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button passwordButton;
    @NonNull
    public final CheckBox passwordCheck;

    private UserNameBinding(@NonNull LinearLayout container, @NonNull Button passwordButton, @NonNull CheckBox passwordCheck) {
        this.container = container;
        this.passwordButton = passwordButton;
        this.passwordCheck = passwordCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This binding reports the looked-up container as its root, not the view that was passed
        // to bind.
        return container;
    }

    @NonNull
    public static UserNameBinding bind(@NonNull View rootView) {
        // Each view is found by id anywhere under rootView, and a view of another class makes its
        // cast throw.
        return new UserNameBinding((LinearLayout) rootView.findViewById(R.id.user_name_container),
                (Button) rootView.findViewById(R.id.user_name_next), (CheckBox) rootView.findViewById(R.id.user_name_remember));
    }
}
