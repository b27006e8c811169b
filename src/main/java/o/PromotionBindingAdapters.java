package o;

import android.util.Pair;

import androidx.databinding.BindingAdapter;

import com.app.dream11.offer.MyPromotionView;

import common.FlowListener;
import io.reactivex.Observable;

/** The promotion banner's binding adapters: hand the view model's pieces to MyPromotionView. */
public final class PromotionBindingAdapters {
    private PromotionBindingAdapters() {
    }

    @BindingAdapter("promotionListener")
    public static void setPromotionListener(MyPromotionView view, MyPromotionView.PromotionFetchListener listener) {
        view.setListener(listener);
    }

    @BindingAdapter("fetchPromotions")
    public static void setFetchPromotions(MyPromotionView view, Observable<Pair<Boolean, PromotionArguments>> fetch) {
        if (fetch != null) {
            view.subscribe(fetch);
        }
    }

    @BindingAdapter("source")
    public static void setSource(MyPromotionView view, String source) {
        view.setPromotionBannerSource(source);
    }

    /**
     * Sets the banner up with its flow listener and auto-scroll interval; the error snackbar shows on the window's root.
     * Only on the first bind: initialize inflates the banner's views into it, and the row is bound again on every
     * change of the list it is in.
     */
    @BindingAdapter({"listener", "scrollDuration"})
    public static void setListener(MyPromotionView view, FlowListener listener, long scrollDuration) {
        if (listener != null && view.offersViewPager == null) {
            view.initialize(listener, view.getRootView(), scrollDuration);
        }
    }

    @BindingAdapter("promotionsEnabled")
    public static void setPromotionsEnabled(MyPromotionView view, Boolean enabled) {
        view.setEnabled(Boolean.TRUE.equals(enabled));
    }
}
