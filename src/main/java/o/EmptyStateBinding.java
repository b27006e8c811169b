/*
 * Binds an EmptyStateVm onto a layout whose only bound view is the D11TextView descText.
 * setViewModel stores the model, sets dirty bit 1 and requests a rebind, and executeBindings then
 * copies the model's description into that text. Bit 2 is set by invalidateAll to force the first
 * full pass, and variable id 62 is the only one setVariable accepts.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.social.model.EmptyStateVm;
import com.garmeza.design.textview.D11TextView;

public class EmptyStateBinding extends EmptyStateBindingBase {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags;

    static {
        // The view with this id fills slot 2 of the bindings array; slot 0 holds the root and slot
        // 1 the text view.
        VIEW_IDS.put(2131363062, 2);
    }

    public EmptyStateBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    private EmptyStateBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The text view from slot 1 goes to the base constructor instead of to a local field.
        super(dataBindingComponent, view, 0, (D11TextView) objArr[1]);
        // This all-ones value is replaced with 2 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        this.descText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int i, Object obj) {
        if (62 != i) {
            return false;
        }
        setViewModel((EmptyStateVm) obj);
        return true;
    }

    public void setViewModel(EmptyStateVm emptyStateVm) {
        this.viewModel = emptyStateVm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            // Reading and clearing the flags under the lock keeps a model set during binding
            // pending for the next pass.
            this.dirtyFlags = 0;
        }
        EmptyStateVm emptyStateVm = this.viewModel;
        // Example: with j = 1 and a model, str becomes getDesc(). With j = 1 and a null model, str
        // stays null and setText receives null, clearing the text.
        if ((j & 3) == 0 || emptyStateVm == null) {
            str = null;
        } else {
            str = emptyStateVm.getDesc();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.descText, str);
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind here.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
