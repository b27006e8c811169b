/*
 * Wraps the password panel of a layout that is already inflated. bind looks up the panel's
 * container, submit button, visibility toggle and input by id under the view it is given.
 */
package common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the password panel inside web_view_activity. */
public final class PasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView visibilityToggle;
    @NonNull
    public final EditText passwordInput;

    private PasswordBinding(@NonNull LinearLayout container, @NonNull Button submitButton, @NonNull ImageView visibilityToggle,
            @NonNull EditText passwordInput) {
        this.container = container;
        this.submitButton = submitButton;
        this.visibilityToggle = visibilityToggle;
        this.passwordInput = passwordInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root is the panel's container, not the view that was passed to bind.
        return container;
    }

    @NonNull
    public static PasswordBinding bind(@NonNull View rootView) {
        // A missing id leaves its field null despite @NonNull, and a view of another type throws
        // ClassCastException.
        return new PasswordBinding((LinearLayout) rootView.findViewById(R.id.password_container),
                (Button) rootView.findViewById(R.id.password_submit), (ImageView) rootView.findViewById(R.id.password_visibility),
                (EditText) rootView.findViewById(R.id.password_input));
    }
}
