/*
 * Binds the chat input bar's views to a ChatWindowInputBarVM and keeps them current through a
 * bitmask of dirty flags. Seven observable properties of the view model are registered in numbered
 * slots. When one fires, onFieldChange turns its slot into a flag bit, and the next
 * executeBindings pass reads and pushes only the values whose bits are set, to this layout's views
 * and to the two included layouts. Text typed into messageInput flows back to the view model
 * through inputTextListener. Focus changes and the reply close click reach the view model through
 * the two callback listeners.
 */
package common;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o.BindingUtils;
import o.ChatInputBarBinding;
import o.ImageBindingAdapters;
import o.LayoutChatUrlPreviewForInputBinding;
import o.LayoutReplyToInputParentMessageBinding;
import o.VisibilityBindingAdapters;

public class ChatInputBarBindingImpl extends ChatInputBarBinding implements FocusChangeCallback.Listener, ClickCallback.Listener {

    // Included layouts
    private static final IncludedLayouts INCLUDES;

    /**
     * Maps view ids to binding slots 10 to 13; mapBindings locates these views, but this class
     * binds no values to them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 14 is the size of the bindings array that mapBindings fills, slots 0 to 13.
        INCLUDES = new IncludedLayouts(14);
        // Both included layouts sit inside the view at slot 1 and land in slots 8 and 9, where the
        // constructor picks up their bindings.
        INCLUDES.setIncludes(1, new String[]{"layout_chat_url_preview_for_input", "layout_reply_to_input_parent_message"}, new int[]{8, 9}, new int[]{R.layout.layout_chat_url_preview_for_input, R.layout.layout_reply_to_input_parent_message});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363483, 10);
        sViewsWithIds.put(2131362205, 11);
        sViewsWithIds.put(2131363482, 12);
        sViewsWithIds.put(2131363168, 13);
    }

    private final LayoutChatUrlPreviewForInputBinding layoutUrlPreview;
    private final LayoutReplyToInputParentMessageBinding layoutReplyTo;

    private final View.OnFocusChangeListener mFocusCallback;

    private final View.OnClickListener mCallback;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x100. Bits:
     * 0x1 url preview, 0x2 challenge CTA visibility, 0x4 view model, 0x8 gif enabled, 0x10
     * reply-to message, 0x20 file sending, 0x40 message sending, 0x80 typed text, 0x100 full
     * rebind. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inverse half of the two-way text binding: on each edit it copies the EditText's current
     * string into the view model. It does nothing while no view model is set.
     */
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputTextVMId = TextViewBindingAdapter.getTextString(messageInput);
            ChatWindowInputBarVM viewModel2 = viewModel;

            boolean viewModelJavaLangObjectNull = viewModel2 != null;
            if (viewModelJavaLangObjectNull) {
                viewModel2.setTypedText(inputTextVMId);
            }
        }
    };

    public ChatInputBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves all 14 slots from the inflated view tree first, then hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, sViewsWithIds));
    }

    private ChatInputBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange.
        // Slots 2 to 7 hold the views stored as fields by the base binding.
        super(bindingComponent, root, 7
                , (D11TextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (CustomEditTextView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
        );
        // Clears the tags left by layout inflation on the bound views. createContestButton gets a
        // fixed string tag instead of null.
        challengeCtaText.setTag(null);
        createContestButton.setTag("groupAdminIxtelinTagSet");
        messageInput.setTag(null);
        addImageButton.setTag(null);
        addGifButton.setTag(null);
        sendButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // setContainedBinding makes each included binding a child of this one, so it is
        // invalidated, given the lifecycle owner and executed together with this binding.
        layoutUrlPreview = (LayoutChatUrlPreviewForInputBinding) bindings[8];
        setContainedBinding(layoutUrlPreview);
        layoutReplyTo = (LayoutReplyToInputParentMessageBinding) bindings[9];
        setContainedBinding(layoutReplyTo);
        setRootTag(root);
        // listeners
        mFocusCallback = new FocusChangeCallback(this, 2);
        mCallback = new ClickCallback(this, 1);
        // Must come after the included bindings are assigned, because invalidateAll calls into
        // both of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, is enough: 0x100 is part of every mask in executeBindings,
            // so this single bit makes the next pass rebind everything.
            mDirtyFlags = 0x100L;
        }
        layoutUrlPreview.invalidateAll();
        layoutReplyTo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first, then each included binding, so a pending
            // change in either child also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUrlPreview.hasPendingBindings()) {
            return true;
        }
        if (layoutReplyTo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is the id of the view model variable
        if (36 == variableId) {
            setViewModel((ChatWindowInputBarVM) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChatWindowInputBarVM ViewModel) {
        // Slot 2 now observes the new view model, and the observer on any previous one is dropped.
        // Its property changes therefore arrive as localFieldId 2.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        // Bit 0x4 is in every read mask except 0x10c-only paths' siblings, so this pass re-reads
        // handlers, observables and typed text from the new view model.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutUrlPreview.setLifecycleOwner(lifecycleOwner);
        layoutReplyTo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true tells the framework a
     * flag was set and a rebind is needed; an unknown slot returns false and nothing is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUrlPreviewChanged(fieldId);
            case 1 :
                return onChallengeCtaVisibilityChanged(fieldId);
            case 2 :
                return onViewModelChanged(fieldId);
            case 3 :
                return onGifEnabledChanged(fieldId);
            case 4 :
                return onReplyToMessageChanged(fieldId);
            case 5 :
                return onFileSendingEnabledChanged(fieldId);
            case 6 :
                return onMessageSendingEnabledChanged(fieldId);
        }
        return false;
    }
    private boolean onUrlPreviewChanged(int fieldId) {
        // fieldId 0 signals that the whole observable changed, which is what ObservableField and
        // ObservableBoolean report when set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChallengeCtaVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 111: the typed text property of the view model
        else if (fieldId == 111) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onGifEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onReplyToMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFileSendingEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageSendingEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        long localDirtyFlags = 0;
        synchronized(this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidXDatabindingViewDataBindingSafeUnboxReplyToMessageGet = false;
        Function0<Unit> ViewModelGetOnAddImageClicked = null;
        Function0<Unit> ViewModelGetOnCreateContestClicked = null;
        OnKeyboardBackListener ViewModelGetEditTextKeyListener = null;
        androidx.databinding.ObservableBoolean ViewModelChallengeCTATextVisibility = null;
        androidx.databinding.ObservableField UrlPreviewGetUrlPreview = null;
        androidx.databinding.ObservableField ViewModelIsFileSendingEnabled = null;
        androidx.databinding.ObservableField ViewModelReplyToMessage = null;
        androidx.databinding.ObservableField ViewModelIsMessageSendingEnabled = null;
        ChatWindowInputBarVM ViewModel = viewModel;
        java.lang.Boolean ReplyToMessageJavaLangObjectNull = false;
        Function0<Unit> ViewModelGetOnAddGifClicked = null;
        androidx.databinding.ObservableField ViewModelIsGifEnabled = null;
        java.lang.Boolean IsMessageSendingEnabledGet = false;
        java.lang.Boolean IsFileSendingEnabledGet = null;
        Drawable androidXAppcompatContentResAppCompatResourcesGetDrawableSendButtonGetContextIsMessageSendingEnabledGetBooleanValueRDrawableIcVectorCircularSendBlackR  = null;
        UrlPreviewVM CurrentUrlPreviewGet = null;
        java.lang.String ViewModelGetTypedText = null;
        java.lang.Boolean GifEnabledGet = null;
        Function0<Unit> ViewModelGetOnSendButtonClicked = null;
        ReplyToMessageVM ReplyToMessageGet = null;
        java.lang.Boolean ChallengeCtaVisibilityGet = false;
        java.lang.Boolean FileSendingEnabledGetBooleanSafeUnboxIsMessageSendingEnabledGetBooleanSafeUnboxInputTextValueOfViewModelGetTypedTextEmptyGifEnabledGetFalse = false;

        // 0x1ff covers every bit from 0x1 to 0x100; when none is set, nothing is read from the
        // view model.
        if ((localDirtyFlags & 0x1ffL) != 0) {


            // Handlers and the key listener are plain getters, not observables. They are re-read
            // only for a new view model (0x4) or a full rebind (0x100).
            if ((localDirtyFlags & 0x104L) != 0) {
                    if (ViewModel != null) {
                        // read mViewModel.onAddImageClicked
                        ViewModelGetOnAddImageClicked = ViewModel.getOnAddImageClicked();
                        // read mViewModel.onCreateContestClicked
                        ViewModelGetOnCreateContestClicked = ViewModel.getOnCreateContestClicked();
                        // read mViewModel.editTextKeyListener
                        ViewModelGetEditTextKeyListener = ViewModel.getEditTextKeyListener();
                        // read mViewModel.onAddGifClicked
                        ViewModelGetOnAddGifClicked = ViewModel.getOnAddGifClicked();
                        // read mViewModel.onSendButtonClicked
                        ViewModelGetOnSendButtonClicked = ViewModel.getOnSendButtonClicked();
                    }
            }
            // Example: setting currentUrlPreview fires slot 0 and sets 0x1. Since 0x1 & 0x105 is
            // nonzero, this block and the setUrlPreview step further down run, while blocks with
            // other masks skip.
            if ((localDirtyFlags & 0x105L) != 0) {
                    if (ViewModel != null) {
                        // read mViewModel.currentUrlPreview
                        UrlPreviewGetUrlPreview = ViewModel.getCurrentUrlPreview();
                    }
                // With no view model the field stays null and the slot is unregistered, so a stale
                // observable stops triggering rebinds.
                updateRegistration(0, UrlPreviewGetUrlPreview);


                    if (UrlPreviewGetUrlPreview != null) {
                        // read mViewModel.currentUrlPreview.get()
                        CurrentUrlPreviewGet = (UrlPreviewVM) UrlPreviewGetUrlPreview.get();
                    }
            }
            if ((localDirtyFlags & 0x106L) != 0) {
                    if (ViewModel != null) {
                        // read mViewModel.challengeCTATextVisibility
                        ViewModelChallengeCTATextVisibility = ViewModel.getChallengeCTATextVisibility();
                    }
                // Registered even when null, as with every observable below, so each slot always
                // tracks the current view model's instance.
                updateRegistration(1, ViewModelChallengeCTATextVisibility);


                    if (ViewModelChallengeCTATextVisibility != null) {
                        // read mViewModel.challengeCTATextVisibility.get()
                        ChallengeCtaVisibilityGet = ViewModelChallengeCTATextVisibility.get();
                    }
            }
            if ((localDirtyFlags & 0x184L) != 0) {
                    if (ViewModel != null) {
                        // read mViewModel.typedText
                        ViewModelGetTypedText = ViewModel.getTypedText();
                    }
            }
            if ((localDirtyFlags & 0x10cL) != 0) {
                    if (ViewModel != null) {
                        // read mViewModel.gifEnabled
                        ViewModelIsGifEnabled = ViewModel.isGifEnabled();
                    }
                updateRegistration(3, ViewModelIsGifEnabled);


                    if (ViewModelIsGifEnabled != null) {
                        // read mViewModel.gifEnabled.get()
                        GifEnabledGet = (java.lang.Boolean) ViewModelIsGifEnabled.get();
                    }
            }
            if ((localDirtyFlags & 0x114L) != 0) {
                    if (ViewModel != null) {
                        // read mViewModel.currentReplyToMessage
                        ViewModelReplyToMessage = ViewModel.getCurrentReplyToMessage();
                    }
                updateRegistration(4, ViewModelReplyToMessage);


                    if (ViewModelReplyToMessage != null) {
                        // read mViewModel.currentReplyToMessage.get()
                        ReplyToMessageGet = (ReplyToMessageVM) ViewModelReplyToMessage.get();
                    }


                // The reply row is visible exactly when a reply-to message is set; with no view
                // model or an empty field it stays false and is hidden.
                ReplyToMessageJavaLangObjectNull = (ReplyToMessageGet) != (null);
            }
            if ((localDirtyFlags & 0x124L) != 0) {
                    if (ViewModel != null) {
                        // read mViewModel.fileSendingEnabled
                        ViewModelIsFileSendingEnabled = ViewModel.isFileSendingEnabled();
                    }
                updateRegistration(5, ViewModelIsFileSendingEnabled);


                    if (ViewModelIsFileSendingEnabled != null) {
                        // read mViewModel.fileSendingEnabled.get()
                        IsFileSendingEnabledGet = (java.lang.Boolean) ViewModelIsFileSendingEnabled.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.fileSendingEnabled.get())
                androidXDatabindingViewDataBindingSafeUnboxReplyToMessageGet = androidx.databinding.ViewDataBinding.safeUnbox(IsFileSendingEnabledGet);
            }
            if ((localDirtyFlags & 0x144L) != 0) {

                    if (ViewModel != null) {
                        // read mViewModel.messageSendingEnabled
                        ViewModelIsMessageSendingEnabled = ViewModel.isMessageSendingEnabled();
                    }
                updateRegistration(6, ViewModelIsMessageSendingEnabled);


                    if (ViewModelIsMessageSendingEnabled != null) {
                        // read mViewModel.messageSendingEnabled.get()
                        IsMessageSendingEnabledGet = (java.lang.Boolean) ViewModelIsMessageSendingEnabled.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.messageSendingEnabled.get())
                FileSendingEnabledGetBooleanSafeUnboxIsMessageSendingEnabledGetBooleanSafeUnboxInputTextValueOfViewModelGetTypedTextEmptyGifEnabledGetFalse = androidx.databinding.ViewDataBinding.safeUnbox(IsMessageSendingEnabledGet);
                // Only the local copy is changed here, so mDirtyFlags is not affected. 0x400 marks
                // the enabled branch and 0x200 the disabled one.
                if((localDirtyFlags & 0x144L) != 0) {
                    if(FileSendingEnabledGetBooleanSafeUnboxIsMessageSendingEnabledGetBooleanSafeUnboxInputTextValueOfViewModelGetTypedTextEmptyGifEnabledGetFalse) {
                            localDirtyFlags |= 0x400L;
                    }
                    else {
                            localDirtyFlags |= 0x200L;
                    }
                }


                    // read AppCompatResources.getDrawable(sendButton.getContext(), enabled ? send icon : disabled send icon)
                    androidXAppcompatContentResAppCompatResourcesGetDrawableSendButtonGetContextIsMessageSendingEnabledGetBooleanValueRDrawableIcVectorCircularSendBlackR  = AppCompatResources.getDrawable(sendButton.getContext(), FileSendingEnabledGetBooleanSafeUnboxIsMessageSendingEnabledGetBooleanSafeUnboxInputTextValueOfViewModelGetTypedTextEmptyGifEnabledGetFalse ? R.drawable.ic_vector_circular_send_black : R.drawable.ic_vector_send_disabled);
            }
        }
        // Each write step below uses the same mask as the read block that produced its value, so a
        // view is touched only when its inputs changed.
        if ((localDirtyFlags & 0x106L) != 0) {
                VisibilityBindingAdapters.setVisible(challengeCtaText, ChallengeCtaVisibilityGet);
        }
        if ((localDirtyFlags & 0x104L) != 0) {

                BindingUtils.setOnClick(createContestButton, ViewModelGetOnCreateContestClicked);
                CustomEditTextView.setOnEditTextListener(messageInput, ViewModelGetEditTextKeyListener);
                BindingUtils.setOnClick(addImageButton, ViewModelGetOnAddImageClicked);
                BindingUtils.setOnClick(addGifButton, ViewModelGetOnAddGifClicked);
                BindingUtils.setOnClick(sendButton, ViewModelGetOnSendButtonClicked);
        }
        // Only a full rebind sets 0x100, so the focus listener, text watcher and close-click
        // callback are installed once per invalidation rather than on each change.
        if ((localDirtyFlags & 0x100L) != 0) {

                messageInput.setOnFocusChangeListener(mFocusCallback);
                TextViewBindingAdapter.setTextWatcher(messageInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputTextListener);
                layoutReplyTo.setOnCloseClick(mCallback);
        }
        if ((localDirtyFlags & 0x184L) != 0) {

                // Typing pushes text into the view model through inputTextListener, which can come
                // back here as 0x80. TextViewBindingAdapter.setText skips writing text equal to
                // the current content, so the round trip does not reset the cursor or loop.
                TextViewBindingAdapter.setText(messageInput, ViewModelGetTypedText);
        }
        if ((localDirtyFlags & 0x124L) != 0) {

                // Only clickability follows the file-sending flag; the button stays visible either
                // way.
                addImageButton.setClickable(androidXDatabindingViewDataBindingSafeUnboxReplyToMessageGet);
        }
        if ((localDirtyFlags & 0x10cL) != 0) {

                VisibilityBindingAdapters.setVisible(addGifButton, GifEnabledGet);
        }
        if ((localDirtyFlags & 0x144L) != 0) {

                // Clickability and icon follow the message-sending flag together, so a disabled
                // icon never sits on a clickable button.
                sendButton.setClickable(FileSendingEnabledGetBooleanSafeUnboxIsMessageSendingEnabledGetBooleanSafeUnboxInputTextValueOfViewModelGetTypedTextEmptyGifEnabledGetFalse);
                ImageBindingAdapters.setImageDrawable(sendButton, androidXAppcompatContentResAppCompatResourcesGetDrawableSendButtonGetContextIsMessageSendingEnabledGetBooleanValueRDrawableIcVectorCircularSendBlackR );
        }
        if ((localDirtyFlags & 0x105L) != 0) {

                layoutUrlPreview.setUrlPreview(CurrentUrlPreviewGet);
        }
        if ((localDirtyFlags & 0x114L) != 0) {

                // Visibility is set on the included layout's root, and the message is passed into
                // that binding as a variable; its own views are filled when it executes.
                VisibilityBindingAdapters.setVisible(layoutReplyTo.getRoot(), ReplyToMessageJavaLangObjectNull);
                layoutReplyTo.setReplyMessage(ReplyToMessageGet);
        }
        // Runs after this binding has handed the included bindings their variables, so they bind
        // the values set in this pass.
        executeBindingsOn(layoutUrlPreview);
        executeBindingsOn(layoutReplyTo);
    }

    @Override
    public final void onFocusChange(boolean  hasFocus) {
        // Focus events that arrive before a view model is set are dropped.
        ChatWindowInputBarVM viewModel2 = viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel2) != null;
        if (viewModelJavaLangObjectNull) {

            viewModel2.onMessageTextFocusChanged(hasFocus);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View view) {
        // sourceId is not checked: mCallback, created with id 1, is the only click callback, and
        // it is wired only to the reply close button, so any click here clears the reply.
        ChatWindowInputBarVM viewModel2 = viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel2) != null;
        if (viewModelJavaLangObjectNull) {

            viewModel2.resetReplyMessage();
        }
    }
}
