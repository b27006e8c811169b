/*
 * Abstract data-binding base for one chat message item layout, holding the layout's CustomTextView
 * and a bindable ChatMessageVM that subclasses bind into the view.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public abstract class ChatMessageItemBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM viewModel;
    public final CustomTextView textView;

    protected ChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView customTextView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = customTextView;
    }
}
