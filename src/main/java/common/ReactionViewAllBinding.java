package common;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

/**
 * Base binding of the reactions view-all sheet: its close button, tabs, count and divider, and its
 * bindable ReactionViewAllBottomSheetVM.
 */
public abstract class ReactionViewAllBinding extends ViewDataBinding {
    public final ImageView cancelImage;
    public final CoordinatorLayout rootLayout;
    public final CustomTabLayout tabLayout;
    public final D11TextView countTextView;
    public final View divider;
    @Bindable
    protected ReactionViewAllBottomSheetVM mVm;

    protected ReactionViewAllBinding(Object bindingComponent, View root, int localFieldCount, ImageView cancelImage, CoordinatorLayout rootLayout, CustomTabLayout tabLayout, D11TextView countTextView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.cancelImage = cancelImage;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.countTextView = countTextView;
        this.divider = divider;
    }
}
