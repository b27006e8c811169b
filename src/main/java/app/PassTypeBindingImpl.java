/*
 * Data binding for a pass card whose title and description text views are both driven by one
 * Boolean variable, isUnlimited. Setting the variable sets dirty bit 1 and asks for a rebind.
 * executeBindings then takes and clears the dirty flags under the lock, picks one pair of string
 * resources for true and another for false, and writes them to the two views. invalidateAll sets
 * bit 2, so the first binding pass runs even before the variable is set.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PassTypeBindingImpl extends PassTypeBinding {
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public PassTypeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects three views: the root layout at index 0 and the two text views at
        // indexes 1 and 2, which is the order the private constructor casts them in.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private PassTypeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (TextView) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Clears the tags on both text views (the root's is cleared just above), then sets the
        // root tag to this binding.
        this.passDescription.setTag(null);
        this.passTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only the isUnlimited variable id is handled. Any other id returns false to tell the
        // caller the variable was not consumed.
        if (BR.isUnlimited != i) {
            return false;
        }
        setIsUnlimited((Boolean) obj);
        return true;
    }

    public void setIsUnlimited(Boolean bool) {
        this.isUnlimited = bool;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a rebind is kept for the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.isUnlimited);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str = null;
        String str2;
        synchronized (this) {
            // The flags are copied and cleared together, and all later work uses the copy.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.isUnlimited;
        String str3 = null;
        // Mask 3 covers bit 1 (variable set) and bit 2 (invalidateAll).
        long j2 = j & 3;
        if (j2 != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable shows the false
            // strings.
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
            if (j2 != 0) {
                if (safeUnbox) {
                    j |= 8;
                    j2 = 32;
                } else {
                    j |= 4;
                    j2 = 16;
                }
                j |= j2;
            }
            if (safeUnbox) {
                str2 = this.passDescription.getResources().getString(R.string.fc_unlimited_alneren_passes);
            } else {
                str2 = this.passDescription.getResources().getString(R.string.fc_match_tour_only);
            }
            if (safeUnbox) {
                str3 = this.passTitle.getResources().getString(R.string.fc_yearly_monthly);
            } else {
                str3 = this.passTitle.getResources().getString(R.string.fc_match_tour_pass);
            }
            str = str2;
        }
        // The views are written only when one of the two bits was set. Otherwise the pass leaves
        // them unchanged.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.passDescription, str);
            TextViewBindingAdapter.setText(this.passTitle, str3);
        }
    }
}
