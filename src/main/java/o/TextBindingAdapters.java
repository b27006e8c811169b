package o;

import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.app.dream11Pro.R;

/**
 * The bindings' text adapters: a font resource on a text view, as the layouts' textFontResource
 * adapter in BindingAdapters.kt does (an unknown id falls back to the normal 400 font).
 */
public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    @BindingAdapter("textFontResource")
    public static void setFont(TextView view, int fontRes) {
        try {
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), fontRes));
        } catch (Exception e) {
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.d11_font_normal__400));
        }
    }
}
