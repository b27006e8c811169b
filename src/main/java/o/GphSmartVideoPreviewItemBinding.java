/*
 * Gives typed access to the GifView inside an inflated preview-item layout whose root is a
 * ConstraintLayout. inflate builds the view tree and optionally attaches it, then bind checks the
 * required ids in order and either constructs the binding or throws naming the first missing one.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class GphSmartVideoPreviewItemBinding implements ViewBinding {
@NonNull
public final GifView gifView;
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
@Override
public View getRoot() {
    return getRootLayout();
}
private GphSmartVideoPreviewItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull GifView gifView) {
    this.rootLayout = rootView;
    this.gifView = gifView;
}
@NonNull
public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
    return rootLayout;
}
@NonNull
public static GphSmartVideoPreviewItemBinding inflate(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate still uses the parent for layout params but returns the
    // item's own root, which bind needs; attaching happens separately below.
    View root = inflater.inflate(GifResources.LayoutRes.gph_smart_video_preview_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
@NonNull
public static GphSmartVideoPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Every required view must exist; otherwise the id of the first missing one is reported.
    missingId: {
    id = GifResources.IdRes.gifView;
    GifView gifView = rootView.findViewById(id);
    if (gifView == null) {
        break missingId;
    }
    // This cast runs before the soundIcon lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if soundIcon is also missing.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // soundIcon must exist for bind to succeed, but the binding keeps no field for it.
    id = GifResources.IdRes.soundIcon;
    ImageView soundIcon = rootView.findViewById(id);
    if (soundIcon == null) {
        break missingId;
    }
    return new GphSmartVideoPreviewItemBinding(layout, gifView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
}
}
