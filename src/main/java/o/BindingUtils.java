package o;

import android.view.View;

import androidx.databinding.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The bindings' click adapter: a tap on the view calls the bound lambda, as the layouts' onClick
 * adapter in BindingAdapters.kt does; a null lambda leaves taps doing nothing.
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
}
