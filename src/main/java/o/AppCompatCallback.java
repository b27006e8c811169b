/*
 * Data binding for a chat list screen that pushes a ChatListViewModel, held in mBox, onto a root
 * ConstraintLayout, a DreamRecyclerView, a D11TextView and an included contact-sync band binding.
 * Setting the view model, or a change in one of its observed values, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, reads only
 * the values whose bits are set and applies them to the views. Clicks on the description and the
 * band come back through onBindingClick and go to the view model's listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class AppCompatCallback extends ChatListBinding implements BindingClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The root layout includes one layout, whose binding lands in slot 3 of the seven-slot
        // bindings array.
        INCLUDES.setIncludes(0, new String[]{"layout_chat_list_contact_sync_band"}, new int[]{3}, new int[]{2131558807});
        // These views carry no bound expressions and only take slots 4 to 6 of that array.
        VIEW_IDS.put(2131363140, 4);
        VIEW_IDS.put(2131363472, 5);
        VIEW_IDS.put(2131363953, 6);
    }

    @NonNull
    private final ConstraintLayout comments;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits used here: 1 checked state, 4 band visibility, 8 content visibility, 16 item list, 32
     * message, 64 a new view model, 128 one-time setup.
     */
    private long mDirtyFlags = -1;

    public AppCompatCallback(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills the array by index: root at 0, description at 1, recycler at 2 and the
        // included band at 3, which the private constructor casts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    private AppCompatCallback(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 6 is the number of observer slots this binding may register, ids 0 to 5, matching the
        // cases of onFieldChange.
        super(dataBindingComponent, view, 6, (LayoutChatListContactSyncBandBinding) objArr[3], (DreamRecyclerView) objArr[2], (D11TextView) objArr[1]);
        setContainedBinding(this.contactSyncBand);
        this.comments = (ConstraintLayout) objArr[0];
        // Clears the tags that mapBindings used to find these views.
        this.comments.setTag(null);
        this.recyclerView.setTag(null);
        this.description.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 come back as the first argument of onBindingClick, which tells a
        // description click from a band click.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the setup bit, yet every read mask in executeBindings includes 128, so the
            // next pass reloads every value as well as wiring the listeners.
            this.mDirtyFlags = 128;
        }
        this.contactSyncBand.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // An included band with pending work counts as pending work here too.
        if (this.contactSyncBand.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z = true;
        // 12 is the variable id of the view model; any other id returns false to tell the caller
        // it was not handled.
        if (12 == i) {
            invoke((ChatListViewModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void invoke(@Nullable ChatListViewModel viewModel) {
        this.mBox = viewModel;
        synchronized (this) {
            // Bit 64 is part of every read mask, so a new view model makes the next pass reload
            // all of its values.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contactSyncBand.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the observer slot given to updateRegistration and i2 the changed property; each
        // handler marks its bit only when i2 is 0 and otherwise returns false, so no rebind
        // follows.
        switch (i) {
            case 0:
                return onBit0Changed(i2);
            case 1:
                return onBit1Changed(i2);
            case 2:
                return onBit2Changed(i2);
            case 3:
                return onBit3Changed(i2);
            case 4:
                return onBit4Changed(i2);
            case 5:
                return onBit5Changed(i2);
            default:
                return false;
        }
    }

    private boolean onBit0Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onBit1Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onBit2Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onBit3Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onBit4Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onBit5Changed(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        ObservableList observableList;
        long j;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = null;
        ChatListViewModel viewModel = this.mBox;
        ItemBinder loader = null;
        Boolean bool2 = null;
        boolean z = false;
        String str = null;
        Mask mask = null;
        // 253 is the union of the bits 1, 4, 8, 16, 32, 64 and 128 that the read sections below
        // test, so this skips every read when none of them is set.
        if ((j & 253) != 0) {
            // 208 is 128, 64 and 16: first pass, new view model, or a change in the item list.
            if ((j & 208) != 0) {
                if (viewModel != null) {
                    loader = viewModel.getLoader();
                    observableList = viewModel.getItems();
                } else {
                    observableList = null;
                }
                // Points observer slot 4 at the current list, so later changes to that list set
                // bit 16.
                updateRegistration(4, observableList);
            } else {
                observableList = null;
            }
            if ((j & 193) != 0) {
                ObservableField<Boolean> checkedState = viewModel != null ? viewModel.getCheckedState() : null;
                updateRegistration(0, checkedState);
                if (checkedState != null) {
                    bool2 = checkedState.get();
                }
            }
            if ((j & 196) != 0) {
                ObservableBoolean showBand = viewModel != null ? viewModel.getShowBand() : null;
                updateRegistration(2, showBand);
                if (showBand != null) {
                    z = showBand.get();
                }
            }
            if ((j & 200) != 0) {
                ObservableField<Boolean> contentVisible = viewModel != null ? viewModel.getContentVisible() : null;
                updateRegistration(3, contentVisible);
                if (contentVisible != null) {
                    bool = contentVisible.get();
                }
            }
            // selectedReason is read together with the message but is not observed, so a change to
            // it alone shows up only after the message or the view model changes.
            if ((j & 224) != 0) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    mask = viewModel.getSelectedReason();
                    observableField = viewModel.getMessage();
                } else {
                    observableField = null;
                }
                updateRegistration(5, observableField);
                if (observableField != null) {
                    str = observableField.get();
                }
            }
        } else {
            observableList = null;
        }
        // Wiring that runs only on a pass after invalidateAll, because nothing else sets bit 128.
        if ((j & 128) != 0) {
            this.contactSyncBand.setClickListener(this.mCallback2);
            RecyclerLayoutAdapters.setGridLayoutManager(this.recyclerView, IntRange.create(1, false));
            this.description.setOnClickListener(this.mCallback1);
        }
        if ((j & 196) != 0) {
            this.contactSyncBand.setShowBand(z);
        }
        if ((j & 200) != 0) {
            ViewBindingAdapters.setVisible(this.comments, bool);
        }
        if ((j & 224) != 0) {
            ViewBindingAdapters.bindMessage(this.comments, str, mask);
        }
        if ((j & 208) != 0) {
            RecyclerItemAdapters.setItems(this.recyclerView, loader, observableList, null, null, null, null);
        }
        if ((j & 193) != 0) {
            ViewBindingAdapters.setVisible(this.description, bool2);
        }
        // Runs the band's own pending bindings last, so setShowBand above already takes effect in
        // this pass.
        executeBindingsOn(this.contactSyncBand);
    }

    @Override
    public final void onBindingClick(int i, View view) {
        // When the view model or its listener is null the click is dropped; id 1 calls
        // onTextClicked and id 2 calls onBandClicked.
        boolean z = true;
        ChatListViewModel viewModel;
        ChatListViewModel.Listener listener;
        switch (i) {
            case 1:
                viewModel = this.mBox;
                if (viewModel == null) {
                    z = false;
                }
                if (z) {
                    listener = viewModel.getListener();
                    if (listener != null) {
                        listener.onTextClicked();
                    }
                }
                break;
            case 2:
                viewModel = this.mBox;
                if (viewModel == null) {
                    z = false;
                }
                if (z) {
                    listener = viewModel.getListener();
                    if (listener != null) {
                        listener.onBandClicked();
                    }
                }
                break;
            default:
                return;
        }
    }
}
