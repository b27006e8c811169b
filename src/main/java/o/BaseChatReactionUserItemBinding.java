/*
 * Data-binding base for a chat reaction user row. It holds the profile image, reaction icon,
 * accept and reject buttons and two text views, plus the bound ChatReactionUserItemVM that a
 * subclass binds.
 */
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
    public final CircularImageView profileImage;
    @androidx.databinding.Bindable
    protected ChatReactionUserItemVM mViewModel;
    public final ImageView reactionIcon;
    public final D11Button acceptButton;
    public final D11Button rejectButton;
    public final D11TextView teamNameView;
    public final D11TextView titleText;

    protected BaseChatReactionUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularImageView profileImage, D11Button acceptButton, D11Button rejectButton, ImageView reactionIcon, D11TextView titleText, D11TextView teamNameView) {
        // The binding component, root view and local field count go to ViewDataBinding before any
        // view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.reactionIcon = reactionIcon;
        this.titleText = titleText;
        this.teamNameView = teamNameView;
    }
}
