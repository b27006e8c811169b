/*
 * Fills a rank card from a UserGlRankVm: rank arrow drawable, sport icon, tour name, rank text,
 * background and a click action on the card. The view model is not observed, so changes inside it
 * show only after setViewModel or invalidateAll, which set bits 1 and 2. executeBindings takes and
 * clears the bits. If either bit is set, it reads every property once and writes every view.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public class RankCardBindingImpl extends RankCardBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout container;
    private long mDirtyFlags;

    public RankCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RankCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order in bindings is 0 card root, 1 arrow, 2 tour name, 3 rank, 4 sport icon. The
        // superclass takes them in another order, so a swapped index here would connect the wrong
        // views.
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[1], (D11TextView) bindings[3], (D11TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rankArrowView.setTag(null);
        this.sportIconView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.rankText.setTag(null);
        this.tourNameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        if (62 != variableId) {
            return false;
        }
        setViewModel((UserGlRankVm) variable);
        return true;
    }

    public void setViewModel(UserGlRankVm userGlRankVm) {
        this.viewModel = userGlRankVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered (localFieldCount is 0), so no field change ever applies.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserGlRankVm userGlRankVm = this.viewModel;
        Drawable rankArrow = null;
        long changed = dirtyFlags & 3;
        kotlin.jvm.functions.Function0<kotlin.Unit> onEntryPointBandClicked;
        String tourName;
        String rank;
        Drawable backgroundShape;
        String sportIcon;
        // With a null view model every value stays null, so a rebind clears the texts, the images,
        // the background and the click action.
        if (changed != 0 && userGlRankVm != null) {
            onEntryPointBandClicked = userGlRankVm.getOnEntryPointBandClicked();
            sportIcon = userGlRankVm.getSportIcon();
            tourName = userGlRankVm.getTourName();
            rankArrow = userGlRankVm.getRankArrow();
            rank = userGlRankVm.getRank();
            backgroundShape = userGlRankVm.getBackgroundShape();
        } else {
            onEntryPointBandClicked = null;
            tourName = null;
            rank = null;
            backgroundShape = null;
            sportIcon = null;
        }
        if (changed != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rankArrowView, rankArrow);
            // The sport icon is loaded from its string, with every optional argument left null or
            // false.
            ImageBindingAdapters.loadImage(this.sportIconView, sportIcon, null, null, false, null, null, null);
            ViewBindingAdapter.setBackground(this.container, backgroundShape);
            // The Kotlin function from the view model becomes the card's click action through
            // BindingUtils.setOnClick.
            BindingUtils.setOnClick(this.container, onEntryPointBandClicked);
            TextViewBindingAdapter.setText(this.rankText, rank);
            TextViewBindingAdapter.setText(this.tourNameText, tourName);
        }
    }
}
