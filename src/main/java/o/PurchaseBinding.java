/*
 * Data binding for a layout whose root ConstraintLayout includes a view_purchase_section layout,
 * held as valueOf_3. It keeps two variables: a ServiceCompat$StopForegroundFlags.valueOf set by
 * setValues and a ServiceCompat$StopForegroundFlags set by setFlags. Each change is recorded as a
 * bit in mDirtyFlags under the object lock. executeBindings reads and clears those bits and pushes
 * the variables into the included binding. Lifecycle owner, invalidation and pending checks are
 * forwarded to the included binding too.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PurchaseBinding extends isSingleShare {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bits of pending work: 1 flags, 2 purchase section, 4 values, 8 full invalidation. It starts
     * at -1, all bits set, until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and includes view_purchase_section at slot 1; listView gets slot 2,
        // which makes the 3 slots that mapBindings fills.
        INCLUDES.setIncludes(0, new String[]{"view_purchase_section"}, new int[]{1},
                new int[]{getClipDataIntentFromIntent.valueOf.view_purchase_section});
        VIEWS_WITH_IDS.put(getClipDataIntentFromIntent.Instrument.listView, 2);
    }

    public PurchaseBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private PurchaseBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[1] is the included section's binding. The 2 gives the observed slots, ids 0 and
        // 1, that onFieldChange handles.
        super(dataBindingComponent, view, 2, (SharedElementCallback) objArr[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        setContainedBinding(valueOf_3);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 8 alone selects both updates in executeBindings, since
            // 8 & 12 and 8 & 9 are both non-zero.
            this.mDirtyFlags = 8;
        }
        this.valueOf_3.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own bits are
        // clear.
        if (this.valueOf_3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only two variable ids are accepted; any other id returns false to tell the caller the
        // variable was not handled.
        if (addDataResultToIntent.InstrumentAction == i) {
            setValues((ServiceCompat$StopForegroundFlags.valueOf) obj);
        } else if (addDataResultToIntent.isLogoutPending != i) {
            return false;
        } else {
            setFlags((ServiceCompat$StopForegroundFlags) obj);
        }
        return true;
    }

    public void setValues(ServiceCompat$StopForegroundFlags.valueOf valueof) {
        this.values = valueof;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(addDataResultToIntent.InstrumentAction);
        super.requestRebind();
    }

    public void setFlags(ServiceCompat$StopForegroundFlags serviceCompat$StopForegroundFlags) {
        // Slot 0 observes the flags object, so its property changes come back through
        // onFieldChange with i == 0.
        updateRegistration(0, serviceCompat$StopForegroundFlags);
        this.Instrument_3 = serviceCompat$StopForegroundFlags;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(addDataResultToIntent.isLogoutPending);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.valueOf_3.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the flags object and slot 1 the included section; any other slot is ignored.
        if (i == 0) {
            return onFlagsChanged(i2);
        }
        if (i != 1) {
            return false;
        }
        return onPurchaseSectionChanged(i2);
    }

    private boolean onFlagsChanged(int i) {
        // Only the addDataResultToIntent.valueOf field id marks the binding dirty; any other id
        // returns false and asks for no rebind.
        if (i != addDataResultToIntent.valueOf) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onPurchaseSectionChanged(int i) {
        if (i != addDataResultToIntent.valueOf) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // o.isSingleShare, androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The bits are copied and cleared in one locked step, so a change made during binding
            // sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        ServiceCompat$StopForegroundFlags.valueOf currentValues = this.values;
        ServiceCompat$StopForegroundFlags flags = this.Instrument_3;
        // Mask 12 is bits 4 and 8, new values or full invalidation; mask 9 is bits 1 and 8, for
        // flags. Bit 2 alone triggers neither and only reaches executeBindingsOn.
        if ((j & 12) != 0) {
            this.valueOf_3.Instrument(currentValues);
        }
        if ((j & 9) != 0) {
            this.valueOf_3.values(flags);
        }
        // Runs the included binding's pending work after its inputs have been set.
        executeBindingsOn(this.valueOf_3);
    }
}
