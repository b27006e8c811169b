package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of bottom_sheet_chat_list_empty_state: the chat list empty state sheet; the layout binds no view. */
public class BottomSheetChatListEmptyStateBinding extends SimpleLayoutBinding {
    public BottomSheetChatListEmptyStateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
