/*
 * Keeps the band's four views as final fields, each set once by the constructor, and a
 * ChatListUserGLBandVM field that only a subclass fills, through its own setViewModel.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.garmeza.design.textview.D11TextView;

/** Base binding of the chat list's group-leaderboard band: its views and its bindable ChatListUserGLBandVM. */
public abstract class ChatListGLBandBindingBase extends ViewDataBinding {
    public final FrameLayout animatedView;
    public final ImageView rankChangeView;
    public final D11TextView tourNameText;
    public final D11TextView rankText;
    @Bindable
    protected ChatListUserGLBandVM viewModel;

    /**
     * Views are matched to fields by position only; tourNameText and rankText are both
     * D11TextView, so swapping those two arguments still compiles but puts each text in the
     * other's view.
     */
    protected ChatListGLBandBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout animatedView, ImageView rankChangeView, D11TextView tourNameText, D11TextView rankText) {
        super(bindingComponent, root, localFieldCount);
        this.animatedView = animatedView;
        this.rankChangeView = rankChangeView;
        this.tourNameText = tourNameText;
        this.rankText = rankText;
    }

    public abstract void setViewModel(ChatListUserGLBandVM viewModel);
}
