package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/** Base binding of a chat row that shares a contest card: its bindable ChatMessageVM. */
public abstract class ChatContestCardMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM messageVM;

    protected ChatContestCardMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
