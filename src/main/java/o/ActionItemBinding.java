/*
 * Binds a clickable constraint layout to two variables, an enabled flag and a click listener. Each
 * setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits and applies only the affected view updates.
 * Clicks reach the listener through one ClickCallback, which reads the current listener at click
 * time.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public
class
ActionItemBinding
extends ActionItemBindingBase implements ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback;
    /**
     * Bit 0x1 marks a changed enabled flag, 0x2 a changed listener and 0x4 a full rebind. Always
     * read and written inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        ActionItemBinding.sViewsWithIds.put(2131363099, 1);
        ActionItemBinding.sViewsWithIds.put(2131363085, 2);
    }

    public 
    ActionItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings collects 3 views for this layout into the array, and index 0 is the root
        // layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, ActionItemBinding.sIncludes, ActionItemBinding.sViewsWithIds));
    }

    private 
    ActionItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.mCallback = new ClickCallback(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings
        // installs the click callback and applies the enabled state.
        this.invalidateAll();
    }

    @Override
    public void 
    invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean 
    hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean 
    setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Variable id 10 goes to setEnabled and 65 goes to setListener. Any other id is not
        // handled and returns false.
        if (10 == n) {
            this.setEnabled((Boolean)o);
        }
        else {
            if (65 != n) {
                b = false;
                return b;
            }
            this.setListener((View.OnClickListener)o);
        }
        return b;
    }

    @Override
    public boolean 
    onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void 
    setEnabled(@Nullable final Boolean mEnabled) {
        this.mEnabled = mEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void 
    setListener(@Nullable final View.OnClickListener mListener) {
        this.mListener = mListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void 
    executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean enabled = this.mEnabled;
        // The click callback is set only on a full rebind, since mCallback never changes. Mask 0x5
        // reapplies the enabled state when the enabled bit or the full bit is set. A listener-only
        // change (0x2) updates no view.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            BindingAdapters.setEnabledState(this.rootLayout, enabled);
        }
    }

    @Override
    public final void 
    onCallbackClick(final int n, final View view) {
        // Reading mListener at click time lets a new listener take effect without a rebind. If no
        // listener is set, the click is ignored.
        final View.OnClickListener mListener = this.mListener;
        if (mListener != null) {
            mListener.onClick(view);
        }
    }
}
