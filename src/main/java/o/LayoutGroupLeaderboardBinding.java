package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;

/** Binding of layout_group_leaderboard, the group chat's leaderboard: it takes its GroupLeaderboardVM (variable 29) and binds no view with it. */
public class LayoutGroupLeaderboardBinding extends SimpleLayoutBinding {
    public LayoutGroupLeaderboardBinding(DataBindingComponent component, View root) {
        super(component, root, 29);
    }

    public void setGroupLeaderboardVM(GroupLeaderboardVM viewModel) {
        setVariable(29, viewModel);
    }
}
