/*
 * Binds a ChatListSuggestedPeopleVM to the ChatListSuggestedPeopleComponent that is this layout's
 * root view, setting find-contacts visibility and the recommended profile block. Three observable
 * slots mark dirty bits: slot 0 is the view model (bit 1), slot 1 its shouldShowFindContacts flag
 * (bit 2) and slot 2 its chat list size (bit 4). invalidateAll sets bit 8. executeBindings maps
 * these bits to two separate updates, so a change in one observable leaves the other view state
 * alone.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponent;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponentKt;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

public class SuggestedPeopleBindingImpl extends SuggestedPeopleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ChatListSuggestedPeopleComponent component;
    private long mDirtyFlags = -1;

    public SuggestedPeopleBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private SuggestedPeopleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Three observable slots, 0 to 2, are reserved for updateRegistration.
        super(dataBindingComponent, view, 3);
        // The layout has one bound view, the root, and that view is the component itself.
        this.component = (ChatListSuggestedPeopleComponent) objArr[0];
        this.component.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (62 != i) {
            return false;
        }
        setViewModel((ChatListSuggestedPeopleVM) obj);
        return true;
    }

    public void setViewModel(ChatListSuggestedPeopleVM chatListSuggestedPeopleVM) {
        updateRegistration(0, chatListSuggestedPeopleVM);
        this.viewModel = chatListSuggestedPeopleVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the view model, slot 1 the find-contacts flag and slot 2 the chat list size
        // field; any other slot returns false.
        if (i == 0) {
            return onRecommendedProfileChanged(i2);
        }
        if (i == 1) {
            return onFindContactsChanged(i2);
        }
        if (i != 2) {
            return false;
        }
        return onChatListSizeChanged(i2);
    }

    private boolean onRecommendedProfileChanged(int i) {
        // Only change id 0 counts; other ids return false without marking anything.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onFindContactsChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChatListSizeChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing the flags inside the lock lets changes made during binding
            // queue another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatListSuggestedPeopleVM chatListSuggestedPeopleVM = this.viewModel;
        boolean z = false;
        ExpandableActionView profileData = null;
        Integer num = null;
        String str = null;
        if ((15 & j) != 0) {
            // Mask 11 is bits 8, 2 and 1: a full invalidation, a new model or a find-contacts
            // change makes the flag be reread.
            if ((j & 11) != 0) {
                ObservableBoolean observableBoolean;
                if (chatListSuggestedPeopleVM != null) {
                    observableBoolean = chatListSuggestedPeopleVM.getShouldShowFindContacts();
                } else {
                    observableBoolean = null;
                }
                // Re-registering slot 1 on each pass moves the watch to the current model's flag;
                // with no model the slot gets null and z stays false.
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    z = observableBoolean.get();
                }
            }
            // Mask 13 is bits 8, 4 and 1. Trace: if only the chat list size changes, j is 4, so j
            // & 11 is 0 and visibility is untouched, while source, size and profile data are
            // reread and pushed.
            if ((j & 13) != 0) {
                ObservableField<Integer> observableField;
                if (chatListSuggestedPeopleVM != null) {
                    str = chatListSuggestedPeopleVM.getSource();
                    observableField = chatListSuggestedPeopleVM.getChatListSize();
                    profileData = chatListSuggestedPeopleVM.getRecommendedProfileData();
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    num = observableField.get();
                }
            }
        }
        if ((j & 11) != 0) {
            this.component.setFindContactVisibility(z);
        }
        if ((j & 13) != 0) {
            // With no model, profileData, source and size are all null; the third argument is
            // always true.
            ChatListSuggestedPeopleComponentKt.setRecommenededProfile(this.component, profileData, true, str, num);
        }
    }
}
