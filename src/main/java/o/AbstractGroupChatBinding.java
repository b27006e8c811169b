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
    public final Toolbar toolbar;
    public final ConstraintLayout container;
    public final FrameLayout contentFrame;
    public final FrameLayout overlayFrame;
    public final WindowInsetsHolder windowInsets;
    public final SubDecorHolder subDecor;
    public final PanelHolder panelHandler;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView emptyText;
    public final D11TextView titleText;

    @Bindable
    protected GroupChatVM mChatViewModel;

    /**
     * Both FrameLayouts and both D11TextViews are told apart only by position: the first text view
     * becomes emptyText and the second becomes titleText. Swapping arguments compiles but swaps
     * the views.
     */
    protected AbstractGroupChatBinding(Object obj, View view, int i, Toolbar toolbar, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, WindowInsetsHolder windowInsetsHolder, SubDecorHolder subDecorHolder, PanelHolder panelHolder, ChatReactionOverlayView chatReactionOverlayView, D11TextView d11TextViewEmpty, D11TextView d11TextViewTitle) {
        super(obj, view, i);
        this.toolbar = toolbar;
        this.container = constraintLayout;
        this.contentFrame = frameLayout;
        this.overlayFrame = frameLayout2;
        this.windowInsets = windowInsetsHolder;
        this.subDecor = subDecorHolder;
        this.panelHandler = panelHolder;
        this.reactionOverlay = chatReactionOverlayView;
        this.emptyText = d11TextViewEmpty;
        this.titleText = d11TextViewTitle;
    }

}
