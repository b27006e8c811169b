package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_chat_dynamic_team_card: the team card included by the team share rows; the layout binds no view. */
public class LayoutChatDynamicTeamCardBinding extends SimpleLayoutBinding {
    public LayoutChatDynamicTeamCardBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
