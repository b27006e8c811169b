package o;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the UPI-health strip the VPA input includes. Its includer binds it from the included view and uses the view alone.
 */
public final class UpiHealthBinding implements ViewBinding {
    private final View rootView;

    private UpiHealthBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static UpiHealthBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new UpiHealthBinding(rootView);
    }
}
