package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The bindings' click adapter: a tap on the view calls the bound lambda, as the layouts' onClick
 * adapter in BindingAdapters.kt does; a null lambda leaves taps doing nothing. Also its width adapter.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    @BindingAdapter("onClick")
    public static void setOnClick(View view, Function0<Unit> listener) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.invoke();
            }
        });
    }

    /** Sets the view's layout width in pixels, as the layouts' calculated_width adapter in BindingAdapters.kt does. */
    @BindingAdapter("calculated_width")
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }
}
