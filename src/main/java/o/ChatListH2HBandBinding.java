/*
 * Abstract data-binding class for a list band layout: it holds references to one icon and four
 * text views of the inflated layout plus a bindable view model. setViewModel is left to a concrete
 * subclass.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListH2HBandBinding extends ViewDataBinding {
    public final ImageView icon;
    public final D11TextView titleText;
    public final D11TextView subtitleText;
    public final D11TextView thirdText;
    public final D11TextView footerText;
    @Bindable
    protected ChatListH2HBandVM viewModel;

    protected ChatListH2HBandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                     D11TextView titleText, D11TextView subtitleText, D11TextView thirdText, D11TextView footerText) {
        // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thirdText = thirdText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(ChatListH2HBandVM chatListH2HBandVM);
}
