/*
 * Binds a ChatListBannerVM to a MyPromotionView. Visibility comes from the model's observable
 * promotionVisibility, while listeners, the fetch subject, the source and the scroll duration go
 * through PromotionBindingAdapters. Two observable slots feed dirty bits: slot 0 is the view model
 * itself (bit 1) and slot 1 is its visibility field (bit 2), and invalidateAll sets bit 4.
 * executeBindings uses these bits so that a visibility change updates only visibility.
 */
package o;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;

import common.FlowListener;
import io.reactivex.subjects.BehaviorSubject;

public class PromotionViewBindingImpl extends PromotionViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public PromotionViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private PromotionViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 passed to the superclass is the number of observable slots that updateRegistration
        // uses below, 0 and 1.
        super(dataBindingComponent, view, 2, (MyPromotionView) objArr[1]);
        ((FrameLayout) objArr[0]).setTag(null);
        this.promotionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still passes the masks 7 and 5, so a full invalidation refreshes
            // visibility and every adapter, and it is the only time promotions are enabled.
            this.mDirtyFlags = 4;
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
        setViewModel((ChatListBannerVM) obj);
        return true;
    }

    public void setViewModel(ChatListBannerVM chatListBannerVM) {
        // Registering the model in slot 0 lets its own change notifications reach onFieldChange
        // with slot 0 and mark bit 1.
        updateRegistration(0, chatListBannerVM);
        this.viewModel = chatListBannerVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the view model and slot 1 its promotionVisibility field; any other slot
        // returns false.
        if (i == 0) {
            return onChatListSizeChanged(i2);
        }
        if (i != 1) {
            return false;
        }
        return onPromotionVisibilityChanged(i2);
    }

    private boolean onChatListSizeChanged(int i) {
        // Only change id 0 marks a rebind; other ids return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onPromotionVisibilityChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        BehaviorSubject<Pair<Boolean, PromotionArguments>> fetchResult;
        long j2;
        MyPromotionView.PromotionFetchListener promotionListener;
        FlowListener bannerListener;
        String str;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets new
        // bits and is bound next time.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatListBannerVM chatListBannerVM = this.viewModel;
        Boolean visible = null;
        long j1 = j & 7;
        if (j1 != 0) {
            // Listeners, source, fetch subject and duration are reread only on bit 1 or bit 4.
            // When bit 2 alone is set they stay null, but they are never applied, because the
            // mask-5 block below is skipped.
            if ((j & 5) != 0 && chatListBannerVM != null) {
                j2 = chatListBannerVM.getScrollDuration();
                promotionListener = chatListBannerVM.getPromotionListener();
                bannerListener = chatListBannerVM.getListener();
                str = chatListBannerVM.getSource();
                fetchResult = chatListBannerVM.getFetchPromotions();
            } else {
                j2 = 0;
                promotionListener = null;
                bannerListener = null;
                str = null;
                fetchResult = null;
            }
            ObservableField<Boolean> promotionVisibility;
            if (chatListBannerVM != null) {
                promotionVisibility = chatListBannerVM.getPromotionVisibility();
            } else {
                promotionVisibility = null;
            }
            // Registering slot 1 on every pass keeps the watch on the current model's field, and
            // passing null clears that slot.
            updateRegistration(1, promotionVisibility);
            if (promotionVisibility != null) {
                visible = promotionVisibility.get();
            }
        } else {
            fetchResult = null;
            j2 = 0;
            promotionListener = null;
            bannerListener = null;
            str = null;
        }
        if (j1 != 0) {
            // With no model or no field, visible stays null and is still handed to setVisible.
            VisibilityBindingAdapters.setVisible(this.promotionView, visible);
        }
        if ((j & 5) != 0) {
            PromotionBindingAdapters.setPromotionListener(this.promotionView, promotionListener);
            PromotionBindingAdapters.setFetchPromotions(this.promotionView, fetchResult);
            PromotionBindingAdapters.setSource(this.promotionView, str);
            // Trace: if only the visibility field flips, j is 2, so j & 7 is nonzero and
            // setVisible runs, but j & 5 is zero and the promotion setup is not repeated.
            PromotionBindingAdapters.setListener(this.promotionView, bannerListener, j2);
        }
        if ((j & 4) != 0) {
            PromotionBindingAdapters.setPromotionsEnabled(this.promotionView, (Boolean) true);
        }
    }
}
