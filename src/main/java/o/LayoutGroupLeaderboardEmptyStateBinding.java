/*
 * Data binding class for a layout whose root ConstraintLayout receives a click handler taken from
 * the view model. Setting the view model or invalidating marks dirty bits. executeBindings then
 * reads and clears those bits under the lock and rebinds the click handler when either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o.BindingUtils;
import o.UserGlRankBinding;

public class LayoutGroupLeaderboardEmptyStateBinding extends UserGlRankBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers one view id at binding slot 1. Slot 0 of the two-slot array from mapBindings
        // is the root layout.
        sViewsWithIds.put(2131363960, 1);
    }

    public LayoutGroupLeaderboardEmptyStateBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LayoutGroupLeaderboardEmptyStateBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        // All bits are set until invalidateAll, called below, replaces them with 2.
        mDirtyFlags = -1;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind. It is covered by the mask 3 in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 62 is the binding id of the view model variable
        if (62 != variableId) {
            return false;
        }
        setVm((UserGlRankVm) variable);
        return true;
    }

    public void setVm(UserGlRankVm vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 1 records a changed view model.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function0<Unit> onEmptyStateClicked = null;
        UserGlRankVm vm = this.viewModel;
        // With a null view model, null is passed to setOnClick whenever either bit is set.
        if (((dirtyFlags & 3) != 0) && vm != null) {
            onEmptyStateClicked = vm.getOnEmptyStateClicked();
        }
        if ((dirtyFlags & 3) != 0) {
            BindingUtils.setOnClick(mboundView0, onEmptyStateClicked);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }
}
