/*
 * Data binding that shows a LabelItem's text in the title TextView of a RelativeLayout root. Dirty
 * bits record why a rebind is needed: 1 for a new or wholly changed label, 2 for its text field, 4
 * for a full invalidate. executeBindings takes and clears them under the lock, then sets the text
 * if any bit was set. Setting the label also registers it in observed slot 0, so its field changes
 * come back through onFieldChange.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelBinding extends LabelBindingBase {
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags;

    public LabelBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two views are mapped with no includes or id table: index 0 is the root layout and index
        // 1 is the title.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LabelBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (TextView) bindings[1]);
        // All bits are set until invalidateAll narrows them to the full-invalidate bit.
        this.mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.title.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int i, Object obj) {
        if (BR.label != i) {
            return false;
        }
        setLabel((LabelItem) obj);
        return true;
    }

    public void setLabel(LabelItem label) {
        updateRegistration(0, label);
        this.mLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int fieldId) {
        if (i != 0) {
            return false;
        }
        return handleFieldChange(fieldId);
    }

    private boolean handleFieldChange(int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == BR.text) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long j;
        synchronized (this) {
            // Clearing under the lock means a change that arrives during binding sets a bit again
            // and schedules another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LabelItem label = this.mLabel;
        String text = null;
        // Mask 7 covers all three bits; a null label still rebinds, setting the title text to
        // null.
        long dirty = j & 7;
        if (dirty != 0 && label != null) {
            text = label.getText();
        }
        if (dirty != 0) {
            TextViewBindingAdapter.setText(this.title, text);
        }
    }
}
