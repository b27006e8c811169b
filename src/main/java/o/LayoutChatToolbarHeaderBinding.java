package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;

/** Binding of layout_chat_toolbar_header, the one-to-one chat's toolbar: the chat's title from its ChatToolbarVM (variable 8). */
public class LayoutChatToolbarHeaderBinding extends SimpleLayoutBinding {
    public final TextView titleText;
    private ChatToolbarVM viewModel;

    public LayoutChatToolbarHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private LayoutChatToolbarHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 8);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
    }

    public void setViewModel(ChatToolbarVM viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void onVariable(Object value) {
        setViewModel((ChatToolbarVM) value);
    }

    @Override
    protected void bindViews() {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getChatTitle().get() : null);
    }
}
