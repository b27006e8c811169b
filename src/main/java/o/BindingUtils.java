package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.dream11.chat.ui.CustomSwipeToRefresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The bindings' click adapter: a tap on the view calls the bound lambda, as the layouts' onClick
 * adapter in BindingAdapters.kt does; a null lambda leaves taps doing nothing. Also its width adapter
 * and BindingAdapters.kt's pull-to-refresh adapters (onRefresh, refreshing).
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

    /** A pull on the layout calls the bound lambda, as BindingAdapters.kt's onRefresh adapter does. */
    @BindingAdapter("onRefresh")
    public static void setOnRefresh(CustomSwipeToRefresh view, Function0<Unit> listener) {
        if (view != null) {
            view.setOnRefreshListener(() -> {
                if (listener != null) {
                    listener.invoke();
                }
            });
        }
    }

    /** Shows or hides the layout's refresh spinner, as BindingAdapters.kt's refreshing adapter does. */
    @BindingAdapter("refreshing")
    public static void setRefreshing(SwipeRefreshLayout view, boolean refreshing) {
        if (view != null) {
            view.setRefreshing(refreshing);
        }
    }
}
