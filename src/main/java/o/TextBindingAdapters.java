package o;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11Pro.R;

/**
 * The bindings' text adapters: a font resource on a text view, as the layouts' textFontResource
 * adapter in BindingAdapters.kt does (an unknown id falls back to the normal 400 font), and a
 * profile's info line by its user type.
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

    /**
     * A celebrity or a page plays for no team: its info line shows its label instead, at the given
     * text size (px). Other users keep the text bound before; an empty label changes nothing.
     */
    @BindingAdapter(requireAll = false, value = {"userType", "userTypeLabel", "userTypeTextSize"})
    public static void setUserType(TextView view, UserType userType, String label, Float textSize) {
        if ((userType != UserType.CELEBRITY && userType != UserType.PAGE) || label == null || label.isEmpty()) {
            return;
        }
        view.setText(label);
        if (textSize != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * The drawable resource at the start (left) of the text, as the layouts' drawableLeft adapter
     * in BindingAdapters.kt does: it replaces all four sides, and a null id clears them.
     */
    @BindingAdapter("drawableLeft")
    public static void setDrawableLeft(TextView view, Integer resId) {
        if (view == null) {
            return;
        }
        view.setCompoundDrawablesWithIntrinsicBounds(resId == null ? null : ContextCompat.getDrawable(view.getContext(), resId), null, null, null);
    }
}
