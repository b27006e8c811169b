/*
 * Wraps an inflated attribution layout and holds typed references to its child views, looked up by
 * resource ID. inflate always inflates without attaching, adds the view to the parent itself when
 * asked, then hands the result to bind. bind checks the required children one at a time in a fixed
 * order. The first child that is missing raises a NullPointerException naming that ID. The root
 * view is cast to ConstraintLayout and serves as both the binding root and the public container
 * field.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class AttributionViewBinding implements ViewBinding {
    /**
     * Always the same object as rootLayout, because bind passes the root view for both arguments.
     */
    public final ConstraintLayout container;
    public final GifView channelAvatar;
    public final TextView channelName;
    public final TextView giphyHandle;
    public final LinearLayout attributionBack;
    public final ImageView backArrow;
    public final TextView backText;
    public final ConstraintLayout channelView;
    public final GifView gifView;
    public final Button selectGifButton;
    public final ImageView verifiedBadge;
    /**
     * Returned by getRoot through getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind, after every required child has been found.
     */
    private AttributionViewBinding(ConstraintLayout rootView, ConstraintLayout container, GifView channelAvatar, TextView channelName, TextView giphyHandle, LinearLayout attributionBack, ImageView backArrow, TextView backText, ConstraintLayout channelView, GifView gifView, Button selectGifButton, ImageView verifiedBadge) {
        this.rootLayout = rootView;
        this.container = container;
        this.channelAvatar = channelAvatar;
        this.channelName = channelName;
        this.giphyHandle = giphyHandle;
        this.attributionBack = attributionBack;
        this.backArrow = backArrow;
        this.backText = backText;
        this.channelView = channelView;
        this.gifView = gifView;
        this.selectGifButton = selectGifButton;
        this.verifiedBadge = verifiedBadge;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * The inflater is always told not to attach, so layout params still come from parent. When
     * attachToParent is true, parent must be non-null for addView.
     */
    public static AttributionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.gph_attribution_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The passed view must itself be a ConstraintLayout, otherwise the cast below throws
     * ClassCastException before any lookup runs.
     */
    public static AttributionViewBinding bind(View view) {
        // Kept as a plain View and cast to ImageView only when the binding is built.
        View verifiedBadge;
        ConstraintLayout rootView = (ConstraintLayout) view;
        // id always holds the ID of the lookup in progress, so the final exception can name the
        // one that failed. If channelName is missing, for example, id still equals
        // R.id.channelName when the throw is reached.
        int id = R.id.channelAvatar;
        GifView channelAvatar = (GifView) view.findViewById(id);
        if (channelAvatar != null) {
            id = R.id.channelName;
            TextView channelName = (TextView) view.findViewById(id);
            if (channelName != null) {
                id = R.id.giphyHandle;
                TextView giphyHandle = (TextView) view.findViewById(id);
                if (giphyHandle != null) {
                    id = R.id.gphAttributionBack;
                    LinearLayout attributionBack = (LinearLayout) view.findViewById(id);
                    if (attributionBack != null) {
                        id = R.id.gphBackArrow;
                        ImageView backArrow = (ImageView) view.findViewById(id);
                        if (backArrow != null) {
                            id = R.id.gphBackText;
                            TextView backText = (TextView) view.findViewById(id);
                            if (backText != null) {
                                id = R.id.gphChannelView;
                                ConstraintLayout channelView = (ConstraintLayout) view.findViewById(id);
                                if (channelView != null) {
                                    id = R.id.gphGifView;
                                    GifView gifView = (GifView) view.findViewById(id);
                                    if (gifView != null) {
                                        id = R.id.gphSelectGifBtn;
                                        Button selectGifButton = (Button) view.findViewById(id);
                                        if (selectGifButton != null) {
                                            id = R.id.topHandle;
                                            // The top handle is required in the layout but not kept in the binding.
                                            ImageView topHandle = (ImageView) view.findViewById(id);
                                            // The badge is looked up only after topHandle is
                                            // found. The assignment inside the condition also
                                            // updates id, so a missing badge is reported under its
                                            // own ID.
                                            if (topHandle != null && (verifiedBadge = view.findViewById((id = R.id.verifiedBadge))) != null) {
                                                return new AttributionViewBinding(rootView, rootView, channelAvatar, channelName, giphyHandle, attributionBack, backArrow, backText, channelView, gifView, selectGifButton, (ImageView) verifiedBadge);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
