/*
 * Binds the passes bottom sheet's views and its one variable, isLoading. setVariable stores the
 * value, sets a dirty bit and requests a rebind. executeBindings later takes and clears the flags
 * under the lock and sets only the loader's visibility, so the other views are looked up by id and
 * left unbound.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import common.BR;
import common.DialogFcPassesBinding;
import common.R;

/** dialog_fc_passes_bottom_sheet: the loader shows while isLoading is true. */
public class DialogFcPassesBottomSheetBindingImpl extends DialogFcPassesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvNoPasses, 7);
    }

    // Bit 0: isLoading changed, bit 1: first binding.
    private long mDirtyFlags = -1;

    public DialogFcPassesBottomSheetBindingImpl(DataBindingComponent component, View root) {
        // 8 slots: the root plus the seven ids registered above.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogFcPassesBottomSheetBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (AppBarLayout) views[1], (ImageView) views[2], (ProgressBar) views[3], (ProgressBar) views[4],
                (RecyclerView) views[5], (Toolbar) views[6], (TextView) views[7]);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the first-binding bit, so the next executeBindings updates the loader even if
            // isLoading never changed.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false and leaves the flags untouched.
        if (BR.isLoading != variableId) {
            return false;
        }
        isLoading = (Boolean) variable;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.isLoading);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setVariable that runs during this pass sets its bit
            // afresh and gets another rebind.
            mDirtyFlags = 0;
        }
        // Mask 3 covers both bits. A null isLoading hides the loader, since
        // Boolean.TRUE.equals(null) is false.
        if ((dirtyFlags & 3) != 0) {
            loader.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
