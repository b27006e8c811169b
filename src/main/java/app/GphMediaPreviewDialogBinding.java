/*
 * Binds the views of the media preview dialog layout to typed fields, so callers can reach each
 * view without looking it up by ID. The inflate method builds the view tree and passes it to bind.
 * The bind method looks up each required child of the root in a fixed order and stops at the first
 * one that is absent, throwing an exception that names it. A binding is built only when every
 * lookup succeeds, and the private constructor simply stores the found views.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;

/**
 * Instances come only from bind or inflate, because the constructor is private; every public field
 * is therefore non-null after construction.
 */
public final class GphMediaPreviewDialogBinding implements ViewBinding {
    public final ConstraintLayout actionsContainer;

    public final TextView channelName;

    public final ConstraintLayout dialogBody;

    public final ConstraintLayout dialogContainer;

    public final LinearLayout gphActionRemove;

    public final TextView gphActionRemoveText;

    public final LinearLayout gphActionSelect;

    public final TextView gphActionSelectText;

    public final LinearLayout gphActionViewGiphy;

    public final TextView gphActionViewGiphyText;

    /**
     * The main media view that the dialog previews; it is a separate view from the video player
     * below, and both are always bound.
     */
    public final GPHMediaView mainGif;

    public final ConstraintLayout userAttrContainer;

    public final GPHMediaView userChannelGifAvatar;

    public final ImageView verifiedBadge;

    public final GPHVideoPlayerView videoPlayerView;

    /**
     * Kept private and typed as FrameLayout; it is exposed through getRootLayout, and as a plain
     * View through getRoot.
     */
    private final FrameLayout rootView;

    /**
     * The arguments are positional and several share a type, such as four ConstraintLayouts and
     * four TextViews, so swapping two at the call site in bind would compile but bind the wrong
     * view to a field.
     */
    private GphMediaPreviewDialogBinding(FrameLayout frameLayout,
            ConstraintLayout constraintLayout,
            TextView textView,
            ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3,
            LinearLayout linearLayout,
            TextView textView2,
            LinearLayout linearLayout2,
            TextView textView3,
            LinearLayout linearLayout3,
            TextView textView4,
            GPHMediaView gPHMediaView,
            ConstraintLayout constraintLayout4,
            GPHMediaView gPHMediaView2,
            ImageView imageView,
            GPHVideoPlayerView gPHVideoPlayerView) {
        this.rootView = frameLayout;
        this.actionsContainer = constraintLayout;
        this.channelName = textView;
        this.dialogBody = constraintLayout2;
        this.dialogContainer = constraintLayout3;
        this.gphActionRemove = linearLayout;
        this.gphActionRemoveText = textView2;
        this.gphActionSelect = linearLayout2;
        this.gphActionSelectText = textView3;
        this.gphActionViewGiphy = linearLayout3;
        this.gphActionViewGiphyText = textView4;
        this.mainGif = gPHMediaView;
        this.userAttrContainer = constraintLayout4;
        this.userChannelGifAvatar = gPHMediaView2;
        this.verifiedBadge = imageView;
        this.videoPlayerView = gPHVideoPlayerView;
    }

    @Override
    public View getRoot() {
        // Satisfies the ViewBinding contract by delegating, so both getters always return the same
        // root object.
        return getRootLayout();
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * The layout is always inflated detached, with attachToParent false, so the parent only
     * supplies layout parameters; when z is true the new view is then added by hand, which means
     * viewGroup must be non-null in that case.
     */
    public static GphMediaPreviewDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.gph_media_preview_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // The lookups in bind run on the fresh tree whether or not it was attached, so a missing
        // view fails here too.
        return bind(viewInflate);
    }

    public static GphMediaPreviewDialogBinding bind(View view) {
        // The variable i is overwritten before each lookup, so it always holds the ID of the view
        // being checked; when a lookup returns null, control falls out of the nested branches with
        // i still naming the view that failed.
        int i = R.id.actionsContainer;
        // findViewById also checks the view itself as well as its descendants. The casts are
        // unchecked at compile time, so a view with the right ID but a different class would raise
        // ClassCastException rather than the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
        if (constraintLayout == null) {
        } else {
            i = R.id.channelName;
            TextView textView = (TextView) view.findViewById(i);
            if (textView == null) {
            } else {
                i = R.id.dialog_body;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(i);
                if (constraintLayout2 == null) {
                } else {
                    i = R.id.dialog_container;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(i);
                    if (constraintLayout3 == null) {
                    } else {
                        i = R.id.gphActionMore;
                        // gphActionMore must be present but is not kept in the binding
                        if ((LinearLayout) view.findViewById(i) == null) {
                        } else {
                            i = R.id.gphActionRemove;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                            if (linearLayout2 == null) {
                            } else {
                                i = R.id.gphActionRemoveText;
                                TextView textView2 = (TextView) view.findViewById(i);
                                if (textView2 == null) {
                                } else {
                                    i = R.id.gphActionSelect;
                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                                    if (linearLayout3 == null) {
                                    } else {
                                        i = R.id.gphActionSelectText;
                                        TextView textView3 = (TextView) view.findViewById(i);
                                        if (textView3 == null) {
                                        } else {
                                            i = R.id.gphActionViewGiphy;
                                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(i);
                                            if (linearLayout4 == null) {
                                            } else {
                                                i = R.id.gphActionViewGiphyText;
                                                TextView textView4 = (TextView) view.findViewById(i);
                                                if (textView4 == null) {
                                                } else {
                                                    i = R.id.mainGif;
                                                    GPHMediaView gPHMediaView = (GPHMediaView) view.findViewById(i);
                                                    if (gPHMediaView == null) {
                                                    } else {
                                                        i = R.id.userAttrContainer;
                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) view.findViewById(i);
                                                        if (constraintLayout4 == null) {
                                                        } else {
                                                            i = R.id.userChannelGifAvatar;
                                                            GPHMediaView gPHMediaView2 = (GPHMediaView) view.findViewById(i);
                                                            if (gPHMediaView2 == null) {
                                                            } else {
                                                                i = R.id.verifiedBadge;
                                                                ImageView imageView = (ImageView) view.findViewById(i);
                                                                if (imageView == null) {
                                                                } else {
                                                                    i = R.id.videoPlayerView;
                                                                    GPHVideoPlayerView gPHVideoPlayerView = (GPHVideoPlayerView) view.findViewById(i);
                                                                    // Unlike the earlier checks, this last one tests for
                                                                    // non-null, because a successful lookup here is the
                                                                    // only path that returns. Every other outcome drops
                                                                    // through to the throw below.
                                                                    if (gPHVideoPlayerView != null) {
                                                                        // The root itself is cast to FrameLayout, so bind
                                                                        // expects the view passed in to be the layout's
                                                                        // outer frame and not one of its children.
                                                                        return new GphMediaPreviewDialogBinding((FrameLayout) view, constraintLayout, textView, constraintLayout2, constraintLayout3, linearLayout2, textView2, linearLayout3, textView3, linearLayout4, textView4, gPHMediaView, constraintLayout4, gPHMediaView2, imageView, gPHVideoPlayerView);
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
                            }
                        }
                    }
                }
            }
        }
        // The throw is reached only when some lookup returned null. For example, if the dialog
        // body is absent, the checks on actionsContainer and channelName pass, i has just been set
        // to R.id.dialog_body, and the message reports that resource's full name as given by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
