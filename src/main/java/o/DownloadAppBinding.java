package o;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the download-app button the wallet-success screen includes. Its includer binds it from the included view and uses the view alone.
 */
public final class DownloadAppBinding implements ViewBinding {
    private final View rootView;

    private DownloadAppBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DownloadAppBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DownloadAppBinding(rootView);
    }
}
