/*
 * Keeps the chat row's nine views as final fields, each set once by the constructor, and a
 * ChatListItemVM field that is left for subclasses to set through setItemVm.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.ui.CircularImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.garmeza.design.textview.D11TextView;

/** Base binding of the chat list's row: its views and its bindable ChatListItemVM. */
public abstract class ChatListItemBindingBase extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final ImageView muteIcon;
    public final D11TextView lastMessageText;
    public final D11TextView groupName;
    public final D11TextView senderName;
    public final D11TextView timeText;
    public final D11TextView typingIndicator;
    public final D11TextView unreadCountText;
    public final ShimmerFrameLayout bandShimmer;
    @Bindable
    protected ChatListItemVM itemVm;

    /**
     * Arguments are matched to fields by position only; six of them are D11TextView, so a caller
     * that swaps two, such as groupName and senderName, still compiles and binds each text to the
     * other's view.
     */
    protected ChatListItemBindingBase(Object bindingComponent, View root, int localFieldCount, CircularImageView profileImage, ImageView muteIcon, D11TextView lastMessageText, D11TextView groupName, D11TextView senderName, D11TextView timeText, D11TextView typingIndicator, D11TextView unreadCountText, ShimmerFrameLayout bandShimmer) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.muteIcon = muteIcon;
        this.lastMessageText = lastMessageText;
        this.groupName = groupName;
        this.senderName = senderName;
        this.timeText = timeText;
        this.typingIndicator = typingIndicator;
        this.unreadCountText = unreadCountText;
        this.bandShimmer = bandShimmer;
    }

    /**
     * Declared without a body, so each concrete binding decides how the row model reaches itemVm
     * and the views.
     */
    public abstract void setItemVm(ChatListItemVM itemVm);
}
