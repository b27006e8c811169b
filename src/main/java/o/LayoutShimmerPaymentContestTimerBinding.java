package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_shimmer_payment_contest_timer: the loading shimmer of the payment contest timer; the layout binds no view. */
public class LayoutShimmerPaymentContestTimerBinding extends SimpleLayoutBinding {
    public LayoutShimmerPaymentContestTimerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
