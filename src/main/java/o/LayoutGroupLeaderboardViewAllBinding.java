/*
 * Binds a row whose whole root layout is clickable and whose single text view shows a label, both
 * taken from a UserGlRankVm. setVm stores the model, sets the dirty bit and requests a rebind.
 * executeBindings then copies the click handler and the text onto the views. Nothing inside the
 * model is observed, so later changes to it appear only after setVm or invalidateAll is called
 * again.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o.BindingUtils;
import o.UserGlRankBinding;

public  class LayoutGroupLeaderboardViewAllBinding extends UserGlRankBinding
{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    // 0x1: vm changed, 0x2: full rebind requested
    private long mDirtyFlags;
    
    public LayoutGroupLeaderboardViewAllBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // The array has two slots, the root layout at 0 and the text view at 1; with a null id
        // map, no other views are collected.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, LayoutGroupLeaderboardViewAllBinding.sIncludes, LayoutGroupLeaderboardViewAllBinding.sViewsWithIds));
    }
    
    private LayoutGroupLeaderboardViewAllBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 0 means no observable slots, which is why onFieldChange never asks for a rebind.
        super(dataBindingComponent, view, 0, (D11TextView)array[1]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.textView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        // Variable id 62 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (62 == n) {
            this.setVm((UserGlRankVm)o);
        }
        else {
            b2 = false;
        }
        return b2;
    }
    
    public void setVm(final UserGlRankVm vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserGlRankVm vm = this.viewModel;
        Function0<Unit> onViewAllClicked = null;
        final long n = mDirtyFlags & 0x3L;
        String viewAllText = null;
        if (n != 0L) {
            if (vm != null) {
                onViewAllClicked = vm.getOnViewAllClicked();
                viewAllText = vm.getViewAllText();
            }
        }
        // Either dirty bit triggers this update, and with a null model both the click handler and
        // the text are passed as null.
        if (n != 0L) {
            BindingUtils.setOnClick(this.mboundView0, onViewAllClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewAllText);
        }
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable is ever registered, so there are no field changes to react to.
        return false;
    }
}
