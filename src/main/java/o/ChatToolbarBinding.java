/*
 * Binds a chat toolbar layout to a ChatToolbarVM. It shows the title, subtitle and avatar image,
 * sets the menu button's visibility and a root click action, and sends back and menu clicks to the
 * view model's handler. A long bitmask records what changed: observable-field callbacks and
 * setViewModel set bits and request a rebind. Later, executeBindings takes and clears the mask,
 * rereads only the dirty view-model values and pushes them into the views. Bits 0x1 to 0x8 stand
 * for the four observable fields registered as local ids 0 to 3, 0x10 for a new view model, and
 * 0x20 for a full invalidation.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChatToolbarBinding extends BaseChatToolbarBinding implements ClickCallback.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, so a binding is pending from construction; the constructor's call
     * to invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the layout's six views; their array positions match the casts in the
        // private constructor, with slot 0 the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields tracked, matching the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
          , (D11TextView) bindings[4]
          , (CircularImageView) bindings[2]
          , (ImageView) bindings[1]
          , (ImageView) bindings[5]
          , (D11TextView) bindings[3]);
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        this.backView.setTag(null);
        this.menuView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x20 stays set, yet every mask tested in
                // executeBindings includes 0x20, so all sections rerun.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, that is, until executeBindings has
        // taken the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 8 is the id setViewModel reports through notifyPropertyChanged; any other id returns
        // false, telling the caller the variable was not taken.
        if (8 == variableId) {
            setViewModel((ChatToolbarVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChatToolbarVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks only the view-model bit; the masks 0x31, 0x30, 0x32, 0x34 and 0x38 all include
            // it, so every value derived from the view model is reread.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onMinimizeVisibleChanged(fieldId);
            case 1 :
                return onChatTitleChanged(fieldId);
            case 2 :
                return onChatPicChanged(fieldId);
            case 3 :
                return onSubtitleChanged(fieldId);
        }
        return false;
    }
    private boolean onMinimizeVisibleChanged(int fieldId) {
        // Only field id 0 dirties bit 0x1; any other id returns false and schedules nothing, and
        // the three handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChatTitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChatPicChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onSubtitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives while views update
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatToolbarVM viewModel = this.viewModel;
        Boolean viewModelIsMinimizeButtonVisibleGet = null;
        String viewModelSubtitleGet = null;
        String viewModelChatTitleGet = null;
        Function0<Unit> viewModelOnClick = null;
        androidx.databinding.ObservableField<Boolean> viewModelIsMinimizeButtonVisible = null;
        androidx.databinding.ObservableField<String> viewModelChatTitel = null;
        androidx.databinding.ObservableField<String> viewModelChatPic = null;
        androidx.databinding.ObservableField<String> viewModelSubtitel = null;
        String viewModelChatPicGet = null;
        if ((dirtyFlags & 0x3fL) != 0) {


                // Entered when the minimize field, the view model or a full invalidation is dirty;
                // with a null view model the value stays null and null is passed to setVisible.
                if ((dirtyFlags & 0x31L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isMinimizeButtonVisible()
                            viewModelIsMinimizeButtonVisible = viewModel.isMinimizeButtonVisible();
                        }
                        // Re-registers slot 0 to the current observable, so changes to it, and not
                        // to one from an earlier view model, reach onFieldChange with id 0.
                        updateRegistration(0, viewModelIsMinimizeButtonVisible);

                        if (viewModelIsMinimizeButtonVisible != null) {
                            // read viewModel.isMinimizeButtonVisible().get()
                            viewModelIsMinimizeButtonVisibleGet = viewModelIsMinimizeButtonVisible.get();
                        }
                }
                // The click action is a plain value, not an observable, so it is reread only when
                // the view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getOnClick()
                            viewModelOnClick = viewModel.getOnClick();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getChatTitle()
                            viewModelChatTitel = viewModel.getChatTitle();
                        }
                        updateRegistration(1, viewModelChatTitel);


                        if (viewModelChatTitel != null) {
                            // read viewModel.getChatTitle().get()
                            viewModelChatTitleGet = viewModelChatTitel.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getChatPic()
                            viewModelChatPic = viewModel.getChatPic();
                        }
                        updateRegistration(2, viewModelChatPic);


                        if (viewModelChatPic != null) {
                            // read viewModel.getChatPic().get()
                            viewModelChatPicGet = viewModelChatPic.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getSubtitle()
                            viewModelSubtitel = viewModel.getSubtitle();
                        }
                        updateRegistration(3, viewModelSubtitel);


                        if (viewModelSubtitel != null) {
                            // read viewModel.getSubtitle().get()
                            viewModelSubtitleGet = viewModelSubtitel.get();
                        }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null URL, from a missing view model or field, is still passed to loadImage along
            // with the default profile drawable.
            ImageBindingAdapters.loadImage(this.avatarView, viewModelChatPicGet,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(),
                    com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), null);
        }
        // Only invalidateAll sets bit 0x20, so the fixed back and menu listeners are attached on a
        // full invalidation and not on field changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backView.setOnClickListener(mCallback1);
            this.menuView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            VisibilityBindingAdapters.setVisible(this.menuView, viewModelIsMinimizeButtonVisibleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingUtils.setOnClick(this.rootLayout, viewModelOnClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelChatTitleGet);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // viewModel
        ChatToolbarVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Both click cases need a view model; without one, or without a handler, the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);




        // sourceId 1 comes from mCallback1 on the back view and calls onBackClicked; 2 comes from
        // mCallback2 on the menu view and calls onMinimizeClick.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getHandler()
                    ChatToolbarVM.Handler viewModelHandler = viewModel.getHandler();
                    boolean viewModelHandlerJavaLangObjectNull = false;
                    viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    // viewModel.getHandler() != null
                    if (viewModelHandlerJavaLangObjectNull) {



                        viewModelHandler.onBackClicked();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getHandler()
                    ChatToolbarVM.Handler viewModelHandler1 = viewModel.getHandler();
                    boolean viewModelHandlerJavaLangObjectNull1 = false;
                    viewModelHandlerJavaLangObjectNull1 = (viewModelHandler1) != (null);
                    // viewModel.getHandler() != null
                    if (viewModelHandlerJavaLangObjectNull1) {



                        viewModelHandler1.onMinimizeClick();
                    }
                }
                break;
            }
        }
    }
}
