/*
 * Abstract binding base for a bottom sheet that lists reactions. It exposes the close button,
 * coordinator layout, tab layout, title text and divider, and holds a bindable
 * ReactionViewAllBottomSheetVM. No setter for the view model is declared here.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.chat.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

public abstract class ReactionViewAllBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final CoordinatorLayout coordinatorLayout;
    public final View divider;
    public final CustomTabLayout tabLayout;
    public final D11TextView titleText;
    @Bindable
    protected ReactionViewAllBottomSheetVM viewModel;

    /**
     * The divider comes last in the parameters, although it is declared third among the fields, so
     * subclasses must follow this parameter order.
     */
    protected ReactionViewAllBinding(Object bindingComponent, View view, int localFieldCount, ImageView closeButton, CoordinatorLayout coordinatorLayout, CustomTabLayout tabLayout, D11TextView titleText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.closeButton = closeButton;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.divider = divider;
    }
}
