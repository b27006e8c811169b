/*
 * Binds one row of a chat reaction user list to a ChatReactionUserItemVM by mapping the inflated
 * views into the base class fields, observing the view model and copying its values into those
 * views. Setting the view model, or a whole-object change on it, sets dirty bit 0x1. The
 * constructor's invalidateAll sets bit 0x2. Either one schedules a rebind, and executeBindings
 * then takes and clears the dirty bits under the lock and pushes text, images, visibility and
 * click handlers to the views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public class ChatReactionUserItemBinding extends BaseChatReactionUserItemBinding {

    /**
     * Maps view ids that have no binding expression to their slot in the bindings array; only the
     * barrier is listed, at slot 7.
     */
    private static final SparseIntArray viewIdsToIndex;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(com.alralin.commons.R.id.barrier, 7);

    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so a check made before the constructor's invalidateAll still
     * reports pending bindings; bit 0x1 tracks the view model and 0x2 the full refresh.
     */
    private long mDirtyFlags = -1L;

    public ChatReactionUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the root's hierarchy into an array of 8 slots: slot 0 is the root layout, slots 1
        // to 6 are the views handed to the base class, and slot 7 is the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsToIndex));
    }

    private ChatReactionUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; here that is only the view model, at local
        // field id 0.
        super(bindingComponent, root, 1, (CircularImageView) bindings[1], (D11Button) bindings[4], (D11Button) bindings[5], (ImageView) bindings[6], (D11TextView) bindings[3], (D11TextView) bindings[2]);
        // Clears the binding tags placed on each bound view during inflation, then tags the root
        // with this binding.
        this.profileImage.setTag(null);
        this.acceptButton.setTag(null);
        this.rejectButton.setTag(null);
        this.reactionIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.teamNameView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show no view model data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but bit 0x2 alone still enters every branch of
            // executeBindings, because each branch tests 0x2 or 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 119 is accepted; any other id returns false, so the caller learns that
        // the variable is not part of this layout.
        if (119 == variableId) {
            setViewModel((ChatReactionUserItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatReactionUserItemVM ViewModel) {
        // Moves the observer from the previous view model to the new one at local field id 0, so
        // changes on the old object no longer trigger rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to listeners on this binding, then requests the rebind
        // that will read the new model.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange(fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole observable, marks the row dirty; any other
            // property notification returns false and leaves the views as they are.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ChatReactionUserItemVM viewModel = mViewModel;
        java.lang.String viewModelProfilePicUrl = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelMessageButtonClickHandler = null;
        java.lang.Integer viewModelReactionDrawable = null;
        int viewModelReactionDrawableR1 = 0;
        boolean viewModelNameVisibility = false;
        java.lang.String viewModelTeamNameText = null;
        java.lang.String viewModelName = null;
        boolean viewModelTapToRemoveVisibility = false;
        boolean viewModelReactionVisibility = false;
        boolean viewModelMessageCTAVisibility = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelTapToRemoveClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelProfileClick = null;

        // All view model reads happen once, here. With a null view model every value keeps its
        // default: null text and handlers, false visibility, and a drawable id that unboxes to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read nameVisibility
                viewModelNameVisibility = viewModel.getNameVisibility();
                // read tapToRemoveVisibility
                viewModelTapToRemoveVisibility = viewModel.getTapToRemoveVisibility();
                // read messageButtonClickHandler
                viewModelMessageButtonClickHandler = viewModel.getMessageButtonClickHandler();
                // read reactionVisibility
                viewModelReactionVisibility = viewModel.getReactionVisibility();
                // read profileClick
                viewModelProfileClick = viewModel.getProfileClick();
                // read messageCTAVisibility
                viewModelMessageCTAVisibility = viewModel.getMessageCTAVisibility();
                // read reactionDrawable
                viewModelReactionDrawable = viewModel.getReactionDrawable();
                // read profilePicUrl
                viewModelProfilePicUrl = viewModel.getProfilePicUrl();
                // read teamNameText
                viewModelTeamNameText = viewModel.getTeamNameText();
                // read name
                viewModelName = viewModel.getName();
                // read tapToRemoveClick
                viewModelTapToRemoveClick = viewModel.getTapToRemoveClick();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelReactionDrawable)

            viewModelReactionDrawableR1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReactionDrawable);
        }
        // The border width doesn't depend on the view model, so it is set only on the full refresh
        // from invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            CircularImageView.setBorderWidth(this.profileImage, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same default profile drawable is passed for both drawable arguments; the url
            // comes from the view model and may be null.
            ImageBindingAdapters.loadImage(this.profileImage, viewModelProfilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            // The accept button is tied to the message call-to-action visibility and message
            // handler; the reject button below is tied to tap-to-remove.
            VisibilityBindingAdapters.setVisible(this.acceptButton, viewModelMessageCTAVisibility);
            BindingUtils.setOnClick(this.acceptButton, viewModelMessageButtonClickHandler);
            VisibilityBindingAdapters.setVisible(this.rejectButton, viewModelTapToRemoveVisibility);
            BindingUtils.setOnClick(this.rejectButton, viewModelTapToRemoveClick);
            ImageBindingAdapters.setImageResource(this.reactionIcon, viewModelReactionDrawableR1);
            VisibilityBindingAdapters.setVisible(this.reactionIcon, viewModelReactionVisibility);
            // A tap anywhere on the row root runs the profile click handler.
            BindingUtils.setOnClick(this.rootLayout, viewModelProfileClick);
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            VisibilityBindingAdapters.setVisible(this.titleText, viewModelNameVisibility);
            TextViewBindingAdapter.setText(this.teamNameView, viewModelTeamNameText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
