/*
 * Abstract data-binding base for a chat GIF message layout; it holds a bindable ChatMessageVM that
 * generated subclasses bind into their views.
 */
package binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public abstract class ChatGifMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatGifMessageBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
