package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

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
     * drawable when it fails; an empty url shows the error drawable. The logging arguments name
     * the screen, message and label of a load log, which the layouts leave off (false, null).
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error", "isLoggingEnabled", "screenId", "messageId", "label"}, requireAll = false)
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, boolean isLoggingEnabled, String screenId, String messageId, String label) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(error);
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
}
