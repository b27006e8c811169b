/*
 * View binding for a header layout. inflate builds the layout with no parent, looks up seven
 * required child views by resource ID, and wraps them with the root RelativeLayout in one holder
 * whose fields are final. If any child is missing, it throws a NullPointerException that names the
 * ID that was not found, so callers never get a partly filled binding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StDefaultHeaderViewBinding implements ViewBinding {
    public final ImageView closeButton;
    public final LinearLayout headerPagerView;
    public final FrameLayout iconImageView;
    public final RelativeLayout iconTitleContainer;
    public final RelativeLayout root;
    public final ImageView shareButton;
    public final TextView sponsoredText;
    public final TextView titleView;

    /**
     * Stores the views exactly as given, with no lookup or null check, so this constructor alone
     * does not ensure that the views are present.
     */
    public StDefaultHeaderViewBinding(RelativeLayout root, ImageView closeButton, LinearLayout headerPagerView, FrameLayout iconImageView, RelativeLayout iconTitleContainer, ImageView shareButton, TextView sponsoredText, TextView titleView) {
        this.root = root;
        this.closeButton = closeButton;
        this.headerPagerView = headerPagerView;
        this.iconImageView = iconImageView;
        this.iconTitleContainer = iconTitleContainer;
        this.shareButton = shareButton;
        this.sponsoredText = sponsoredText;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static StDefaultHeaderViewBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the root tag's
        // layout params are not applied and the caller must add getRoot to a container.
        View rootView = inflater.inflate(setStackedBackground.Instrument.st_default_header_view, null, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception names
        // that ID. For example, if the share button is absent, i equals st_share_button when the
        // method throws.
        int i = setStackedBackground.values.st_close_button;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
        // Each nested check goes on only when the previous view was found, and the first miss
        // falls through to the throw.
        if (closeButton != null) {
            i = setStackedBackground.values.st_header_pager_view;
            LinearLayout headerPagerView = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (headerPagerView != null) {
                i = setStackedBackground.values.st_icon_image_view;
                FrameLayout iconImageView = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (iconImageView != null) {
                    i = setStackedBackground.values.st_icon_title_container;
                    RelativeLayout iconTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (iconTitleContainer != null) {
                        i = setStackedBackground.values.st_share_button;
                        ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (shareButton != null) {
                            i = setStackedBackground.values.st_sponsored_text;
                            TextView sponsoredText = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (sponsoredText != null) {
                                i = setStackedBackground.values.st_title_view;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (titleView != null) {
                                    // The root is cast to RelativeLayout, so a layout with a
                                    // different root type throws ClassCastException here.
                                    return new StDefaultHeaderViewBinding((RelativeLayout) rootView, closeButton, headerPagerView, iconImageView, iconTitleContainer, shareButton, sponsoredText, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
