/*
 * Binds a chat message layout that has a URL preview and reactions. It maps the inflated views and
 * two included child bindings, then copies values from one ChatMessageVM onto them. Setters and
 * change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits and runs only the blocks whose masks match. The VM, its highlight
 * ObservableBoolean and its reactions object are watched through local field ids 0, 2 and 3, and
 * each change maps to one bit; child bindings get their variables first and are executed last.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public class ChatMessageUrlSelfBindingImpl extends ChatMessageUrlSelfBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // There are seven binding slots. Slot 0 is the root LinearLayout, which includes the
        // reactions layout at slot 5, and slot 1 includes the URL preview layout at slot 4.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0,
                new String[]{"layout_chat_message_reactions"},
                new int[]{5},
                new int[]{2131558811});
        includedLayouts.setIncludes(1,
            new String[]{"layout_url_preview_chat_message_self"},
            new int[]{4},
            new int[]{2131558850});
        // The bubble container has no binding expression but is still mapped, into slot 6, so
        // mapBindings finds it.
        viewIds = new SparseIntArray();
        viewIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 6);
    }

    private final LinearLayout rootLayout;
    private final ChatReactionsBinding reactionsBinding;

    // Pending update bits; 0x20 requests a full rebind.
    private long dirtyFlags = -1;

    public ChatMessageUrlSelfBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the seven-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private ChatMessageUrlSelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields, matching ids 0 to 3 in onFieldChange;
        // slots 2, 3 and 4 become the message text, the timestamp and the URL preview binding held
        // by the superclass.
        super(bindingComponent, root, 4,
                (com.app.dream11.ui.LinkableCustomTextView) bindings[2],
                (com.app.dream11.ui.CustomTextView) bindings[3],
                (LayoutUrlPreviewChatMessageSelfBinding) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared after mapping so the binding tags used during inflation don't stay on
        // the views.
        this.rootLayout.setTag(null);
        this.reactionsBinding = (ChatReactionsBinding) bindings[5];
        // Registering the included bindings as contained lets this binding drive their updates.
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) bindings[1]).setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        setContainedBinding(this.urlPreviewBinding);
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings fills every view, even before a
        // VM is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is in every mask used by executeBindings, so all blocks run; it overwrites
                // the bits rather than ORing them, since everything is dirty.
                dirtyFlags = 0x20L;
        }
        // The children are invalidated too; otherwise their own bits would stay clear and they
        // would skip binding.
        urlPreviewBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unflushed bit here or in either child means executeBindings still has work to
            // do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (urlPreviewBinding.hasPendingBindings()) {
            return true;
        }
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 7 is accepted; any other id returns false so the caller knows it
            // was not set here.
            if (7 == variableId) {
                setChatMessageVM((ChatMessageVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setChatMessageVM(ChatMessageVM ChatMessageVM) {
        // Re-registers field 0 so that changes from the new VM reach onChatMessageVMChange and the
        // old VM is no longer watched.
        updateRegistration(0, ChatMessageVM);
        this.chatMessageVM = ChatMessageVM;
        synchronized(this) {
            // Bit 0x1 reruns the text, highlight and reactions blocks, since masks 0x21, 0x35 and
            // 0x29 all contain it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both included bindings as well, so they follow the same lifecycle
        // as this one.
        urlPreviewBinding.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration calls: 0 for the VM, 2 for the
        // highlight ObservableBoolean and 3 for the reactions object. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChatMessageVMChange(fieldId);
            case 1 :
                return onMessageHighlightChange(fieldId);
            case 2 :
                return onUrlPreviewChange(fieldId);
            case 3 :
                return onReactionsChange(fieldId);
        }
        return false;
    }
    private boolean onChatMessageVMChange(int fieldId) {
        // Field id 0 means all properties changed, so it is treated like replacing the VM; field
        // 57 sets 0x10, which only the highlight mask 0x35 contains.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageHighlightChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUrlPreviewChange(int fieldId) {
        // Id 2 is registered with the VM's highlight ObservableBoolean, so a flip sets 0x4 and,
        // through mask 0x35, reruns only the highlight block.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onReactionsChange(int fieldId) {
        // Id 3 is the reactions object; 0x8 is in mask 0x29, which passes the current reactions to
        // the child binding.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while
            // binding leaves fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what get bound when the VM or its message is null, so the views are
        // cleared rather than left stale.
        int tagIDGet = 0;
        boolean messageHighLightNeededGet = false;
        java.lang.String messageToDisplay = null;
        com.app.dream11.chat.viewmodels.UrlPreviewVM urlPreviewVMGet = null;
        com.app.dream11.chat.interfaces.IMessage messageGet = null;
        androidx.databinding.ObservableBoolean messageHighlightGet = null;
        boolean messageHighlightGet0 = false;
        int hightlightDrawbleGet = 0;
        com.app.dream11.chat.viewmodels.ChatMessageVM chatMessageVMGet = null;
        com.app.dream11.chat.reaction.ChatReactionsVM reactionsGet = null;
        com.app.dream11.chat.viewmodels.IMessageViewTouchListener viewLongPressListenerGet = null;
        android.animation.Animator.AnimatorListener animatorListenerGet = null;
        java.lang.String messageTimestamp = null;
        long messageHighlightDuration = 0;
        com.app.dream11.ui.LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;

        chatMessageVMGet = this.chatMessageVM;
        // 0x3d is the union of the three block masks below, so the VM is not read when no block
        // will apply.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                    if (chatMessageVMGet != null) {
                        // read chatMessageVM.tagID
                        tagIDGet = chatMessageVMGet.getTagID();
                        // read chatMessageVM.message
                        messageGet = chatMessageVMGet.getIMessage();
                        // read chatMessageVM.viewLongPressListener
                        viewLongPressListenerGet = chatMessageVMGet.getViewLongPressListener();
                        // read chatMessageVM.urlPreviewVM
                        urlPreviewVMGet = chatMessageVMGet.getUrlPreviewVM();
                        // read chatMessageVM.onLinkClickListener
                        onLinkClickListener = chatMessageVMGet.getOnLinkClickListener();
                    }


                    if (messageGet != null) {
                        // read chatMessageVM.message.message
                        messageToDisplay = messageGet.getMessage();
                        // read chatMessageVM.message.readableTimestamp
                        messageTimestamp = messageGet.getReadableTimestamp();
                    }
            }
            if ((dirtyFlags & 0x35L) != 0) {


                    if (chatMessageVMGet != null) {
                        // read chatMessageVM.messageHighLightNeeded
                        messageHighLightNeededGet = chatMessageVMGet.isMessageHighLightNeeded();
                        // read chatMessageVM.animatorListener
                        animatorListenerGet = chatMessageVMGet.getAnimatorListener();
                        // read chatMessageVM.messageHighlight
                        messageHighlightGet = chatMessageVMGet.isMessageHighlight();
                        // read chatMessageVM.hightlightDrawble
                        hightlightDrawbleGet = chatMessageVMGet.getHightlightDrawble();
                        // read chatMessageVM.messageHighlightDuration
                        messageHighlightDuration = chatMessageVMGet.getMessageHighlightDuration();
                    }
                    // Registering on every highlight pass moves the watch to whatever
                    // ObservableBoolean the VM returns now; a null unregisters field 2.
                    updateRegistration(2, messageHighlightGet);


                    if (messageHighlightGet != null) {
                        // read chatMessageVM.messageHighlight.get()
                        messageHighlightGet0 = messageHighlightGet.get();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {



                    if (chatMessageVMGet != null) {
                        // read chatMessageVM.reactions
                        reactionsGet = chatMessageVMGet.getReactions();
                    }
                    // Same for reactions: the watch on field 3 follows the current object, and a
                    // null removes it.
                    updateRegistration(3, reactionsGet);
            }
        }
        // Example: flags of 0x4 from a highlight flip fail 0x21 and 0x29 but pass 0x35, so only
        // setHighlight runs.
        if ((dirtyFlags & 0x21L) != 0) {

            ChatMessageBindingAdapters.setLongPressListener(this.rootLayout, viewLongPressListenerGet);
            ChatMessageBindingAdapters.setMessageTag(this.rootLayout, chatMessageVMGet, (tagIDGet));
            TextViewBindingAdapter.setText(this.messageText, messageToDisplay);
            ChatMessageBindingAdapters.setOnLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, messageTimestamp);
            this.urlPreviewBinding.setUrlPreview(urlPreviewVMGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            ChatMessageBindingAdapters.setHighlight(this.rootLayout,
                getColorFromResource(this.rootLayout, 2131099702),
                getColorFromResource(this.rootLayout, 2131100852),
                messageHighlightDuration,
                messageHighLightNeededGet,
                animatorListenerGet,
                messageHighlightGet0,
                (hightlightDrawbleGet));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Setting the child's variable marks it dirty; executeBindingsOn below then flushes
            // it.
            this.reactionsBinding.setVm(reactionsGet);
        }
        // The children run after this binding so they see the URL preview and reactions values set
        // in the same pass.
        executeBindingsOn(urlPreviewBinding);
        executeBindingsOn(reactionsBinding);
    }
}
