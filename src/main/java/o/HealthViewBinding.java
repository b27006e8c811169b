package o;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the payment-health strip a payment section includes. Its includer binds it from the included view and uses the view alone.
 */
public final class HealthViewBinding implements ViewBinding {
    private final View rootView;

    private HealthViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HealthViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HealthViewBinding(rootView);
    }
}
