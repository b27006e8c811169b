package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_group_leaderboard_single_row: a single row of the group leaderboard; the layout binds no view. */
public class LayoutGroupLeaderboardSingleRowBinding extends SimpleLayoutBinding {
    public LayoutGroupLeaderboardSingleRowBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
