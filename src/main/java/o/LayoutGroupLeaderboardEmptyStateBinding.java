package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_group_leaderboard_empty_state: the empty state of the group leaderboard; the layout binds no view. */
public class LayoutGroupLeaderboardEmptyStateBinding extends SimpleLayoutBinding {
    public LayoutGroupLeaderboardEmptyStateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
