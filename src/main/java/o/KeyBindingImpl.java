/*
 * Data binding for a layout whose FrameLayout root and D11TextView are driven by a KeyModel.
 * setKey, and changes to the model's observable count text and badge flag, set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views tied to the bits that were set. Bit 1 is the count text, 2 the badge
 * flag, 4 the key, and 8 means everything.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;

public class KeyBindingImpl extends KeyBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;
    private ItemCallable mItemCallable;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 8, which still
     * makes the first executeBindings refresh all three views.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout frameLayout;
    private final D11TextView mTitleView;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(2131363183, 2);
    }

    public KeyBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills an array of 3 views; the private constructor reads index 0 as the root
        // FrameLayout and index 1 as the title view.
        this(component, view, mapBindings(component, view, 3, INCLUDES, sViewsWithIds));
    }

    private KeyBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 3);
        FrameLayout rootLayout = (FrameLayout) objArr[0];
        this.frameLayout = rootLayout;
        rootLayout.setTag(null);
        D11TextView d11TextView = (D11TextView) objArr[1];
        this.mTitleView = d11TextView;
        d11TextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 12 is handled, and returning false for any other id tells the binding
        // framework the variable is not known here.
        if (12 != i) {
            return false;
        }
        setKey((KeyModel) obj);
        return true;
    }

    public void setKey(KeyModel key) {
        // Local id 2 registers the key itself, so later whole-object changes to it arrive in
        // onFieldChange as id 2.
        updateRegistration(2, key);
        this.mKey = key;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local ids follow the updateRegistration calls: 0 is the count text, 1 the badge flag and
        // 2 the key. Each handler marks its bit only when the field id is 0, and a true result
        // makes the framework schedule a rebind.
        if (i == 0) {
            return onChangeCountText(i2);
        }
        if (i == 1) {
            return onChangeBadgeText(i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeItem(i2);
    }

    private boolean onChangeCountText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeBadgeText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItem(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        ItemCallable callable;
        long dirtyFlags;
        Boolean bool;
        String str;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // the views are being set is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        KeyModel key = this.mKey;
        Boolean fieldFlag = null;
        // Mask 13 is bits 1, 4 and 8, mask 14 is bits 2, 4 and 8, and mask 12 is bits 4 and 8. For
        // example, a count text change alone leaves the flags at 1, so only the text is read and
        // set. setKey leaves 4, so all three views are refreshed.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField countTextField = key != null ? key.getCountText() : null;
                // Re-registering on each pass moves the listener to whichever field the current
                // key holds.
                updateRegistration(0, countTextField);
                if (countTextField != null) {
                    str = (String) countTextField.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableField badgeField = key != null ? key.getBadgeFlag() : null;
                updateRegistration(1, badgeField);
                if (badgeField != null) {
                    fieldFlag = (Boolean) badgeField.get();
                }
            }
            if ((dirtyFlags & 12) != 0) {
                KeyModel.Item item = key != null ? key.getItem() : null;
                if (item != null) {
                    // One ItemCallable is reused across passes and just pointed at the new item.
                    callable = this.mItemCallable;
                    if (callable == null) {
                        callable = new ItemCallable();
                        this.mItemCallable = callable;
                    }
                    callable = callable.setValue(item);
                } else {
                    callable = null;
                }
            } else {
                callable = null;
            }
            bool = fieldFlag;
        } else {
            bool = null;
            callable = null;
            str = null;
        }
        if ((14 & dirtyFlags) != 0) {
            BindingAdapters.applyFlag(this.frameLayout, bool);
        }
        if ((dirtyFlags & 12) != 0) {
            BindingAdapters.setOnClick(this.frameLayout, callable);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, str);
        }
    }

    /**
     * Function0 used as the click handler; invoke calls onClick on the item last given to
     * setValue.
     */
    public static class ItemCallable implements Function0 {
        private KeyModel.Item item;

        @Override // o.Function0
        public Object invoke() {
            return build();
        }

        public ItemCallable setValue(KeyModel.Item item) {
            this.item = item;
            // A null item yields a null callable rather than this instance.
            return item == null ? null : this;
        }

        public Unit build() {
            this.item.onClick();
            return null;
        }
    }
}
