package common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the sign-up (user name) panel inside web_view_activity. */
public final class UserNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    private UserNameBinding(@NonNull LinearLayout container) {
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static UserNameBinding bind(@NonNull View rootView) {
        return new UserNameBinding((LinearLayout) rootView.findViewById(R.id.user_name_container));
    }
}
