/*
 * Binds a chat message view model's text into a framed text view, tracking pending work as a bit
 * mask held in the size field. Setting the view model, or a change reported on it, sets bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the mask under the lock before
 * writing the message text.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class AdapterChatAdminMessageNeutralBinding extends ChatMessageBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    /**
     * Dirty-flag mask: 0 means nothing is pending, and the constructor replaces the initial -1
     * through invalidateAll.
     */
    private long size = -1;

    public AdapterChatAdminMessageNeutralBinding(DataBindingComponent dataBindingComponent, View rootView) {
        // Maps two views from the layout: index 0 is the root frame and index 1 is the message
        // text view.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 2, INCLUDES, VIEWS));
    }

    private AdapterChatAdminMessageNeutralBinding(DataBindingComponent dataBindingComponent, View rootView, Object[] bindings) {
        super(dataBindingComponent, rootView, 1,
                (CustomTextView) bindings[1]
                );
        ((FrameLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any earlier bits, but bit 2 alone still passes the
            // mask of 3 in executeBindings.
            this.size = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.size == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; any other id returns false without touching state.
        if (1 != variableId) {
            return false;
        }
        setVm(((ChatMessageVM) variable));
        return true;
    }

    public void setVm(ChatMessageVM vm) {
        // Registering slot 0 makes later property changes on vm arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, vm);
        this.chatMessageVM = vm;
        synchronized (this) {
            this.size |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onVmChanged(fieldId);
    }

    private boolean onVmChanged(int fieldId) {
        // Only fieldId 0 marks the view model bit; other field ids are ignored and report no
        // change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.size |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long fetchSize;
        synchronized (this) {
            fetchSize = this.size;
            // Clearing under the lock means flags set while this rebind runs are kept for the next
            // pass.
            this.size = 0;
        }
        String textMessage = null;
        ChatMessageVM vm = this.chatMessageVM;
        // Example: after construction the mask is 2, and 3 & 2 = 2, so the text is written; a mask
        // of 0 skips all view work.
        long dirtyFlagState = 3 & fetchSize;
        if (dirtyFlagState != 0) {
            // A null view model or message leaves textMessage null, and the text view is still set
            // to that null.
            IMessage chatWebModel = vm != null ? vm.getIMessage() : null;
            if (chatWebModel != null) {
                textMessage = chatWebModel.getMessage();
            }
        }
        if (dirtyFlagState != 0) {
            TextViewBindingAdapter.setText(this.messageText, textMessage);
        }
    }
}
