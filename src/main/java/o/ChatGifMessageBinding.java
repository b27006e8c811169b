package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/** Base binding of another member's GIF or sticker row: the sender's picture and name, and its bindable ChatMessageVM. */
public abstract class ChatGifMessageBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final CustomTextView senderNameView;
    @Bindable
    protected ChatMessageVM chatMessageVm;

    protected ChatGifMessageBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView profileImage, CustomTextView senderNameView) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.senderNameView = senderNameView;
    }
}
