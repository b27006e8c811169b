package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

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
}
