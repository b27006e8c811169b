/*
 * A data binding for a layout with a clickable action view and a container, observing a
 * ThemeViewModel. mDirtyFlags holds bit 1 for a view model change and bit 2 for a full
 * invalidation. executeBindings takes and clears the flags under the lock and attaches the click
 * listener only when bit 2 is set. Clicks go through ClickCallback to onCallbackClick, which calls
 * the view model's action handler if both exist.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ThemeBinding extends ThemeBindingBase implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    static {
        // Maps three view ids to binding slots 2 to 4, so mapBindings places those views there.
        sViewsWithIds.put(2131363833, 2);
        sViewsWithIds.put(2131364129, 3);
        sViewsWithIds.put(2131363519, 4);
    }

    public ThemeBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are allocated; slots 0 and 1 hold the container and the image view passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model uses it, as slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1], (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]);
        this.mDirtyFlags = -1;
        actionView.setTag(null);
        this.containerView.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickCallback(this, 1);
        // Sets the flags to 2 and schedules a rebind, so the first executeBindings attaches the
        // click listener.
        invalidateAll();
    }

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
        // Only variable id 62 is accepted; it is also the id passed to notifyPropertyChanged. Any
        // other id returns false.
        if (62 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(ThemeViewModel ViewModel) {
        // Registering in local slot 0 routes the view model's change events to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only field id 0 marks the binding dirty. Other property ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshotting and clearing under the lock means changes that arrive during binding
            // set fresh flags for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A setViewModel call sets only bit 1, so the listener is not attached again; it is set
        // only after invalidateAll.
        if ((j & 2) != 0) {
            this.actionView.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        boolean viewModelNotNull;
        // The view model and its handler are read on every click, so replacing either takes effect
        // without a rebind.
        ThemeViewModel ViewModel = this.mViewModel;
        if (ViewModel != null) {
            viewModelNotNull = true;
        } else {
            viewModelNotNull = false;
        }
        if (viewModelNotNull) {
            ThemeViewModel.ActionHandler handler = ViewModel.getActionHandler();
            if (handler != null) {
                handler.onAction();
            }
        }
    }
}
