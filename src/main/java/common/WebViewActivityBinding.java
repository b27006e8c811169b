/*
 * Gives a screen typed fields for the web_view_activity layout's root FrameLayout, its web view
 * and its progress bar. Both inflate methods inflate the layout and hand the root to bind. bind
 * looks up the two children by id once, so later code reads them as fields.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alralin.webview.AlraLinWebView;

/** View binding of web_view_activity: the payment web page and its progress view. */
public final class WebViewActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AlraLinWebView webView;

    @NonNull
    public final ProgressBar progress;

    private WebViewActivityBinding(@NonNull FrameLayout rootView, @NonNull AlraLinWebView webView,
                                   @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.webView = webView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so the inflated root, not the
        // parent, is what bind receives; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.web_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewActivityBinding bind(@NonNull View rootView) {
        // The root must be the layout's FrameLayout, or the cast throws ClassCastException; both
        // children are found by id beneath it.
        return new WebViewActivityBinding((FrameLayout) rootView,
                (AlraLinWebView) rootView.findViewById(R.id.webView),
                (ProgressBar) rootView.findViewById(R.id.progress));
    }
}
