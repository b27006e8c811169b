package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.models.ChatMessageSectionKey;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding of adapter_chat_date_header: the date header row over a day of a chat window's messages;
 * its text is the day of the section it takes (variable 62, obj), through CustomTextView.setDateHeader.
 */
public class AdapterChatDateHeaderBinding extends SimpleLayoutBinding {
    private final CustomTextView dateText;
    private MessageSection<?, ?> section;

    public AdapterChatDateHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private AdapterChatDateHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 62);
        dateText = (CustomTextView) bindings[1];
        dateText.setTag(null);
    }

    @Override
    protected void onVariable(Object value) {
        section = (MessageSection<?, ?>) value;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        CustomTextView.setDateHeader(dateText, section == null ? null : ((ChatMessageSectionKey) section.getKey()).getSectionDate());
    }
}
