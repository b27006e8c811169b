/*
 * Abstract data binding base for one message request card. A generated subclass passes in each
 * view of the inflated layout, and this class keeps it in a final public field. A subclass sets
 * viewModel, and because the field is @Bindable, bound expressions can be notified when it
 * changes.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * A message request card's views (the sender's picture, name, last message and its time, accept and
 * reject); the request's view model is its variable.
 */
public abstract class RequestCenterItemBindingBase extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so a binding keeps the same views
     * for its whole life.
     */
    public final CircularImageView avatar;
    public final FrameLayout cardContainer;
    public final ImageView acceptButton;
    public final ImageView rejectButton;
    public final D11TextView messageText;
    public final D11TextView timeText;
    public final D11TextView nameText;
    @Bindable
    protected RequestCenterItemVM viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass may
     * track. The seven views follow in the same order as the field declarations.
     */
    protected RequestCenterItemBindingBase(Object bindingComponent, View root, int localFieldCount, CircularImageView avatar,
            FrameLayout cardContainer, ImageView acceptButton, ImageView rejectButton, D11TextView messageText,
            D11TextView timeText, D11TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.cardContainer = cardContainer;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.messageText = messageText;
        this.timeText = timeText;
        this.nameText = nameText;
    }
}
