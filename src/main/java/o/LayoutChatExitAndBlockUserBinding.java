package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;

/** Binding of layout_chat_exit_and_block_user, the band offering to leave a group: its title from the ExitOrContinueGroupVM (variable 19). */
public class LayoutChatExitAndBlockUserBinding extends SimpleLayoutBinding {
    public final TextView titleText;
    private ExitOrContinueGroupVM exitOrContinueGroupVM;

    public LayoutChatExitAndBlockUserBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private LayoutChatExitAndBlockUserBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 19);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
    }

    public void setExitOrContinueGroupVM(ExitOrContinueGroupVM exitOrContinueGroupVM) {
        this.exitOrContinueGroupVM = exitOrContinueGroupVM;
        invalidateAll();
    }

    @Override
    protected void onVariable(Object value) {
        setExitOrContinueGroupVM((ExitOrContinueGroupVM) value);
    }

    @Override
    protected void bindViews() {
        TextViewBindingAdapter.setText(titleText, exitOrContinueGroupVM != null ? exitOrContinueGroupVM.getTitle().get() : null);
    }
}
