/*
 * Data-binding class for one bottom-sheet item whose root FrameLayout sends clicks to the handler
 * of the bound GroupBottomSheetItemVM. pendingBindings holds dirty bits under the instance lock:
 * value 1 marks the view model as set or changed, and value 2 marks the first full bind requested
 * by invalidateAll. executeBindings takes and clears the bits, and only the value-2 bit leads to
 * work, which is attaching the ClickCallback to the root. Clicks pass through ClickCallback to
 * onCallbackClick, which reads the viewModel field at click time, so swapping the view model needs
 * no new listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.groups.GroupBottomSheetItemVM;

public class GroupBottomSheetItemBindingImpl extends GroupBottomSheetItemBinding implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to indexes 1 to 3 of the array that mapBindings fills; index 0 is the
     * root FrameLayout read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final FrameLayout frameLayout;
    private long pendingBindings;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363091, 1);
        sViewsWithIds.put(2131363995, 2);
        sViewsWithIds.put(2131363103, 3);
    }

    public GroupBottomSheetItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 4 is the size of the bindings array: the root plus the three mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private GroupBottomSheetItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The final 1 is the number of observed fields this binding tracks; setVm registers the
        // view model in slot 0.
        super(dataBindingComponent, view, 1);
        // -1 marks every bit dirty until invalidateAll narrows the value to 2 below.
        this.pendingBindings = -1;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        // Id 1 is handed back to onCallbackClick, which does not read it.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending value-1 bit, which has no effect in
            // executeBindings anyway.
            this.pendingBindings = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.pendingBindings != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // 46 is the same id that setVm notifies; any other variable id is refused with false.
        if (46 != i) {
            return false;
        }
        setVm((GroupBottomSheetItemVM) obj);
        return true;
    }

    public void setVm(GroupBottomSheetItemVM groupBottomSheetItemVM) {
        // Registering in slot 0 makes property changes on the view model arrive in onFieldChange
        // with field id 0.
        updateRegistration(0, groupBottomSheetItemVM);
        this.viewModel = groupBottomSheetItemVM;
        synchronized (this) {
            this.pendingBindings |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0 with property id 0 marks the binding dirty; every other change returns
        // false and triggers nothing.
        if (i != 0) {
            return false;
        }
        return onVmChanged(i2);
    }

    private boolean onVmChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingBindings |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingBindings;
            this.pendingBindings = 0;
        }
        // Only the value-2 bit matters: the listener is set once, and view-model changes need no
        // view update because clicks read viewModel when they happen.
        if ((flags & 2) != 0) {
            this.frameLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override // o.ClickCallback.Listener
    public final void onCallbackClick(int i, View view) {
        // A null view model or a null handler makes the click do nothing.
        GroupBottomSheetItemVM groupBottomSheetItemVM = this.viewModel;
        boolean z = false;
        if (groupBottomSheetItemVM != null) {
            z = true;
        }
        if (z) {
            GroupBottomSheetItemVM.Handler handler = groupBottomSheetItemVM.getHandler();
            if (handler != null) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                handler.onItemClicked(groupBottomSheetItemVM);
            }
        }
    }
}
