package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.GroupChatVM;

/** Binding of toolbar_group_chat, the group chat's toolbar: it takes its GroupChatVM (variable 27) and binds no view with it. */
public class ToolbarGroupChatBinding extends SimpleLayoutBinding {
    public ToolbarGroupChatBinding(DataBindingComponent component, View root) {
        super(component, root, 27);
    }

    public void setChatViewModel(GroupChatVM viewModel) {
        setVariable(27, viewModel);
    }
}
