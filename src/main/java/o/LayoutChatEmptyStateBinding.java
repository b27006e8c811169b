package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;

/**
 * Binding of layout_chat_empty_state, the chat list's empty state row: the first commit's
 * ChatEmptyStateBindingImpl, which takes the row's view model as the list's LayoutAdapter hands it
 * (variable 62) as well as under its own variable (17).
 */
public class LayoutChatEmptyStateBinding extends ChatEmptyStateBindingImpl {
    public LayoutChatEmptyStateBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 62) {
            setViewModel((ChatEmptyStateVM) variable);
            return true;
        }
        return super.setVariable(variableId, variable);
    }
}
