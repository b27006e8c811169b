/*
 * Binds a popup row layout to a PopupItemViewModel: an icon, a title text, the visibility of a
 * content area, and a click handler on the clickable row. A long bit mask records pending work.
 * Setting the view model ORs in bit 0, and invalidateAll sets bit 1 for a full bind; both then
 * request a rebind. executeBindings takes a copy of the mask, clears it under the lock, and pushes
 * the view-model values through binding adapters. Clicks come back through a ClickCallback and go
 * to the view model's listener when both the view model and the listener are present.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.ui.CustomTextView;

public class PopupItemBindingImpl extends PopupItemBinding implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMapping = new SparseIntArray();
    private long dirtyFlags = -1;
    private final LinearLayout clickableLayout;
    private final ImageView imageView;
    private final View.OnClickListener clickListener;
    private final CustomTextView titleView;
    private final RelativeLayout contentLayout;

    static {
        // The divider id is mapped to slot 5 of the six-slot array that mapBindings fills.
        viewIdMapping.put(com.instabug.all.R.id.divider, 5);
    }

    public PopupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMapping));
    }

    private PopupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (CustomTextView) bindings[3];
        this.titleView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[4];
        this.contentLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Source id 1 routes clicks on the row back to onCallbackClick.
        this.clickListener = new ClickCallback(this, 1);
        // Forces the first executeBindings to do a full bind, including attaching the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bit 0 is replaced; bit 1 alone still
            // passes the 3-mask test, so every view refreshes.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 59 is accepted, the same id that setViewModel passes to notifyPropertyChanged;
        // any other id returns false and nothing changes.
        if (59 != variableId) {
            variableSet = false;
        } else {
            setViewModel((PopupItemViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(PopupItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the mask under the lock means a change made during binding sets
            // fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int imageRes = 0;
        PopupItemViewModel viewModel = this.viewModel;
        String title = null;
        Boolean contentVisible = null;
        // bit 0: view model changed, bit 1: initial binding
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            // With a null view model the defaults stay as 0, null and null, so the views are reset
            // rather than left as they were.
            imageRes = viewModel.getIconRes();
            title = viewModel.getTitle();
            contentVisible = viewModel.isContentVisible();
        }
        if ((dirtyFlags & 2) != 0) {
            // The listener is attached only on bit 1, after invalidateAll, and not on every
            // view-model change.
            this.clickableLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapters.setImageResource(this.imageView, imageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            VisibilityBindingAdapters.setVisible(this.contentLayout, contentVisible);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        boolean view20dpInRange;
        PopupItemViewModel viewModel = this.viewModel;
        // A click is dropped when no view model is set, or when the view model has no listener.
        if (viewModel != null) {
            view20dpInRange = true;
        } else {
            view20dpInRange = false;
        }
        if (view20dpInRange) {
            PopupItemViewModel.Listener view20dpClick = viewModel.getListener();
            if (view20dpClick != null) {
                view20dpClick.onPopupItemClick(viewModel);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }
}
