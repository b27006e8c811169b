/*
 * View binding for a GIF list item. inflate builds the view from the layout resource, and bind
 * looks up each required child by ID. If any lookup returns null, bind fails with that ID's
 * resource name. The resulting object exposes the found views, with the root cast to
 * ConstraintLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class GifItemBinding implements ViewBinding {
    public final View dynamicText;
    public final GifView gifView;
    public final ImageView loader;
    public final LinearLayout moreByYouBack;
    private final ConstraintLayout rootLayout;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private GifItemBinding(ConstraintLayout rootLayout, View dynamicText, GifView gifView, ImageView loader, LinearLayout moreByYouBack) {
        this.rootLayout = rootLayout;
        this.dynamicText = dynamicText;
        this.gifView = gifView;
        this.loader = loader;
        this.moreByYouBack = moreByYouBack;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    public static GifItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so it is attached only through the
        // explicit addView below when attachToParent is set. In that case parent must be non-null.
        View view = inflater.inflate(R.layout.gph_dynamic_text_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GifItemBinding bind(View view) {
        // id is reassigned before each lookup, so a failure message names the view that was not
        // found.
        int id = R.id.dynamicTextView;
        View dynamicText = view.findViewById(id);
        if (dynamicText != null) {
            id = R.id.gifView;
            GifView gifView = (GifView) view.findViewById(id);
            if (gifView != null) {
                id = R.id.loader;
                ImageView loader = (ImageView) view.findViewById(id);
                if (loader != null) {
                    id = R.id.moreByYouBack;
                    LinearLayout moreByYouBack = (LinearLayout) view.findViewById(id);
                    if (moreByYouBack != null) {
                        id = R.id.moreByYouText;
                        // moreByYouText must be present for binding to succeed, but it is not
                        // stored in the binding.
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            // The root is cast to ConstraintLayout, so any other root type throws
                            // ClassCastException.
                            return new GifItemBinding((ConstraintLayout) view, dynamicText, gifView, loader, moreByYouBack);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
