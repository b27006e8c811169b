/*
 * Binds a bottom sheet layout to a ReactionViewAllBottomSheetVM. setVm and the observable
 * callbacks set bits in mDirtyFlags and request a rebind, and executeBindings later consumes those
 * bits. The count text is an ObservableField observed in slot 0, and the view model is observed in
 * slot 1. A count-text change only rewrites the text. A view model change or a full invalidation
 * also rewires the cancel click and resets the visibility of the tabs, count text and divider.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.BindingUtils;
import o.VisibilityBindingAdapters;

public  class ReactionViewAllBindingImpl extends ReactionViewAllBinding
{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: count text changed, 0x2: vm changed, 0x4: full rebind requested
    private long mDirtyFlags;
    
    public ReactionViewAllBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills an 8-slot array: slots 0 to 4 hold the views handed to the superclass,
        // and slots 5 to 7 come from the ids in sViewsWithIds and are never bound here.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, ReactionViewAllBindingImpl.sIncludes, ReactionViewAllBindingImpl.sViewsWithIds));
    }
    
    private ReactionViewAllBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 2 is the number of observable slots, matching the indexes 0 and 1 used with
        // updateRegistration.
        super(dataBindingComponent, view, 2, (ImageView)array[1], (CoordinatorLayout)array[0], (CustomTabLayout)array[3], (D11TextView)array[2], (View)array[4]);
        this.mDirtyFlags = -1L;
        this.cancelImage.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.tabLayout.setTag((Object)null);
        this.countTextView.setTag((Object)null);
        this.divider.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b2 = true;
        if (119 == n) {
            this.setVm((ReactionViewAllBottomSheetVM)o);
        }
        else {
            b2 = false;
        }
        return b2;
    }
    
    public void setVm(final ReactionViewAllBottomSheetVM mVm) {
        // Registering the new model in slot 1 replaces any earlier registration, so only the
        // current model's changes reach onChangeVm.
        this.updateRegistration(1, mVm);
        this.mVm = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeVm(n2);
            }
            case 0: {
                return this.onChangeCountText(n2);
            }
        }
    }
    
    private boolean onChangeCountText(final int n) {
        // Only property id 0, a whole-object change such as a new value set on the
        // ObservableField, marks the text dirty; any other id is ignored and returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeVm(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next rebind instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ReactionViewAllBottomSheetVM mVm = this.mVm;
        boolean showTabs = false;
        Function0<Unit> onCancelClick = null;
        // Mask 0x7 covers all three bits, so any change re-reads the count text, while mask 0x6
        // covers only the view model and full-rebind bits; for example, flags 0x1 give n = 1 but
        // 0x1 & 0x6 = 0, so only the text is rewritten.
        final long n = mDirtyFlags & 0x7L;
        String s = null;
        if (n != 0L) {
            ObservableField<String> countText = null;
            if (mVm != null) {
                countText = mVm.getCountText();
            }
            // This call is made even when countText is null, so a count field from a replaced or
            // cleared view model stops being observed.
            this.updateRegistration(0, countText);
            if (countText != null) {
                s = (String)countText.get();
            }
            if ((mDirtyFlags & 0x6L) != 0x0L && mVm != null) {
                showTabs = mVm.getShowTabs();
                onCancelClick = mVm.getOnCancelClick();
            }
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            BindingUtils.setOnClick(this.cancelImage, onCancelClick);
            // The tab layout, count text and divider all share the one showTabs value, which stays
            // false when the view model is null.
            VisibilityBindingAdapters.setVisible(this.tabLayout, Boolean.valueOf(showTabs));
            VisibilityBindingAdapters.setVisible(this.countTextView, Boolean.valueOf(showTabs));
            VisibilityBindingAdapters.setVisible(this.divider, Boolean.valueOf(showTabs));
        }
        if (n != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countTextView, s);
        }
    }
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(2131364029, 5);
        ReactionViewAllBindingImpl.sViewsWithIds.put(2131364144, 6);
        ReactionViewAllBindingImpl.sViewsWithIds.put(2131363442, 7);
    }
}
