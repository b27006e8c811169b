package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding for the group chat screen. Its views are fixed at construction, and mChatViewModel is
 * the bound variable.
 */
public abstract class AbstractGroupChatBinding extends ViewDataBinding {
    public final Toolbar toolbarLayout;
    public final ConstraintLayout rootLayout;
    public final FrameLayout chatInputContainer;
    public final FrameLayout exitAndContinueContainer;
    public final LayoutGroupLeaderboardBinding groupLeaderboardContainer;
    public final ChatWindowBinding chatWindowBinding;
    public final ChatInputBarBinding panelHandler;
    public final ChatReactionOverlayView chatReactionOverlay;
    public final D11TextView groupFrozenText;
    public final D11TextView userMutedText;

    @Bindable
    protected GroupChatVM mChatViewModel;

    /**
     * Both FrameLayouts and both D11TextViews are told apart only by position: the first text view
     * becomes groupFrozenText and the second becomes userMutedText. Swapping arguments compiles but swaps
     * the views.
     */
    protected AbstractGroupChatBinding(Object obj, View view, int i, Toolbar toolbar, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, LayoutGroupLeaderboardBinding leaderboardBinding, ChatWindowBinding chatWindow, ChatInputBarBinding inputBar, ChatReactionOverlayView chatReactionOverlayView, D11TextView d11TextViewEmpty, D11TextView d11TextViewTitle) {
        super(obj, view, i);
        this.toolbarLayout = toolbar;
        this.rootLayout = constraintLayout;
        this.chatInputContainer = frameLayout;
        this.exitAndContinueContainer = frameLayout2;
        this.groupLeaderboardContainer = leaderboardBinding;
        this.chatWindowBinding = chatWindow;
        this.panelHandler = inputBar;
        this.chatReactionOverlay = chatReactionOverlayView;
        this.groupFrozenText = d11TextViewEmpty;
        this.userMutedText = d11TextViewTitle;
    }

}
