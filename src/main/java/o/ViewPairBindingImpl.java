/*
 * Binds two strings, a primary and a secondary value, to two text views and hides each view when
 * its string is empty. Each setter sets its own bit, 1 for primary and 2 for secondary, and
 * invalidateAll sets 4. executeBindings takes and clears the bits and updates only the side whose
 * mask matches. Nothing is observed, so only the setters or invalidateAll trigger a rebind.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

public class ViewPairBindingImpl extends ViewPairBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CustomTextView primaryText;
    private final CustomTextView secondaryText;
    private long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        // Id 104 goes to the primary value and 107 to the secondary; any other id returns false.
        if (104 == variableId) {
            setPrimaryValue((String) variable);
        } else if (107 != variableId) {
            return false;
        } else {
            setSecondaryValue((String) variable);
        }
        return true;
    }

    public ViewPairBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ViewPairBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 1 holds the secondary text and slot 2 the primary, while slot 0 is the root layout.
        this.secondaryText = (CustomTextView) bindings[1];
        this.secondaryText.setTag(null);
        this.primaryText = (CustomTextView) bindings[2];
        this.primaryText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPrimaryValue(String primaryValue) {
        this.primaryValue = primaryValue;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setSecondaryValue(String secondaryValue) {
        this.secondaryValue = secondaryValue;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(107);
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
        String primary = this.primaryValue;
        String secondary = this.secondaryValue;
        boolean secondaryVisible = false;
        // Mask 5 is the primary bit plus the full-rebind bit. Example: if only setSecondaryValue
        // was called, the flags are 2, so 5 & 2 is 0 and the primary view is left alone, while 6 &
        // 2 is 2 and the secondary view is updated.
        long primaryChanged = 5 & dirtyFlags;
        // The primary text is hidden whenever TextUtils.isEmpty reports it empty. Its text is
        // still set, so it is current if the view is shown later.
        boolean primaryVisible = primaryChanged != 0 ? !android.text.TextUtils.isEmpty(primary) : false;
        long secondaryChanged = dirtyFlags & 6;
        if (secondaryChanged != 0) {
            // The secondary value follows the same empty test, so null or "" hides its view.
            secondaryVisible = !android.text.TextUtils.isEmpty(secondary);
        }
        if (secondaryChanged != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, secondary);
            VisibilityBindingAdapters.setVisible(this.secondaryText, Boolean.valueOf(secondaryVisible));
        }
        if (primaryChanged != 0) {
            TextViewBindingAdapter.setText(this.primaryText, primary);
            VisibilityBindingAdapters.setVisible(this.primaryText, Boolean.valueOf(primaryVisible));
        }
    }
}
