/*
 * Holds the views of a chat empty-state layout, which are three constraint layouts and a pager
 * animation view, together with a bindable view model that a concrete subclass binds to them.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

public abstract class ChatEmptyStateBinding extends ViewDataBinding {
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    public final Dream11PagerAnimationView pagerAnimation;
    @Bindable
    protected ChatEmptyStateVM viewModel;

    /**
     * The first layout argument becomes contentLayout, the second actionLayout and the third
     * bottomLayout, so callers must pass them in that order.
     */
    protected ChatEmptyStateBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, Dream11PagerAnimationView dream11PagerAnimationView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.pagerAnimation = dream11PagerAnimationView;
        this.actionLayout = constraintLayout2;
        this.bottomLayout = constraintLayout3;
    }
}
