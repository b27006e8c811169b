/*
 * setCallback stores a PopupMenuItem and sets a dirty bit. executeBindings later copies the icon
 * and title to the views, and onCallbackClick forwards container clicks to the item. Dirty bits
 * are shared under the instance lock. Bit 1 marks a changed item, and bit 2 marks the listener
 * setup that invalidateAll requests.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.ui.CustomTextView;

import common.PopupItemClickListener;
import common.PopupMenuItem;
import o.ImageBindingAdapters;

/**
 * Binds a PopupMenuItem's icon and title, and routes container clicks to the item's click
 * listener.
 */
public class MenuItemBindingImpl extends o.PositiveButtonIconBinding implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListener;

    static {
        // The divider takes binding slot 4. Slots 0 to 3 are the root, container, icon and label,
        // as cast in the constructor.
        sViewsWithIds.put(com.instabug.all.R.id.divider, 4);
    }

    public MenuItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private MenuItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (CustomTextView) bindings[3], (LinearLayout) bindings[1]);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Source id 1 routes clicks back into onCallbackClick. The listener is attached to the
        // container only in executeBindings.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, so the listener is reattached. Because 2 & 3 is nonzero, the icon
            // and title are also rebound on that pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 58 is the one variable id this binding accepts; any other id is reported as not handled.
        if (58 == variableId) {
            setCallback((PopupMenuItem) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setCallback(PopupMenuItem item) {
        this.model = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The views are not touched here; they are updated on the rebind pass in executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        int iconRes;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Flags are read and cleared under the lock, so changes made during binding set fresh
            // bits for the next pass.
            this.dirtyFlags = 0;
        }
        PopupMenuItem item = this.model;
        long itemDirty = dirty & 3;
        String title = null;
        // A null item leaves the title null and the icon resource 0, which clears both views. For
        // example, dirty 2 from invalidateAll still rebinds them, since 2 & 3 is 2.
        if (itemDirty == 0 || item == null) {
            iconRes = 0;
        } else {
            title = item.getTitle();
            iconRes = item.getIconRes();
        }
        if (itemDirty != 0) {
            ImageBindingAdapters.setImageResource(this.icon, iconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
        // Only invalidateAll sets bit 2, so the listener is attached at construction and after
        // full invalidations, not on every item change.
        if ((dirty & 2) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        boolean present;
        PopupMenuItem item = this.model;
        if (item != null) {
            present = true;
        } else {
            present = false;
        }
        // Clicks are ignored when no item is bound or the item has no listener; sourceId is not
        // used.
        if (present) {
            PopupItemClickListener listener = item.getClickListener();
            present = listener != null ? true : false;
            if (present) {
                listener.onPopupItemClick(item);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
