/*
 * Binds a group-join card to a GroupJoinVM: cover image, name, member count, loading and error
 * states, and a join button. setViewModel and change notifications from the view model or its
 * loading ObservableBoolean set bits in mDirtyFlags. executeBindings later takes and clears those
 * bits and refreshes only the views whose mask overlaps them. Bit 64 comes only from invalidateAll
 * and is in every mask, so a full rebind touches every view. Join clicks go through a
 * ClickCallback to onCallbackClick, which reads the view model at click time.
 */
package o;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;

import app.GroupJoinBinding;

public class GroupJoinBindingImpl extends GroupJoinBinding implements ClickCallback.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * These ids map to binding slots 10 to 12. Those views have ids but get no bound values, which
     * is why mapBindings is asked for 13 slots while only slots 0 to 9 are read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener callback;
    /**
     * Bits of pending work, guarded by this object's monitor: 1 means the view model was replaced
     * or all its properties changed, 2 the loading flag, 4, 8, 16 and 32 single view-model
     * properties, and 64 a full rebind.
     */
    private long mDirtyFlags;
    private final CustomTextView memberCount;
    private final CircularImageView groupImage;
    private final CustomTextView groupName;
    private final CustomTextView joinButton;
    private final ProgressBar loadingBar;
    private final LinearLayout loadingContainer;
    private final LinearLayout joinContainer;
    private final LinearLayout errorContainer;
    private final CustomTextView errorText;

    static {
        sViewsWithIds.put(2131363889, 10);
        sViewsWithIds.put(2131363523, 11);
        sViewsWithIds.put(2131363979, 12);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 64 alone is enough, because every mask in executeBindings includes it.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (28 != variableId) {
            return false;
        }
        setViewModel((GroupJoinVM) variable);
        return true;
    }

    public GroupJoinBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private GroupJoinBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // There are two observed slots: 0 for the view model and 1 for its loading
        // ObservableBoolean.
        super(dataBindingComponent, view, 2);
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.loadingBar = (ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.groupImage = (CircularImageView) bindings[3];
        this.groupImage.setTag(null);
        this.groupName = (CustomTextView) bindings[4];
        this.groupName.setTag(null);
        this.errorContainer = (LinearLayout) bindings[5];
        this.errorContainer.setTag(null);
        this.errorText = (CustomTextView) bindings[6];
        this.errorText.setTag(null);
        this.joinContainer = (LinearLayout) bindings[7];
        this.joinContainer.setTag(null);
        this.memberCount = (CustomTextView) bindings[8];
        this.memberCount.setTag(null);
        this.joinButton = (CustomTextView) bindings[9];
        this.joinButton.setTag(null);
        setRootTag(view);
        // Source id 1 routes join button clicks to onCallbackClick.
        this.callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    public void setViewModel(GroupJoinVM groupJoinVM) {
        // Registering in slot 0 makes property notifications from the view model arrive in
        // onFieldChange with localFieldId 0, and it replaces whatever was registered there before.
        updateRegistration(0, groupJoinVM);
        this.viewModel = groupJoinVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onLoadingChange(fieldId);
        } else if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 30) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Slot 1 holds the loading ObservableBoolean. Only fieldId 0, a change of its whole value,
     * sets bit 2, and only mask 67, the loading views, reads bit 2.
     */
    private boolean onLoadingChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GroupJoinVM groupJoinVM = this.viewModel;
        boolean hasError = false;
        String errorMessage = null;
        String quantityString;
        String groupNameText;
        Boolean isLoading;
        boolean isNotLoading;
        String coverImage;
        boolean isErrorEmpty;
        if ((dirtyFlags & 127L) != 0) {
            if ((dirtyFlags & 69L) != 0 && groupJoinVM != null) {
                coverImage = groupJoinVM.getCoverImage();
            } else {
                coverImage = null;
            }
            // A null view model counts as 0 members. The count both picks the plural form and
            // fills the format argument.
            if ((dirtyFlags & 97L) != 0) {
                int groupMemberCount;
                if (groupJoinVM != null) {
                    groupMemberCount = groupJoinVM.getGroupMemberCount();
                } else {
                    groupMemberCount = 0;
                }
                this.memberCount.getResources().getQuantityString(2131755016, groupMemberCount, Integer.valueOf(groupMemberCount));
                quantityString = this.memberCount.getResources().getQuantityString(2131755016, groupMemberCount, Integer.valueOf(groupMemberCount));
            } else {
                quantityString = null;
            }
            groupNameText = (dirtyFlags & 73L) != 0 && groupJoinVM != null ? groupJoinVM.getGroupName() : null;
            if ((dirtyFlags & 67L) != 0) {
                ObservableBoolean loadingField;
                if (groupJoinVM != null) {
                    loadingField = groupJoinVM.isLoading();
                } else {
                    loadingField = null;
                }
                // Registering again on each loading pass follows the view model to its current
                // ObservableBoolean. With a null view model, slot 1 gets null.
                updateRegistration(1, loadingField);
                if (loadingField != null) {
                    isLoading = loadingField.get();
                } else {
                    isLoading = null;
                }
                // safeUnbox turns a null Boolean into false. So with no view model, or no loading
                // field, the loading container is shown.
                isNotLoading = !ViewDataBinding.safeUnbox(isLoading);
            } else {
                isLoading = null;
                isNotLoading = false;
            }
            if ((dirtyFlags & 81L) != 0) {
                if (groupJoinVM != null) {
                    errorMessage = groupJoinVM.getErrorMessage();
                }
                // TextUtils.isEmpty is true for both null and "", so either one shows the join
                // container and hides the error container. Any other message does the reverse.
                isErrorEmpty = TextUtils.isEmpty((CharSequence) errorMessage);
                hasError = !isErrorEmpty;
            } else {
                errorMessage = null;
                isErrorEmpty = false;
            }
        } else {
            coverImage = null;
            quantityString = null;
            groupNameText = null;
            isLoading = null;
            isNotLoading = false;
            errorMessage = null;
            isErrorEmpty = false;
        }
        // Each view is written only when its mask overlaps the taken flags, so a single property
        // change touches only its own view.
        if ((dirtyFlags & 67L) != 0) {
            VisibilityBindingAdapters.setVisible(this.loadingBar, isLoading);
            VisibilityBindingAdapters.setVisible(this.loadingContainer, Boolean.valueOf(isNotLoading));
        }
        if ((dirtyFlags & 69L) != 0) {
            CircularImageView circularImageView = this.groupImage;
            // Both drawable arguments are the same default group drawable.
            ImageBindingAdapters.loadImage(circularImageView, coverImage,
                    AppCompatResources.getDrawable(circularImageView.getContext(),
                    com.app.dream11Pro.R.drawable.ic_groups_default_profile),
                    AppCompatResources.getDrawable(this.groupImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_groups_default_profile), false, null, null, null);
        }
        if ((dirtyFlags & 73L) != 0) {
            TextViewBindingAdapter.setText(this.groupName, groupNameText);
        }
        if ((dirtyFlags & 81L) != 0) {
            VisibilityBindingAdapters.setVisible(this.errorContainer, Boolean.valueOf(hasError));
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
            VisibilityBindingAdapters.setVisible(this.joinContainer, Boolean.valueOf(isErrorEmpty));
        }
        if ((dirtyFlags & 97L) != 0) {
            TextViewBindingAdapter.setText(this.memberCount, quantityString);
        }
        // The listener is attached only on a full rebind. It does not need to change with the view
        // model, because onCallbackClick reads the view model at the moment of the click.
        if ((dirtyFlags & 64L) != 0) {
            this.joinButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        GroupJoinVM groupJoinVM = this.viewModel;
        boolean hasViewModel = groupJoinVM != null;
        if (hasViewModel) {
            GroupJoinVM.GroupJoinHandler groupJoinHandler = groupJoinVM.getGroupJoinHandler();
            boolean hasHandler = groupJoinHandler != null;
            if (hasHandler) {
                groupJoinHandler.onJoinRequested();
            }
        }
    }
}
