package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/** Binding of layout_chat_no_input_bar, the bar shown where a member may not type: it takes its ChatWindowInputBarVM (variable 36) and binds no view with it. */
public class LayoutChatNoInputBarBinding extends SimpleLayoutBinding {
    public LayoutChatNoInputBarBinding(DataBindingComponent component, View root) {
        super(component, root, 36);
    }

    public void setViewModel(ChatWindowInputBarVM viewModel) {
        setVariable(36, viewModel);
    }
}
