/*
 * Abstract base for a quoted-reply layout. It exposes the media view, reply image, message text
 * and sender name, and holds a bindable ReplyToMessageVM that is set through the abstract
 * setViewModel, which ReplyToMessageBindingImpl implements.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyToMessageBinding extends ViewDataBinding {
    public final CustomTextView messageText;
    public final Dream11GPHMediaView mediaView;
    public final ImageView replyImage;
    public final CustomTextView senderNameText;
    @Bindable
    protected ReplyToMessageVM viewModel;

    public abstract void setViewModel(ReplyToMessageVM replyToMessageVM);

    /**
     * ReplyToMessageBindingImpl passes binding slots 4, 3, 2 and 1 in this order.
     */
    protected ReplyToMessageBinding(Object bindingComponent, View view, int localFieldCount, Dream11GPHMediaView mediaView, ImageView replyImage, CustomTextView messageText, CustomTextView senderNameText) {
        super(bindingComponent, view, localFieldCount);
        this.mediaView = mediaView;
        this.replyImage = replyImage;
        this.messageText = messageText;
        this.senderNameText = senderNameText;
    }
}
