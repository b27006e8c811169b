/*
 * Abstract data-binding class for a layout of one FrameLayout and two TextViews. A concrete
 * subclass hands the inflated views to the constructor, which keeps them in public final fields,
 * and the two @Bindable fields hold a BindingModel and its Listener for that subclass to bind.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FrameTextBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected BindingModel.Listener dataOnlyValue;
    @androidx.databinding.Bindable
    protected BindingModel dataOnly;
    public final FrameLayout frameLayout;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * localFieldCount goes to ViewDataBinding, which reserves that many slots for observable
     * registrations.
     */
    protected FrameTextBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, TextView firstText, TextView secondText) {
        super(bindingComponent, view, localFieldCount);
        this.frameLayout = frameLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
