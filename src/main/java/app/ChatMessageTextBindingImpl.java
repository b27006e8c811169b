/*
 * Binds a ChatMessageVM to a single text view, showing the message string of its IMessage. Setting
 * the view model, or any notification from it, sets bit 1; invalidateAll sets bit 2.
 * executeBindings copies and clears the bits under the lock and rewrites the text when either bit
 * is set.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class ChatMessageTextBindingImpl extends ChatMessageTextBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    /**
     * Bits: 1 means the view model was set or changed, 2 means full refresh. The starting value of
     * -1 is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    private final CustomTextView messageText;

    public ChatMessageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views: slot 0 is the FrameLayout root and slot 1 is the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private ChatMessageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.messageText = (CustomTextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment that sets only the refresh bit; because 3 includes it, the next pass
            // rewrites the text.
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
        if (1 == variableId) {
            setChatMessage((ChatMessageVM) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setChatMessage(ChatMessageVM ChatMessage) {
        // Slot 0 observes the new view model, so any notification from it sets bit 1 through
        // onChatMessageChanged.
        updateRegistration(0, ChatMessage);
        this.chatMessage = ChatMessage;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChatMessageChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onChatMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String message;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String iMessageMessage = null;
        ChatMessageVM chatMessage = this.chatMessage;
        // 3 covers both bits. Example: after setChatMessage, flags = 1 and 1 & 3 = 1, so the text
        // is rewritten.
        long messageDirty = 3 & dirtyFlags;
        if (messageDirty != 0) {
            // A null view model or null IMessage gives a null message, which is still written to
            // the view and replaces the old text.
            IMessage iMessage = chatMessage != null ? chatMessage.getIMessage() : null;
            if (iMessage != null) {
                iMessageMessage = iMessage.getMessage();
            }
            message = iMessageMessage;
        } else {
            message = null;
        }
        if (messageDirty != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
}
