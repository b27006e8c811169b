/*
 * Abstract data binding for a root view that holds one CustomTextView, with a bindable click
 * listener that subclasses set through setClickListener.
 */
package common;

import android.view.View;

import com.app.dream11.ui.CustomTextView;

public abstract class ClickableTextBinding extends androidx.databinding.ViewDataBinding
{
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    public final CustomTextView textView;
    
    /**
     * Hands the binding component, root and local field count to ViewDataBinding and keeps the
     * text view.
     */
    protected ClickableTextBinding(final Object bindingComponent, final View root, final int localFieldCount, final CustomTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
    
    public abstract void setClickListener(final android.view.View.OnClickListener clickListener);
}
