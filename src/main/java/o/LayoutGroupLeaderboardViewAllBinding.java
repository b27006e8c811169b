package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_group_leaderboard_view_all: the view-all row of the group leaderboard; the layout binds no view. */
public class LayoutGroupLeaderboardViewAllBinding extends SimpleLayoutBinding {
    public LayoutGroupLeaderboardViewAllBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
