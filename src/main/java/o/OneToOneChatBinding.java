package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding for the one-to-one chat layout. It holds the view references and the bound view model.
 */
public abstract class OneToOneChatBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout bottomLayout;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView titleText;
    public final D11TextView subtitleText;
    public final D11TextView statusText;
    public final D11TextView tertiaryText;
    public final D11TextView actionText;
    public final D11TextView badgeText;
    public final D11TextView countText;
    public final Toolbar toolbar;
    @Bindable
    protected OneToOneChatVM viewModel;

    /**
     * Views are passed by position, so the parameter order must stay fixed. Parameter names differ
     * from the fields they fill; for example, toolbarContributionPoints becomes titleText.
     */
    protected OneToOneChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar actionBar, FrameLayout convAvatarSection, ConstraintLayout drawerLayout,
            ConstraintLayout contentLayout2, LinearLayout bottomLayout2,
            ChatReactionOverlayView reactionOverlay2, D11TextView toolbarContributionPoints,
            D11TextView toolbarStreakNumber, D11TextView learnAbout, D11TextView tvFollow,
            D11TextView tvItemTitle, D11TextView tvLeagueTitle, D11TextView tvOffBuySellText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = actionBar;
        this.frameLayout = convAvatarSection;
        this.constraintLayout = drawerLayout;
        this.contentLayout = contentLayout2;
        this.bottomLayout = bottomLayout2;
        this.reactionOverlay = reactionOverlay2;
        this.titleText = toolbarContributionPoints;
        this.subtitleText = toolbarStreakNumber;
        this.statusText = learnAbout;
        this.tertiaryText = tvFollow;
        this.actionText = tvItemTitle;
        this.badgeText = tvLeagueTitle;
        this.countText = tvOffBuySellText;
    }
}
