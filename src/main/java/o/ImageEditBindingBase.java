/*
 * Holds the chat image editor's six views and its EditChatImageVM for data binding. The class is
 * abstract, so a subclass passes the views in through the constructor, where they are stored in
 * final fields and never replaced.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

/** Base binding of the chat image editor: its views and its bindable EditChatImageVM. */
public abstract class ImageEditBindingBase extends ViewDataBinding {
    public final ImageView cancelButton;
    public final CustomEditTextView messageInput;
    public final ImageView rotateButton;
    public final ImageView imagePreview;
    public final ImageView sendButton;
    public final D11TextView titleText;
    @Bindable
    protected EditChatImageVM viewModel;

    /**
     * localFieldCount passes straight to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected ImageEditBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView cancelButton, CustomEditTextView messageInput, ImageView rotateButton, ImageView imagePreview, ImageView sendButton, D11TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.messageInput = messageInput;
        this.rotateButton = rotateButton;
        this.imagePreview = imagePreview;
        this.sendButton = sendButton;
        this.titleText = titleText;
    }
}
