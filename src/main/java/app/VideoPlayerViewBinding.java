/*
 * Binds a video player layout, exposing nine child views such as the surface, subtitles, title
 * container and controls as final fields. bind looks up eleven ids in order and fails on the first
 * missing one with a NullPointerException naming its resource. The errorMessage and
 * simpleProgressBar views must be present for bind to succeed, yet they are not passed to the
 * constructor. Local names in bind differ from the fields they fill, so the mapping is set by
 * argument position in the constructor call.
 */
package app;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHVideoControls;
import com.giphy.sdk.ui.views.VideoBufferingIndicator;

public final class VideoPlayerViewBinding implements ViewBinding {
    private final View rootView;

    public final VideoBufferingIndicator bufferingIndicator;
    public final ConstraintLayout errorView;
    public final SimpleDraweeView initialImage;
    public final TextView subtitles;
    public final ConstraintLayout subtitlesView;
    public final SurfaceView surfaceView;
    public final TextView title;
    public final ConstraintLayout titleContainer;
    public final GPHVideoControls videoControls;

    /**
     * The parameter titleView is stored in the field titleContainer. Every other argument goes to
     * the field sharing its position in this list.
     */
    private VideoPlayerViewBinding(View rootView, VideoBufferingIndicator bufferingIndicator, androidx.constraintlayout.widget.ConstraintLayout errorView, SimpleDraweeView initialImage, TextView subtitles, androidx.constraintlayout.widget.ConstraintLayout subtitlesView, SurfaceView surfaceView, TextView title, androidx.constraintlayout.widget.ConstraintLayout titleView, GPHVideoControls videoControls) {
        this.rootView = rootView;
        this.bufferingIndicator = bufferingIndicator;
        this.errorView = errorView;
        this.initialImage = initialImage;
        this.subtitles = subtitles;
        this.subtitlesView = subtitlesView;
        this.surfaceView = surfaceView;
        this.title = title;
        this.titleContainer = titleView;
        this.videoControls = videoControls;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView is kept as a plain View with no cast, so any root type is accepted. Only the types
     * of the children are fixed, by the assignments from findViewById.
     */
    public static VideoPlayerViewBinding bind(View rootView) {
        // Look up each required view; the first missing one ends up in the exception below.
        int id;
        missingId: {
            ConstraintLayout titleContainer;
            TextView retryButton;
            ProgressBar videoIdView;
            SurfaceView imageView;
            id = R.id.bufferingAnimation;
            VideoBufferingIndicator bufferingAnimation = rootView.findViewById(id);
            if (bufferingAnimation == null) {
                break missingId;
            }

            // This view must exist for bind to return, but the value held in retryButton never
            // reaches the binding. Removing the id from the layout therefore still makes bind
            // throw.
            id = R.id.errorMessage;
            retryButton = rootView.findViewById(id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.errorView;
            ConstraintLayout shortcutName = rootView.findViewById(id);
            if (shortcutName == null) {
                break missingId;
            }

            id = R.id.initialImage;
            SimpleDraweeView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            // Like errorMessage, this ProgressBar is required by the lookup chain but is not part
            // of the returned binding.
            id = R.id.simpleProgressBar;
            videoIdView = rootView.findViewById(id);
            if (videoIdView == null) {
                break missingId;
            }

            id = R.id.subtitles;
            TextView subtitlesText = rootView.findViewById(id);
            if (subtitlesText == null) {
                break missingId;
            }

            id = R.id.subtitlesView;
            ConstraintLayout statusContainer = rootView.findViewById(id);
            if (statusContainer == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView shortcutIdView = rootView.findViewById(id);
            if (shortcutIdView == null) {
                break missingId;
            }

            // The view with id titleView is stored in the titleContainer field. This holds even
            // though a separate view with id title fills the title field.
            id = R.id.titleView;
            titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.videoControls;
            GPHVideoControls videoControls = rootView.findViewById(id);
            if (videoControls == null) {
                break missingId;
            }

            // Arguments follow constructor order. For example, shortcutName (errorView) goes to
            // errorView, iconView to initialImage and shortcutIdView (title) to title, while
            // bufferingAnimation fills bufferingIndicator.
            return new VideoPlayerViewBinding(rootView, bufferingAnimation, shortcutName, iconView, subtitlesText, statusContainer, imageView, shortcutIdView, titleContainer, videoControls);
        }
        // Here id still holds the last id assigned before the break. If surfaceView is absent, for
        // example, the message names surfaceView and the later ids are never looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
