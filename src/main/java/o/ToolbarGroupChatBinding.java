package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.GroupChatToolbarBindingImpl;

import com.app.dream11.chat.viewmodels.GroupChatVM;

/**
 * Binding of toolbar_group_chat, the group chat's toolbar: GroupChatToolbarBindingImpl (group
 * picture, name, participant count, back and minimize) under the name and setter the window calls.
 */
public class ToolbarGroupChatBinding extends GroupChatToolbarBindingImpl {
    public ToolbarGroupChatBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public void setChatViewModel(GroupChatVM viewModel) {
        setViewModel(viewModel);
    }
}
