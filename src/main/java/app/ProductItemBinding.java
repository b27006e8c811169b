/*
 * Data binding for a product row with two clickable action views. The constructor maps the view
 * tree into six slots and passes slots 1 and 2 to the base as its two TextViews, then
 * invalidateAll requests a first executeBindings. That pass attaches two ClickCallback listeners
 * tagged 1 and 2. Clicks return through onCallbackClick, which calls the current handler's
 * onFirstClick or onSecondClick. The handler arrives via setVariable with BR.handler. dirtyFlags
 * is read and written inside synchronized blocks.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductItemBinding extends ProductItemBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener firstClickListener;
    private long dirtyFlags;
    private final View.OnClickListener secondClickListener;

    static {
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
    }

    public ProductItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: the root at 0, the two action views at 1 and 2, and the ids registered above
        // at 3 to 5.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        // Overwritten with 2 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags that mapBindings used to find these views are cleared once the views are found.
        this.secondActionView.setTag(null);
        this.firstActionView.setTag(null);
        // Links the root view to this binding so data binding can find it from the view.
        setRootTag(view);
        this.firstClickListener = new ClickCallback(this, 1);
        this.secondClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 2, the listener bit that executeBindings
            // acts on.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any invalidation or handler change until executeBindings clears the
            // flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.handler is accepted. Any other id returns false, and a value that is not a
        // ProductItemHandler fails the cast below.
        if (BR.handler != variableId) {
            return false;
        }
        setViewModel((ProductItemHandler) variable);
        return true;
    }

    public void setViewModel(ProductItemHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 marks a handler change. executeBindings does nothing for it, since the click
            // path reads this.handler at click time.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made during binding start
            // another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only on the initial or full invalidation (bit 2).
        if ((dirty & 2) != 0) {
            this.secondActionView.setOnClickListener(this.secondClickListener);
            this.firstActionView.setOnClickListener(this.firstClickListener);
        }
    }

    @Override // app.ClickCallback.Listener
    public final void onCallbackClick(int sourceId, View view) {
        // Ids other than 1 and 2 are ignored, and so is a click while no handler is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ProductItemHandler currentHandler = this.handler;
                if (currentHandler != null) {
                    currentHandler.onSecondClick();
                }
            }
        } else {
            ProductItemHandler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.onFirstClick();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (count 0), so no change needs a rebind.
        return false;
    }
}
