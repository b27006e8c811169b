/*
 * Data binding for a layout whose one bound view is a pending-request carousal component, driven
 * by a PendingRequestCarousalVM. A long of dirty flags, guarded by synchronizing on this, records
 * what changed. setVm and the observable-field callbacks set bits, and invalidateAll sets the flag
 * that stands for everything. executeBindings takes and clears the flags, re-reads the view model
 * and its observable fields, re-registers listeners, and pushes the values to the view through
 * PendingRequestBindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

public class PendingRequestCarousalBinding extends BasePendingRequestCarousalBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public PendingRequestCarousalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 bound view from the root, which the private constructor then
        // casts from bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PendingRequestCarousalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, refreshData, vm and chatListFilled, which
        // match ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (PendingRequestCarousalComponent) bindings[0]
        );
        this.pendingRequestCarousal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which lies in both masks 0xb and 0xe, so the next executeBindings
                // refreshes both the request data and the chat-list flag.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the binding id for vm; any other id returns false, so callers know the variable
        // was not used here.
        if (62 == variableId) {
            setVm((PendingRequestCarousalVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PendingRequestCarousalVM Vm) {
        // Slot 1 is re-registered so that changes on the new view model arrive through onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 lies in both masks 0xb and 0xe, so a new view model rebinds both outputs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is refreshData, 1 is vm and 2
        // is chatListFilled. Only fieldId 0 sets a dirty bit; any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshData(fieldId);
            case 1 :
                return onChangeVm(fieldId);
            case 2 :
                return onChangeChatListFilled(fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatListFilled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes arriving during the bind
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> refreshData = null;
        Boolean refreshDataGet = null;
        PendingRequestCarousalVM vm = mVm;
        MenuData vmGetPendingRequestCarousalData = null;
        RefreshListener vmGetRequestCountRefreshListener = null;
        ObservableField<Boolean> chatListFilled = null;
        Boolean chatListFilledGet = null;

        // 0xf covers all four flags. 0xb means refreshData, vm or a full invalidate, and 0xe means
        // vm, chatListFilled or a full invalidate. For example, a change to chatListFilled alone
        // gives 0x4, which matches 0xe but not 0xb, so only setChatListFilled runs.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {

                // With a null vm the locals stay null, the registration slots receive null, and
                // null values are pushed to the view.
                if (vm != null) {
                    // read vm.getPendingRequestCarousalData()
                    vmGetPendingRequestCarousalData = vm.getPendingRequestCarousalData();
                    // read vm.getRequestCountRefreshListener()
                    vmGetRequestCountRefreshListener = vm.getRequestCountRefreshListener();
                    // read vm.getRefreshPendingCarousalRequestData()
                    refreshData = vm.getRefreshPendingCarousalRequestData();
                }
                // Registering the current refreshData field means its later changes call
                // onChangeRefreshData and set bit 0x1.
                updateRegistration(0, refreshData);


                if (refreshData != null) {
                    // read vm.refreshPendingCarousalRequestData.get()
                    refreshDataGet = refreshData.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.getChatListFilled()
                        chatListFilled = vm.getChatListFilled();
                    }
                updateRegistration(2, chatListFilled);


                if (chatListFilled != null) {
                    // read vm.chatListFilled.get()
                    chatListFilledGet = chatListFilled.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            PendingRequestBindings.setChatListFilled(this.pendingRequestCarousal, chatListFilledGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            PendingRequestBindings.setPendingRequestBarData(this.pendingRequestCarousal, vmGetPendingRequestCarousalData, refreshDataGet, vmGetRequestCountRefreshListener);
        }
    }
    /**
     * The all-bits initial value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshData.get()
        flag 1 (0x2L): vm
        flag 2 (0x4L): chatListFilled.get()
        flag 3 (0x8L): null
    flag mapping end*/
}
