/*
 * Abstract binding base for a reply bar. It exposes the reply and close icons, the media view, the
 * sender and message texts, and the container. It holds two bindable variables, a click listener
 * and a ReplyToMessageVM, and each has an abstract setter for subclasses.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyMessageBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final CustomTextView messageText;
    public final Dream11GPHMediaView mediaView;
    public final ImageView replyIcon;
    public final ConstraintLayout replyContainer;
    @Bindable
    protected View.OnClickListener clickHandler;
    public final CustomTextView senderNameText;
    @Bindable
    protected ReplyToMessageVM viewModel;

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setViewModel(ReplyToMessageVM replyToMessageVM);

    /**
     * The views are passed in an order unlike the field order, so subclasses must match this
     * parameter list, not the field list.
     */
    protected ReplyMessageBinding(Object bindingComponent, View view, int localFieldCount, ImageView replyIcon, Dream11GPHMediaView mediaView, ImageView closeIcon, CustomTextView senderNameText, ConstraintLayout replyContainer, CustomTextView messageText) {
        super(bindingComponent, view, localFieldCount);
        this.replyIcon = replyIcon;
        this.mediaView = mediaView;
        this.closeIcon = closeIcon;
        this.senderNameText = senderNameText;
        this.replyContainer = replyContainer;
        this.messageText = messageText;
    }
}
