/*
 * Data-binding base for a group chat view. It holds the layout's two text views, circular avatar
 * and left and right icons, plus a bindable view model that subclasses set through setViewModel.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class GroupChatViewBinding extends ViewDataBinding {
    public final D11TextView subtitleView;
    public final D11TextView titleView;
    public final CircularImageView avatarView;
    public final ImageView leftIconView;
    public final ImageView rightIconView;
    @Bindable
    protected GroupChatVM viewModel;

    /**
     * Arguments map by position: the first text view becomes the title and the last the subtitle,
     * while the two images become the left and right icons in that order.
     */
    protected GroupChatViewBinding(Object obj, View view, int i, D11TextView d11TextView, CircularImageView circularImageView,
                                    ImageView imageView, ImageView imageView2, D11TextView d11TextView2) {
        super(obj, view, i);
        this.titleView = d11TextView;
        this.avatarView = circularImageView;
        this.leftIconView = imageView;
        this.rightIconView = imageView2;
        this.subtitleView = d11TextView2;
    }

    public abstract void setViewModel(GroupChatVM groupChatVM);
}
