package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

/**
 * Views are passed in by position, and the order of the constructor parameters differs from the
 * order of the field declarations.
 */
public abstract class BaseChatReactionUserItemBinding extends androidx.databinding.ViewDataBinding {
    public final CircularImageView avatarImage;
    @androidx.databinding.Bindable
    protected ChatReactionUserItemVM item;
    public final ImageView iconImage;
    public final D11Button primaryButton;
    public final D11Button secondaryButton;
    public final D11TextView subtitleText;
    public final D11TextView titleText;

    protected BaseChatReactionUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularImageView avatarImage, D11Button primaryButton, D11Button secondaryButton, ImageView iconImage, D11TextView titleText, D11TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
