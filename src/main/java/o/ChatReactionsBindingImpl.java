/*
 * Binds a chat reactions view model to a horizontal reaction list and a count label, and forwards
 * a long press on the label to the view model's handler. Setting the view model or changing any of
 * its observed fields sets a bit in mDirtyFlags and asks for a rebind, and executeBindings later
 * reads and clears those bits and refreshes only the views they cover. Bits 0x1, 0x2, 0x4 and 0x8
 * stand for count text, count visibility, the reactions list and the view model itself, and 0x10
 * means a full refresh. The registration slots 0 to 3 used with updateRegistration match the cases
 * in onFieldChange, so both must change together.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.reaction.IReactionListener;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChatReactionsBindingImpl extends ChatReactionsBinding implements LongClickCallback.Listener
{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final View.OnLongClickListener mboundView012;
    
    public ChatReactionsBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // The 3 is the number of views mapped from the layout: the root, the recycler and the
        // count label, at indexes 0, 1 and 2.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, ChatReactionsBindingImpl.sIncludes, ChatReactionsBindingImpl.sViewsWithIds));
    }
    
    private ChatReactionsBindingImpl(final DataBindingComponent dataBindingComponent, final View view, Object[] values) {
        // The 4 is the number of observable registration slots, 0 to 3, that this binding uses.
        super(dataBindingComponent, view, 4, (DreamRecyclerView)values[1], (D11TextView)values[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout)values[0]).setTag(null);
        this.rvReactions.setTag(null);
        this.tvCount.setTag(null);
        this.setRootTag(view);
        // Callback id 1 comes back through onCallbackLongClick, so the label's long press reaches
        // the view model without a listener being made at each bind.
        this.mboundView012 = new LongClickCallback(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10 is set here, but every mask in executeBindings includes 0x10, so a
            // full invalidation recomputes all values and also runs the setup that happens once.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object values) {
        boolean variable = true;
        // 84 is the variable id that setVm also passes to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (84 == n) {
            setVm((ChatReactionsVM)values);
        }
        else {
            variable = false;
        }
        return variable;
    }
    
    @Override
    public void setVm(final ChatReactionsVM vm) {
        // Slot 3 watches the view model, so a later whole-object change reaches onChangeVm and
        // sets bit 0x8.
        super.updateRegistration(3, vm);
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.notifyPropertyChanged(84);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeVm(n2);
            }
            case 2: {
                return this.onChangeVmReactions(n2);
            }
            case 1: {
                return this.onChangeVmCountVisibility(n2);
            }
            case 0: {
                return this.onChangeVmCountText(n2);
            }
        }
    }
    
    private boolean onChangeVmCountText(final int n) {
        // Only field id 0, a change of the whole observable, marks the binding dirty; any other
        // property id returns false and no rebind is requested.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    
    private boolean onChangeVmCountVisibility(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    
    private boolean onChangeVmReactions(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }
    
    private boolean onChangeVm(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being bound sets new bits and gets another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatReactionsVM vm = this.mVm;
        String countTextValue;
        Boolean countVisibilityValue;
        ItemBinding itemBinding;
        ObservableList reactions;
        // 0x1F covers every bit; if none is set, all values stay null and no view is touched
        // below.
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            // 0x19 is text, view model and full refresh; for example, a countText change sets only
            // 0x1, so the text is reread here while the visibility and adapter branches are
            // skipped.
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                ObservableField countText;
                if (vm != null) {
                    countText = vm.getCountText();
                }
                else {
                    countText = null;
                }
                // Registering even a null field in slot 0 switches observation to the current view
                // model's field, so a replaced view model stops driving this label.
                super.updateRegistration(0, countText);
                if (countText != null) {
                    countTextValue = (String)countText.get();
                }
                else {
                    countTextValue = null;
                }
            }
            else {
                countTextValue = null;
            }
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                ObservableField countVisibility;
                if (vm != null) {
                    countVisibility = vm.getCountVisibility();
                }
                else {
                    countVisibility = null;
                }
                super.updateRegistration(1, countVisibility);
                if (countVisibility != null) {
                    countVisibilityValue = (Boolean)countVisibility.get();
                }
                else {
                    countVisibilityValue = null;
                }
            }
            else {
                countVisibilityValue = null;
            }
            // 0x1C covers a reactions change, a new view model or a full refresh; the item binding
            // is read together with the list because the adapter needs both.
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                if (vm != null) {
                    reactions = vm.getReactions();
                    itemBinding = vm.getItemBinding();
                }
                else {
                    reactions = null;
                    itemBinding = null;
                }
                super.updateRegistration(2, reactions);
            }
            else {
                itemBinding = null;
                reactions = null;
            }
        }
        else {
            countTextValue = null;
            countVisibilityValue = null;
            itemBinding = null;
            reactions = null;
        }
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            // Orientation 0 is horizontal and the list is not reversed; this runs only on a full
            // refresh, as the layout manager and listener do not depend on the view model.
            this.rvReactions.setLayoutManager(new LinearLayoutManager(this.rvReactions.getContext(), 0, false));
            this.tvCount.setOnLongClickListener(this.mboundView012);
        }
        if ((0x1CL & mDirtyFlags) != 0x0L) {
            BindingRecyclerViewAdapters.setAdapter(this.rvReactions, itemBinding, reactions, null, null, null, null);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvCount, countTextValue);
        }
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            VisibilityBindingAdapters.setVisible(this.tvCount, countVisibilityValue);
        }
    }
    
    @Override
    public final boolean onCallbackLongClick() {
        final ChatReactionsVM vm = this.mVm;
        final boolean b = false;
        boolean onReactionLongClicked = b;
        if (vm != null) {
            final IReactionListener handler = vm.getHandler();
            onReactionLongClicked = b;
            if (handler != null) {
                onReactionLongClicked = handler.onReactionLongClicked();
            }
        }
        return onReactionLongClicked;
    }
}
