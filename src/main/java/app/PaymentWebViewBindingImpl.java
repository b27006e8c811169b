/*
 * Binds a layout whose root ConstraintLayout holds one WebView with id wvPayment and declares no
 * variables, so binding only clears a dirty flag. The public constructor maps the two views and
 * hands the WebView to the base class. It then marks everything dirty to schedule a first rebind.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

public class PaymentWebViewBindingImpl extends PaymentWebViewBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps the WebView's id to slot 1 of the bindings array; slot 0 holds the root view.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bit mask guarded by this: 1 means a rebind is pending, 0 means bindings are current.
     */
    private long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.wvPayment, 1);
    }

    public PaymentWebViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private PaymentWebViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (WebView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There is nothing to bind, so executing only marks the binding clean and
        // hasPendingBindings then returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
