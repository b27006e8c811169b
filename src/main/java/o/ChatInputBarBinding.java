/*
 * Abstract data-binding holder for a chat input bar. It keeps final references to the bar's text
 * view, layout, edit text and three image views, all set once by the constructor. It also holds a
 * bindable view model that a concrete subclass stores through setViewModel.
 */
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
    public final LinearLayout createContestButton;
    public final CustomEditTextView messageInput;
    public final ImageView addImageButton;
    public final ImageView addGifButton;
    public final D11TextView challengeCtaText;

    /**
     * Protected so subclasses can read and replace it; no getter is declared here.
     */
    @Bindable
    protected ChatWindowInputBarVM viewModel;
    public final ImageView sendButton;

    /**
     * The argument order differs from the field order: imageView is send, imageView2 is add-image and
     * imageView3 is add-GIF. Pass the views in exactly this order.
     */
    protected ChatInputBarBinding(Object bindingComponent, View view, int localFieldCount, D11TextView textView, LinearLayout linearLayout, CustomEditTextView customEditTextView, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(bindingComponent, view, localFieldCount);
        this.challengeCtaText = textView;
        this.createContestButton = linearLayout;
        this.messageInput = customEditTextView;
        this.sendButton = imageView;
        this.addImageButton = imageView2;
        this.addGifButton = imageView3;
    }

    /**
     * Each concrete subclass decides how the given view model is stored and applied to the views.
     */
    public abstract void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM);
}
