package o;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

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
}
