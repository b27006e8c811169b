package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_chat_contest_invite_empty_state: the empty state of the contest invite list; the layout binds no view. */
public class LayoutChatContestInviteEmptyStateBinding extends SimpleLayoutBinding {
    public LayoutChatContestInviteEmptyStateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
