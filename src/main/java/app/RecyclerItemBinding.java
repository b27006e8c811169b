/*
 * Keeps one list item's views in step with an ItemViewModel through a dirty bitmask. Five
 * observables are registered by local id: 0 container visibility, 1 the item list, 2 text
 * visibility, 3 the item, 4 the title text. Field ids 0 to 4 map to bits 0x1 to 0x10, and bit 0x20
 * means every binding must run. Change callbacks set bits, and executeBindings takes and clears
 * the mask under the lock. It then re-reads only the affected values and pushes them into the
 * views. ValuesCache turns the click handler into an Invokable.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.R;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class RecyclerItemBinding extends RecyclerItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1;
    private ValuesCache mValuesCache;
    @NonNull
    private final D11TextView mTextView;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only leftEndCard gets an id mapping, and it lands at slot 4 of the bindings array.
        sViewsWithIds.put(R.id.leftEndCard, 4);
    }

    public RecyclerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 container, 1 title text, 2 the plain text view, 3 the
        // recycler view, 4 leftEndCard.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5,
                (ConstraintLayout) bindings[0], (DreamRecyclerView) bindings[3],
                (D11TextView) bindings[1]);
        this.container.setTag(null);
        this.mTextView = (D11TextView) bindings[2];
        this.mTextView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 alone is enough: every mask tested in
            // executeBindings includes 0x20.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x20, means a rebind is still pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the item variable's id; any other id returns false to show it was not consumed.
        if (62 == variableId) {
            setItem((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ItemViewModel item) {
        // Registering under local id 3 routes the item's own changes to onChange3, which sets bit
        // 0x8.
        updateRegistration(3, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits as 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChange0(fieldId);
            case 1:
                return onChange1(fieldId);
            case 2:
                return onChange2(fieldId);
            case 3:
                return onChange3(fieldId);
            case 4:
                return onChange4(fieldId);
        }
        return false;
    }

    private boolean onChange0(int fieldId) {
        // Only field id 0 marks the mask; any other field id returns false and changes nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onChange1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        return true;
    }

    private boolean onChange2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        return true;
    }

    private boolean onChange3(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        return true;
    }

    private boolean onChange4(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ItemClickCallback<Integer, Integer, ListItem> itemClickCallback = null;
        ObservableArrayList items = null;
        ItemBinder itemBinder = null;
        ItemViewModel item = mItem;
        String text = null;
        Boolean containerVisible = null;
        ItemViewModel.ClickHandler clickHandler = null;
        ValuesCache clickAction = null;
        Boolean textVisible = null;

        // 0x3f covers all six bits. Each inner mask is 0x20 plus 0x8 plus the bit of the field it
        // reads, so a new item or a full rebind reaches every branch.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: only container visibility changes, giving mask 0x1. Then 0x1 & 0x29 is
            // non-zero, while 0x28, 0x2a, 0x2c and 0x38 all give zero, so only this value is
            // re-read.
            if ((dirtyFlags & 0x29L) != 0) {

                ObservableField containerVisibleField = item != null ? item.getContainerVisible() : null;
                // Re-registering on each pass moves the listener to the current item's field, so
                // later changes reach onChange0.
                updateRegistration(0, containerVisibleField);


                if (containerVisibleField != null) {
                    containerVisible = (Boolean) containerVisibleField.get();

                }
            }
            if ((dirtyFlags & 0x28L) != 0) {

                if (item != null) {
                    clickHandler = item.getClickHandler();
                    itemClickCallback = item.getItemClickCallback();
                }


                if (clickHandler != null) {

                    ValuesCache valuesCache = mValuesCache;
                    // The cache is created once and reused, so one Invokable always wraps
                    // whichever click handler is current.
                    if (valuesCache == null) {
                        valuesCache = new ValuesCache();
                        mValuesCache = valuesCache;
                    }
                    clickAction = valuesCache.setSource(clickHandler);

                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (item != null) {
                    items = item.getItems();
                    itemBinder = item.getItemBinder();
                }
                // The list is registered even when the item is null, keeping local id 1 tied to
                // the current list.
                updateRegistration(1, items);

            }
            if ((dirtyFlags & 0x2cL) != 0) {

                ObservableField textVisibleField = null;
                if (item != null) {
                    textVisibleField = item.getTextVisible();
                }
                updateRegistration(2, textVisibleField);


                if (textVisibleField != null) {
                    textVisible = (Boolean) textVisibleField.get();

                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                ObservableField textField = null;
                if (item != null) {
                    textField = item.getText();
                }
                updateRegistration(4, textField);


                if (textField != null) {
                    text = (String) textField.get();

                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null item or field leaves the visibility null, and that null is passed on to the
            // view as is.
            ViewBindings.setVisible(this.container, containerVisible);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            ViewBindings.setVisible(this.mTextView, textVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindings.setOnClick(this.mTextView, clickAction);
            ViewBindings.setOnItemClick(this.recyclerView, itemClickCallback);
        }
        // The span count of 1 and zero spacing never change, so they are applied only on a full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindings.setSpanCount(this.recyclerView, 1);
            RecyclerDecorations.setSpacing(this.recyclerView, ItemSpacing.of(0, false));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            RecyclerAdapters.bindItems(this.recyclerView, itemBinder, items,
                    null, null, null, null);
        }
        // The title text depends on bit 0x10 for text changes and on 0x8 for item changes.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, text);
        }
    }

    /**
     * Invoking this adapter calls the stored handler's onClick and yields null.
     */
    public static class ValuesCache implements Invokable {
        private ItemViewModel.ClickHandler source;

        public ValuesCache setSource(ItemViewModel.ClickHandler source) {
            this.source = source;
            // Returning null for a null handler means no click action is bound in that case.
            return source == null ? null : this;
        }

        @Override
        public Object invoke() {
            return getValue();
        }

        public UnitValue getValue() {
            // This needs a non-null source, which holds because setSource hands this object out
            // only when a source is set.
            source.onClick();
            return null;
        }
    }
}
