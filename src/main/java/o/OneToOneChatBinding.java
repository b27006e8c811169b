/*
 * Holds typed references to the views of a one-to-one chat screen, plus a bindable chat view
 * model. The constructor receives the views in a fixed order and stores each one in a public final
 * field.
 */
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

public abstract class OneToOneChatBinding extends ViewDataBinding {
    public final FrameLayout inputBarContainer;
    public final ConstraintLayout h2hBanner;
    public final ConstraintLayout h2hBannerBackground;
    public final LinearLayout bottomAcceptanceLayout;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView opponentTeamName;
    public final D11TextView opponentScore;
    public final D11TextView selfTeamName;
    public final D11TextView selfScore;
    public final D11TextView acceptanceDescription;
    public final D11TextView bottomCta;
    public final D11TextView bottomMessage;
    public final Toolbar toolbar;
    @Bindable
    protected OneToOneChatVM mViewModel;

    /**
     * Views are passed by position, so the parameter order must stay fixed. Parameter names differ
     * from the fields they fill; for example, toolbarContributionPoints becomes opponentTeamName.
     */
    protected OneToOneChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar actionBar, FrameLayout convAvatarSection, ConstraintLayout drawerLayout,
            ConstraintLayout contentLayout2, LinearLayout bottomLayout2,
            ChatReactionOverlayView reactionOverlay2, D11TextView toolbarContributionPoints,
            D11TextView toolbarStreakNumber, D11TextView learnAbout, D11TextView tvFollow,
            D11TextView tvItemTitle, D11TextView tvLeagueTitle, D11TextView tvOffBuySellText) {
        // The superclass receives the binding component, the root view and the count of locally
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order, not field declaration order: toolbar is the first
        // view argument even though it is declared last.
        this.toolbar = actionBar;
        this.inputBarContainer = convAvatarSection;
        this.h2hBanner = drawerLayout;
        this.h2hBannerBackground = contentLayout2;
        this.bottomAcceptanceLayout = bottomLayout2;
        this.reactionOverlay = reactionOverlay2;
        this.opponentTeamName = toolbarContributionPoints;
        this.opponentScore = toolbarStreakNumber;
        this.selfTeamName = learnAbout;
        this.selfScore = tvFollow;
        this.acceptanceDescription = tvItemTitle;
        this.bottomCta = tvLeagueTitle;
        this.bottomMessage = tvOffBuySellText;
    }
}
