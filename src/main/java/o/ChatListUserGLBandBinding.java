/*
 * Abstract data-binding class that stores four views passed to its constructor in final public
 * fields: a frame layout, an image view and two D11TextViews. It also holds a bindable view model
 * that subclasses assign through setViewModel.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListUserGLBandBinding
extends ViewDataBinding {
    public final FrameLayout layout;
    public final ImageView imageView;
    @Bindable
    protected ChatListUserGLBandVM viewModel;
    public final D11TextView titleView;
    public final D11TextView subtitleView;

    protected ChatListUserGLBandBinding(Object object, View view, int n, FrameLayout frameLayout, ImageView imageView, D11TextView titleView, D11TextView subtitleView) {
        // The object, view and int go unchanged to ViewDataBinding before the view fields are set.
        super(object, view, n);
        this.layout = frameLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(ChatListUserGLBandVM viewModel);
}
