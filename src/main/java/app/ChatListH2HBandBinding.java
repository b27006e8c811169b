/*
 * Holds the views of the chat list's head-to-head band and the bindable ChatListH2HBandVM that
 * fills them. The constructor only stores the five views it is given and hands the binding
 * component, root and observed-field count to ViewDataBinding. The layout's generated subclass
 * implements setViewModel.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

/** Base binding of the chat list's head-to-head band: its views and its bindable ChatListH2HBandVM. */
public abstract class ChatListH2HBandBinding extends ViewDataBinding {
    public final ImageView winnerIcon;
    public final D11TextView opponentScoreView;
    public final D11TextView opponentTeamNameView;
    public final D11TextView selfWinningView;
    public final D11TextView footerText;
    @Bindable
    protected ChatListH2HBandVM viewModel;

    /**
     * The parameter order has to match the generated subclass's super call; each view is stored
     * once in a final field.
     */
    protected ChatListH2HBandBinding(Object bindingComponent, View root, int localFieldCount, ImageView winnerIcon, D11TextView opponentScoreView, D11TextView opponentTeamNameView, D11TextView selfWinningView, D11TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.winnerIcon = winnerIcon;
        this.opponentScoreView = opponentScoreView;
        this.opponentTeamNameView = opponentTeamNameView;
        this.selfWinningView = selfWinningView;
        this.footerText = footerText;
    }

    public abstract void setViewModel(ChatListH2HBandVM viewModel);
}
