/*
 * Typed holder for the views of the base web-view layout: a ConstraintLayout root containing a
 * progress bar and a web view. inflate builds the layout and hands it to bind. bind looks up each
 * child by id and throws if either one is absent, so callers can use the public fields without
 * null checks.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alralin.webview.AlraLinWebView;
import com.app.dream11Pro.R;

public final class Grouping implements ViewBinding {
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;
    public final AlraLinWebView webView;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private Grouping(ConstraintLayout rootView, ProgressBar progressBar, AlraLinWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    public static Grouping inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static Grouping inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attaching is done by hand below;
        // parent must be non-null when attachToParent is true.
        View inflated = layoutInflater.inflate(R.layout.activity_base_web_view, parent, false);
        if (attachToParent) {
            parent.addView(inflated);
        }
        return bind(inflated);
    }

    public static Grouping bind(View view) {
        // id always holds the last id looked up, so the exception names the first missing view;
        // with no webView the message ends in the webView resource name.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) view.findViewById(id);
        if (progressBar != null) {
            id = R.id.webView;
            AlraLinWebView webView = (AlraLinWebView) view.findViewById(id);
            if (webView != null) {
                return new Grouping((ConstraintLayout) view, progressBar, webView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
