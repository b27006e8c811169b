/*
 * Abstract binding base that holds the bindable ChatMessageVM; subclasses supply the views and
 * bind logic and pass up their observed-field count.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public abstract class ChatMessageTextBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM chatMessage;

    protected ChatMessageTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
