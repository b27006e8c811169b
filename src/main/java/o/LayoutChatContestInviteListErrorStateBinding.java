package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_chat_contest_invite_list_error_state: the error state of the contest invite list; the layout binds no view. */
public class LayoutChatContestInviteListErrorStateBinding extends SimpleLayoutBinding {
    public LayoutChatContestInviteListErrorStateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
