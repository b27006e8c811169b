package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.giphy.sdk.ui.views.GifView;

import kotlin.Unit;

/**
 * The bindings' image adapters.
 */
public final class ImageBindingAdapters {
    private ImageBindingAdapters() {
    }

    /** Shows a drawable resource; 0 clears the image. */
    @BindingAdapter("drawable")
    public static void setImageResource(ImageView view, int resourceId) {
        view.setImageResource(resourceId);
    }

    /**
     * Loads an image url into the view, showing the placeholder while it loads and the error
     * drawable when it fails; an empty url shows the error drawable, or the placeholder when there
     * is none, as a failed load does. The logging arguments name the screen, message and label of
     * a load log, which the layouts leave off (false, null).
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error", "isLoggingEnabled", "screenId", "messageId", "label"}, requireAll = false)
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, boolean isLoggingEnabled, String screenId, String messageId, String label) {
        if (url == null || url.isEmpty()) {
            // A load the view still has on its way (a recycled row's earlier picture) is dropped;
            // an image view target finds it under the app's view tag id, which clear(view) does not.
            Glide.with(view).clear(new DrawableImageViewTarget(view));
            view.setImageDrawable(error != null ? error : placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** Loads an image url with a placeholder and an error drawable, without a load log. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        loadImage(view, url, placeholder, error, false, null, null, null);
    }

    /** Loads an image url as loadImage does, with its corners rounded to the radius in pixels. */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error", "cornerRadius"}, requireAll = false)
    public static void loadRoundedImage(ImageView view, String url, Drawable placeholder, Drawable error, int cornerRadius) {
        if (url == null || url.isEmpty() || cornerRadius <= 0) {
            loadImage(view, url, placeholder, error);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).error(error).transform(new RoundedCorners(cornerRadius)).into(view);
    }

    @BindingAdapter("android:src")
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Loads an image path with a drawable resource as its placeholder, shown also when the load
     * fails, as the layouts' imagePath adapter in BindingAdapters.kt does; a null path leaves the
     * view as it is.
     */
    @BindingAdapter(value = {"imagePath", "placeholderRes"}, requireAll = true)
    public static void setImagePath(ImageView view, String imagePath, int placeholderRes) {
        if (view != null && imagePath != null) {
            Glide.with(view).load(imagePath).placeholder(placeholderRes).error(placeholderRes).into(view);
        }
    }

    /** A rank's up, down or unchanged icon; null shows the unchanged one. */
    @BindingAdapter("rank")
    public static void setRankChange(ImageView view, RankChange change) {
        if (change == RankChange.INC) {
            view.setImageResource(R.drawable.ic_rank_up);
        } else if (change == RankChange.DEC) {
            view.setImageResource(R.drawable.ic_rank_down);
        } else {
            view.setImageResource(R.drawable.ic_rank_no_change);
        }
    }

    /**
     * Shows the GIF of a media id, as the layouts' gifMedia adapter in BindingAdapters.kt does: the
     * view fetches it by its id (a null id asks for ""), and the listener hears the id and the
     * error, if any.
     */
    @BindingAdapter(value = {"gifMedia", "mediaScaleType", "gifMediaListener"}, requireAll = false)
    public static void loadGif(GifView view, String mediaId, ImageView.ScaleType scaleType, IGifMediaListener listener) {
        if (view == null) {
            return;
        }
        String id = mediaId != null ? mediaId : "";
        view.setMediaWithId(id, (media, error) -> {
            if (listener != null) {
                listener.onMediaResponse(id, error);
            }
            return Unit.INSTANCE;
        });
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
    }
}
