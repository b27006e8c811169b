/*
 * Base binding for the group chat toolbar. The constructor keeps the five views the inflater
 * found, in the order of its parameters. The binding component, root and observed-field count go
 * to ViewDataBinding. A generated subclass implements setViewModel to bind the GroupChatVM.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * The group chat toolbar's views (back and minimize buttons, group picture, name and participant
 * count); the group chat view model is its variable.
 */
public abstract class GroupChatToolbarBinding extends ViewDataBinding {
    public final D11TextView participantCountText;
    public final CircularImageView groupImage;
    public final ImageView backButton;
    public final ImageView minimizeButton;
    public final D11TextView groupNameText;
    @Bindable
    protected GroupChatVM viewModel;

    /**
     * The parameter order has to match the generated subclass's super call; each view is stored
     * once in a final field.
     */
    protected GroupChatToolbarBinding(Object bindingComponent, View root, int localFieldCount, D11TextView participantCountText,
            CircularImageView groupImage, ImageView backButton, ImageView minimizeButton, D11TextView groupNameText) {
        super(bindingComponent, root, localFieldCount);
        this.participantCountText = participantCountText;
        this.groupImage = groupImage;
        this.backButton = backButton;
        this.minimizeButton = minimizeButton;
        this.groupNameText = groupNameText;
    }

    public abstract void setViewModel(GroupChatVM viewModel);
}
