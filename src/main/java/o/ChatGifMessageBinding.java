package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Data binding for a chat message row. It holds the avatar and text views and the bound
 * ChatMessageVM.
 */
public abstract class ChatGifMessageBinding extends ViewDataBinding {
    public final CircularImageView avatarImage;
    public final CustomTextView messageText;
    /**
     * Bindable, so changes to the view model can be announced to the layout.
     */
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatGifMessageBinding(Object obj, View view, int i, CircularImageView circularImageView, CustomTextView customTextView) {
        super(obj, view, i);
        this.avatarImage = circularImageView;
        this.messageText = customTextView;
    }
}
