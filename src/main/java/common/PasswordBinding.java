package common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the password panel inside web_view_activity. */
public final class PasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    private PasswordBinding(@NonNull LinearLayout container) {
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static PasswordBinding bind(@NonNull View rootView) {
        return new PasswordBinding((LinearLayout) rootView.findViewById(R.id.password_container));
    }
}
