/*
 * Data-binding base for a group leaderboard screen: it holds the inflated layout's views as public
 * fields and a bindable GroupLeaderboardVM that subclasses set through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

public abstract class GroupLeaderboardBinding extends ViewDataBinding {
    public final ImageView backImageView;
    public final ImageView imageView;
    @Bindable
    protected GroupLeaderboardVM viewModel;
    public final ConstraintLayout rootLayout;
    public final DreamRecyclerView recyclerView;
    public abstract void setViewModel(GroupLeaderboardVM viewModel);
    /**
     * Argument order differs from field order: the first ImageView becomes imageView and the last
     * one becomes backImageView, so callers must pass them in exactly this order.
     */
    protected GroupLeaderboardBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, DreamRecyclerView dreamRecyclerView, ImageView imageView2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.rootLayout = constraintLayout;
        this.recyclerView = dreamRecyclerView;
        this.backImageView = imageView2;
    }
}
