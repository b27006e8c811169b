/*
 * Data binding for the group chat toolbar, which pushes group name, participant count, cover image
 * and minimize-button visibility from a GroupChatVM into the mapped views. Setting the view model,
 * or a change in any of four observed sources (cover URL, chat window VM, base chat window VM,
 * group name), sets bits in dirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the bits and refreshes only the views whose mask overlaps them. Clicks on the root, back
 * and minimize views arrive through ClickCallback ids and are forwarded to the view model's
 * handler.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public class GroupChatToolbarBindingImpl extends GroupChatToolbarBinding implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private final View.OnClickListener backClickListener;
    /**
     * The dirtyFlags bits are 1 cover URL, 2 chat window VM, 4 base chat window VM, 8 group name,
     * 16 view model, 32 chat window VM property 61 and 64 full invalidation, and every access is
     * inside synchronized(this).
     */
    private long dirtyFlags;
    private final View.OnClickListener groupDetailsClickListener;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final View.OnClickListener minimizeClickListener;

    static {
        // Barrier and guideline get slots 6 and 7 so that mapBindings accounts for them even
        // though no field keeps them.
        VIEW_ID_MAP.put(com.alralin.commons.R.id.barrier, 6);
        VIEW_ID_MAP.put(com.alralin.commons.R.id.guideline, 7);
    }

    public GroupChatToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // There are eight slots: 0 root, 1 back, 2 group image, 3 group name, 4 participant count,
        // 5 minimize, and 6–7 barrier and guideline.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEW_ID_MAP));
    }

    private GroupChatToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 4 is the number of observable local fields, matching cases 0–3 in onFieldChange.
        super(dataBindingComponent, view, 4, (D11TextView) bindings[4], (CircularImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[5], (D11TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Tags are cleared after mapBindings has used them to locate each view.
        this.participantCountText.setTag(null);
        this.groupImage.setTag(null);
        this.backButton.setTag(null);
        this.minimizeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupNameText.setTag(null);
        setRootTag(view);
        // Each listener carries its callback id back into onCallbackClick.
        this.groupDetailsClickListener = new ClickCallback(this, 1);
        this.backClickListener = new ClickCallback(this, 2);
        this.minimizeClickListener = new ClickCallback(this, 3);
        // invalidateAll overwrites the -1 with 64, which is enough for a full first pass because
        // every mask in executeBindings includes bit 64.
        invalidateAll();
    }

    @Override // app.GroupChatToolbarBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped, which is harmless since
            // 64 alone refreshes everything.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // app.GroupChatToolbarBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.GroupChatToolbarBinding
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 27 is accepted; returning false tells the caller that this binding has
        // no such variable.
        if (27 != variableId) {
            return false;
        }
        setViewModel((GroupChatVM) value);
        return true;
    }

    @Override // app.GroupChatToolbarBinding
    public void setViewModel(GroupChatVM groupChatVM) {
        this.viewModel = groupChatVM;
        synchronized (this) {
            // Bit 16 is in every mask except the click-listener check, so a new view model
            // recomputes all bound values but does not reattach listeners.
            this.dirtyFlags |= 16;
        }
        // Observers of property 27 are notified before the rebind that runs executeBindings is
        // scheduled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override // app.GroupChatToolbarBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onCoverUrlChanged(fieldId);
            case 1:
                return onChatWindowVMChanged(fieldId);
            case 2:
                return onBaseChatWindowVMChanged(fieldId);
            case 3:
                return onGroupNameChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onCoverUrlChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChatWindowVMChanged(int fieldId) {
        // fieldId 0 means the whole object changed, while property 61 affects only the participant
        // count, through bit 32.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 61) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    private boolean onBaseChatWindowVMChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onGroupNameChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // app.GroupChatToolbarBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes arriving while
            // views update set new bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupChatVM groupChatVM = this.viewModel;
        boolean minimizeVisible = false;
        String participantsLabel;
        String coverUrlValue;
        String groupNameValue;
        // 127 covers every bit; with none set nothing is read and all values stay null or false.
        if ((dirty & 127) != 0) {
            if ((dirty & 122) != 0) {
                BaseChatWindowVM chatWindowVM = groupChatVM != null ? groupChatVM.getChatWindowVM() : null;
                // Re-registering with the current chat window VM swaps the observed object, and a
                // null VM leaves slot 1 unobserved.
                updateRegistration(1, chatWindowVM);
                if ((dirty & 90) != 0) {
                    androidx.databinding.ObservableField<String> groupName = chatWindowVM != null ? chatWindowVM.getGroupName() : null;
                    updateRegistration(3, groupName);
                    groupNameValue = groupName != null ? groupName.get() : null;
                } else {
                    groupNameValue = null;
                }
                // Mask 114 covers bits 2, 16, 32 and 64. For example, a property-61 change sets
                // only 32, so this label is rebuilt while the group name (mask 90, no 32) is left
                // alone.
                if ((dirty & 114) != 0) {
                    // With no chat window VM the count falls back to 0.
                    int numberOfParticipants = chatWindowVM != null ? chatWindowVM.getNumberOfParticipants() : 0;
                    this.participantCountText.getResources().getQuantityString(2131755017, numberOfParticipants, Integer.valueOf(numberOfParticipants));
                    participantsLabel = this.participantCountText.getResources().getQuantityString(2131755017, numberOfParticipants, Integer.valueOf(numberOfParticipants));
                } else {
                    participantsLabel = null;
                }
            } else {
                participantsLabel = null;
                groupNameValue = null;
            }
            if ((dirty & 85) != 0) {
                // Mask 85 (bits 1, 4, 16, 64) rebinds the cover image when the URL, the base VM,
                // the view model or everything changes.
                BaseChatWindowVM baseChatWindowVM = groupChatVM != null ? groupChatVM.getBaseChatWindowVM() : null;
                updateRegistration(2, baseChatWindowVM);
                androidx.databinding.ObservableField<String> coverUrl = baseChatWindowVM != null ? baseChatWindowVM.getCoverUrl() : null;
                updateRegistration(0, coverUrl);
                coverUrlValue = coverUrl != null ? coverUrl.get() : null;
            } else {
                coverUrlValue = null;
            }
            // With no view model the minimize button is made not visible.
            if ((dirty & 80) != 0 && groupChatVM != null) {
                minimizeVisible = groupChatVM.isMinimizeButtonVisible();
            }
        } else {
            participantsLabel = null;
            coverUrlValue = null;
            groupNameValue = null;
        }
        if ((dirty & 114) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participantCountText, participantsLabel);
        }
        if ((dirty & 85) != 0) {
            o.ImageBindingAdapters.loadImage(this.groupImage, coverUrlValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.groupImage.getContext(), com.app.dream11Pro.R.drawable.ic_groups_default_profile), null);
        }
        // Click listeners never change, so they are attached only on full invalidation.
        if ((dirty & 64) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.minimizeButton.setOnClickListener(this.minimizeClickListener);
            this.rootLayout.setOnClickListener(this.groupDetailsClickListener);
        }
        if ((dirty & 80) != 0) {
            o.VisibilityBindingAdapters.setVisible(this.minimizeButton, Boolean.valueOf(minimizeVisible));
        }
        if ((dirty & 90) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, groupNameValue);
        }
    }

    // Callback ids: 1 = root layout (group details), 2 = back button, 3 = minimize button.
    @Override // app.ClickCallback.Listener
    public final void onCallbackClick(int callbackId, View view) {
        GroupChatVM.Handler handler;
        // The view model and handler are read at click time, so a click before either is set does
        // nothing.
        if (callbackId == 1) {
            GroupChatVM groupChatVM = this.viewModel;
            if ((groupChatVM != null ? 1 : 0) != 0 && (handler = groupChatVM.getHandler()) != null) {
                handler.onGroupDetailsRequested();
            }
        } else if (callbackId != 2) {
            // Ids other than 1, 2 and 3 are ignored.
            if (callbackId != 3) {
                return;
            }
            GroupChatVM groupChatVM2 = this.viewModel;
            if ((groupChatVM2 != null ? 1 : 0) != 0) {
                GroupChatVM.Handler handler2 = groupChatVM2.getHandler();
                if ((handler2 != null ? 1 : 0) != 0) {
                    handler2.onMinimizeClick();
                }
            }
        } else {
            GroupChatVM groupChatVM3 = this.viewModel;
            if ((groupChatVM3 != null ? 1 : 0) != 0) {
                GroupChatVM.Handler handler3 = groupChatVM3.getHandler();
                if ((handler3 != null ? 1 : 0) != 0) {
                    handler3.onBackClicked();
                }
            }
        }
    }
}
