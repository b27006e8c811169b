/*
 * Binds a ChatListUserGLBandVM to a band layout through seven observable slots: the view model
 * itself and six of its observable fields. setViewModel and the onChange handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, rereads
 * only the fields whose bits are set, and updates only the views that depend on them. Bit 0x80 is
 * a catch-all: invalidateAll sets it and every mask includes it, so it forces a full pass.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.garmeza.design.textview.D11TextView;

public class ChatListGLBandBinding extends ChatListGLBandBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 6 to 9 of the array that mapBindings fills; this class itself
     * reads only slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout constraintRoot;
    private final FrameLayout frameContainer;
    /**
     * Bits: 0x1 empty band, 0x2 active flag, 0x4 rank change, 0x8 tour name, 0x10 view model, 0x20
     * animation flag, 0x40 rank, 0x80 full rebind. The initial -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363055, 6);
        sViewsWithIds.put(2131363070, 7);
        sViewsWithIds.put(2131363438, 8);
        sViewsWithIds.put(2131363894, 9);
    }

    public ChatListGLBandBinding(DataBindingComponent tag, View root) {
        // Ten view slots are mapped in total: 0 to 5 are bound by the private constructor, and 6
        // to 9 come from sViewsWithIds.
        this(tag, root, mapBindings(tag, root, 10, sIncludes, sViewsWithIds));
    }
    private ChatListGLBandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable registration slots, ids 0 to 6, which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 7
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[4]
                , (D11TextView) bindings[2]
                , (D11TextView) bindings[3]
        );
        this.animatedView.setTag(null);
        this.rankChangeView.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.frameContainer = (FrameLayout) bindings[5];
        this.frameContainer.setTag(null);
        this.tourNameText.setTag(null);
        this.rankText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. Until a view model is set, every read in that pass
        // falls back to null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are replaced by 0x80, which
                // already covers all of them.
                mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs, and again whenever a
            // change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the value was not applied.
        if (26 == variableId) {
            setViewModel((ChatListUserGLBandVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChatListUserGLBandVM ViewModel) {
        // Slot 4 makes the view model's own change notifications reach onChangeViewModel. Bit 0x10
        // is part of every field mask, so a new view model causes every field to be reread.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announced under the same id 26 that setVariable accepts.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each handler sets one dirty
        // bit, and a true result tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShouldShowGLEmptyBand(fieldId);
            case 1 :
                return onChangeActiveGl(fieldId);
            case 2 :
                return onChangeRankChange(fieldId);
            case 3 :
                return onChangeTourName(fieldId);
            case 4 :
                return onChangeViewModel(fieldId);
            case 5 :
                return onChangeShouldShowAnimation(fieldId);
            case 6 :
                return onChangeRank(fieldId);
        }
        return false;
    }
    private boolean onChangeShouldShowGLEmptyBand(int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and leaves the flags unchanged.
        // The handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveGl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTourName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShouldShowAnimation(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRank(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int isLiveAnimRes = 0;
        AnimationEndListener AnimListener = null;
        ChatListUserGLBandVM ViewModel = viewModel;
        String RankGet = null;
        ObservableBoolean ShouldShowAnimation = null;
        ObservableField<String> Rank = null;
        boolean RankChangeBoolean = false;
        RankChange RankChangeGet = null;
        Boolean ShouldShowGLEmptyBandGet = null;
        ObservableField<Boolean> ShouldShowGLEmptyBand = null;
        Boolean ActiveGlGet = null;
        boolean ShouldShowAnimationBoolean_ = false;
        ObservableField<RankChange> RankChange = null;
        ObservableField<String> TourName = null;
        ObservableField<Boolean> ActiveGl = null;
        String TourNameGet = null;

        // When dirtyFlags is 0, nothing is read here and no view is written below.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xb0 is the full-rebind, view-model and animation bits. Example: if only the
            // animation observable changes, dirtyFlags is 0x20; this block and the setAnimation
            // call run, and nothing else does.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.getFadeInAnimation()
                        isLiveAnimRes = ViewModel.getFadeInAnimation();
                        // read viewModel.getShouldShowAnimation()
                        ShouldShowAnimation = ViewModel.getShouldShowAnimation();
                        // read viewModel.getAnimListener()
                        AnimListener = ViewModel.getAnimListener();
                    }
                    // Slot 5 is registered again on each pass so the listener follows the current
                    // view model's observable. When the view model is null, this registers null.
                    updateRegistration(5, ShouldShowAnimation);

                    // read viewModel.getShouldShowAnimation().get() == false
                    ShouldShowAnimationBoolean_ = !(ShouldShowAnimation != null ? ShouldShowAnimation.get() : false);
            }
            // 0x91 is the full-rebind, view-model and empty-band bits.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.getShouldShowGLEmptyBand()
                        ShouldShowGLEmptyBand = ViewModel.getShouldShowGLEmptyBand();
                    }
                    updateRegistration(0, ShouldShowGLEmptyBand);


                // With no view model or no field, ShouldShowGLEmptyBandGet stays null, and
                // setVisible receives that null Boolean.
                if (ShouldShowGLEmptyBand != null) {
                        // read viewModel.getShouldShowGLEmptyBand().get()
                        ShouldShowGLEmptyBandGet = ShouldShowGLEmptyBand.get();
                }
            }
            // 0x92 is the full-rebind, view-model and active-flag bits; the result drives only the
            // visibility of constraintRoot.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.isActiveGl()
                        ActiveGl = ViewModel.isActiveGl();
                    }
                    updateRegistration(1, ActiveGl);


                if (ActiveGl != null) {
                        // read viewModel.isActiveGl().get()
                        ActiveGlGet = ActiveGl.get();
                }
            }
            // 0x94 is the full-rebind, view-model and rank-change bits; the rank-change value
            // drives both the visibility and the image of rankChangeView.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.getRankChange()
                        RankChange = ViewModel.getRankChange();
                    }
                    updateRegistration(2, RankChange);


                    if (RankChange != null) {
                        // read viewModel.getRankChange().get()
                        RankChangeGet = RankChange.get();
                    }

                    // True only when a RankChange value is present; a missing view model, field or
                    // value gives false.
                    RankChangeBoolean = RankChangeGet != null;
            }
            // 0x98 is the full-rebind, view-model and tour-name bits.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.getTourName()
                        TourName = ViewModel.getTourName();
                    }
                    updateRegistration(3, TourName);


                if (TourName != null) {
                        // read viewModel.getTourName().get()
                        TourNameGet = TourName.get();
                }
            }
            // 0xd0 is the full-rebind, view-model and rank bits. Example: if only the rank field
            // changes, dirtyFlags is 0x40, 0x40 & 0xd0 is nonzero, and only this read and the
            // rankText update run.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.getRank()
                        Rank = ViewModel.getRank();
                    }
                    updateRegistration(6, Rank);


                if (Rank != null) {
                        // read viewModel.getRank().get()
                        RankGet = Rank.get();
                }
            }
        }
        // The writes reuse the read masks, so a view is touched only when one of its inputs may
        // have changed.
        if ((dirtyFlags & 0xb0L) != 0) {
            // The third argument is the inverted animation flag: an observable holding true passes
            // false, and a null view model or observable passes true.
            VisibilityBindingAdapters.setAnimation(this.animatedView, isLiveAnimRes, ShouldShowAnimationBoolean_, AnimListener, null);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            VisibilityBindingAdapters.setVisible(this.rankChangeView, RankChangeBoolean);
            ImageBindingAdapters.setRankChange(this.rankChangeView, RankChangeGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            VisibilityBindingAdapters.setVisible(this.constraintRoot, ActiveGlGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            VisibilityBindingAdapters.setVisible(this.frameContainer, ShouldShowGLEmptyBandGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.tourNameText, TourNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.rankText, RankGet);
        }
    }
}
