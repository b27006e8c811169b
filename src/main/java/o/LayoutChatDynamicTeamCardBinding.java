package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;

/**
 * Binding of layout_chat_dynamic_team_card: the team card included by the team share rows; the
 * layout binds no view with the card, and the enabled flag enables the card.
 */
public class LayoutChatDynamicTeamCardBinding extends SimpleLayoutBinding {
    public LayoutChatDynamicTeamCardBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    public void setTeamShareCard(TeamShareCardVm teamShareCard) {
    }

    public void setIsPreview(Boolean isPreview) {
    }

    public void setEnabled(Boolean enabled) {
        getRoot().setEnabled(Boolean.TRUE.equals(enabled));
    }
}
