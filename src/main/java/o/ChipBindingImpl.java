/*
 * Binds one String to a chip text view. setText stores the value and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits and writes the text when
 * either is set. Nothing is observed, so only setText or invalidateAll cause a rebind.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.chip.CustomChipTextView;

public class ChipBindingImpl extends ChipBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CustomChipTextView chipView;
    private long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id that setText notifies with is accepted; any other id returns false, telling
        // the caller this binding has no such variable.
        if (106 != variableId) {
            return false;
        }
        setText((String) variable);
        return true;
    }

    public ChipBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ChipBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        // The -1 does not last: invalidateAll at the end of this constructor replaces it with 2.
        this.mDirtyFlags = -1;
        this.chipView = (CustomChipTextView) bindings[0];
        this.chipView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.text;
        // Mask 3 covers both the text bit and the full-rebind bit. A null text is handed to the
        // adapter as is.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.chipView, text);
        }
    }
}
