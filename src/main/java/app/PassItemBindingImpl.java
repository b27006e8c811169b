/*
 * Binds one pass row: a LinearLayout root whose background shows whether the item is selected,
 * plus an included payment-product binding that receives the same item, label, action and count.
 * Each setter records a dirty bit and requests a rebind. executeBindings takes a snapshot of the
 * bits, clears them, and pushes only the affected values into the root and the included binding.
 * Clicks on the root go through a ClickCallback into onItemClick, which hands the current item,
 * count and label to the action handler.
 */
package app;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

public class PassItemBindingImpl extends PassItemBinding implements ClickCallback.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    private final android.view.View.OnClickListener mCallback;
    // Bits: 1 item, 2 included product binding, 4 label, 8 action, 16 count, 32 initial bind
    private long mDirtyFlags = -1L;

    public PassItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects two views, the root at index 0 and the included product binding at
        // index 1, as laid out by sIncludes.
        this(dataBindingComponent, view, PassItemBindingImpl.mapBindings(dataBindingComponent, view, 2, PassItemBindingImpl.sIncludes, PassItemBindingImpl.sViewsWithIds));
    }

    private PassItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 is the number of local observable field ids, 0 and 1, which match the cases in
        // onFieldChange.
        super(dataBindingComponent, view, 2, (ViewPaymentProductBinding) bindings[1]);
        mRootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag on the root once the view has been mapped.
        mRootLayout.setTag(null);
        setContainedBinding(this.mViewPaymentProduct);
        setRootTag(view);
        // Source id 1 is passed back to onItemClick, which does not use it.
        mCallback = new ClickCallback(this, 1);
        // Sets bit 32 so the first executeBindings pushes every value and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 rather than OR-ing is enough, because every mask tested in
            // executeBindings includes 0x20.
            mDirtyFlags = 32L;
        }
        // The included binding is invalidated as well, so its own values are rebound too.
        mViewPaymentProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this row.
        if (mViewPaymentProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare.
        boolean handled = true;
        if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.action == variableId) {
            setAction((PassItem.ActionHandler) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else if (BR.item == variableId) {
            setItem((PassItem) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setLabel(String label) {
        mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    public void setAction(PassItem.ActionHandler action) {
        mAction = action;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    public void setCount(Integer count) {
        mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    public void setItem(PassItem item) {
        // Registers the item under local field id 0 before storing it, so its change notifications
        // reach onFieldChange case 0.
        updateRegistration(0, item);
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mViewPaymentProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return onChangeAction(fieldId);
            }
            case 0: {
                return onChangeItem(fieldId);
            }
        }
    }

    private boolean onChangeItem(int fieldId) {
        // Only a BR._all notification marks the row dirty. Changes to a single property return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAction(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass, so the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = mLabel;
        PassItem.ActionHandler action = mAction;
        Integer count = mCount;
        PassItem item = mItem;
        Drawable drawable = null;
        // 0x21 is the item bit (1) plus the initial bit (32). For example, after only setItem,
        // dirtyFlags is 1 and 1 & 0x21 is 1, so the background is recomputed.
        long itemFlags = dirtyFlags & 0x21L;
        if (itemFlags != 0L) {
            // A null item is treated as unselected.
            boolean selected = item != null ? item.isSelected() : false;
            if (itemFlags != 0L) {
                long selectedFlag = selected ? 128L : 64L;
                dirtyFlags |= selectedFlag;
            }
            drawable = AppCompatResources.getDrawable(this.mRootLayout.getContext(), selected ? R.drawable.fc_pass_layout_selected : R.drawable.fc_pass_layout_unselected);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            ViewBindingAdapter.setBackground(this.mRootLayout, drawable);
            mViewPaymentProduct.setItem(item);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The listener is attached only on the initial bind, because mCallback never changes.
            this.mRootLayout.setOnClickListener(mCallback);
        }
        // 0x28 is the action bit (8) plus the initial bit (32). After only setCount (16), 16 &
        // 0x28 is 0, so the action is not pushed again.
        if ((dirtyFlags & 0x28L) != 0L) {
            mViewPaymentProduct.setAction(action);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            mViewPaymentProduct.setCount(count);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            mViewPaymentProduct.setLabel(label);
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(mViewPaymentProduct);
    }

    @Override
    public final void onItemClick(int sourceId) {
        String label = mLabel;
        PassItem.ActionHandler action = mAction;
        Number count = mCount;
        PassItem item = mItem;
        boolean hasAction = action != null;
        if (hasAction) {
            // A null count is sent as 0, and nothing happens when no handler is set.
            action.onPassClicked(item, count != null ? count.intValue() : 0, label);
        }
    }

    static {
        // The root at index 0 includes view_payment_product, whose binding is stored at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        PassItemBindingImpl.sIncludes.setIncludes(0, new String[]{"view_payment_product"}, new int[]{1}, new int[]{R.layout.view_payment_product});
        sViewsWithIds = null;
    }
}
