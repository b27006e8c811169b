package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatInputBarBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CustomEditTextView inputEditText;
    public final ImageView attachButton;
    public final ImageView emojiButton;
    public final D11TextView textView;

    @Bindable
    protected ChatWindowInputBarVM viewModel;
    public final ImageView sendButton;

    /**
     * The argument order differs from the field order: imageView is send, imageView2 is attach and
     * imageView3 is emoji. Pass the views in exactly this order.
     */
    protected ChatInputBarBinding(Object bindingComponent, View view, int localFieldCount, D11TextView textView, LinearLayout linearLayout, CustomEditTextView customEditTextView, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
        this.container = linearLayout;
        this.inputEditText = customEditTextView;
        this.sendButton = imageView;
        this.attachButton = imageView2;
        this.emojiButton = imageView3;
    }

    /**
     * The constructor does not set viewModel, so it starts null until this is called.
     */
    public abstract void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM);
}
