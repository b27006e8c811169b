/*
 * Holds a direct reference to each view of the chat contest card layout, so callers reach views
 * without looking them up, plus the view model that the layout's binding expressions read. A
 * concrete subclass passes every view into the constructor, which stores each one once in a final
 * field. The view model is written only through the abstract setViewModel, which that subclass
 * implements. The three shell loaders are nested bindings of one shared loader layout, not plain
 * views.
 */
package common;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

import o.LayoutDynamicContestCardShellLoaderBinding;

/**
 * Base binding of layout_chat_dynamic_contest_card, a contest card shared in chat: its views, its
 * three loading shells and its bindable DynamicChatContestCardVM.
 */
public abstract class DynamicChatContestCardBinding extends ViewDataBinding {
    public final ImageView ivCardBackground;
    public final ImageView ivTeam1Flag;
    public final ImageView ivTeam2Flag;
    public final ImageView ivJoinDivider;
    /**
     * A nested include binding rather than a view, so its own views are reached through it;
     * shellLoader28 and shellLoader27 have this same type.
     */
    public final LayoutDynamicContestCardShellLoaderBinding shellLoader29;
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutJoined;
    public final ConstraintLayout layoutNotJoined;
    public final LayoutDynamicContestCardShellLoaderBinding shellLoader28;
    public final LayoutDynamicContestCardShellLoaderBinding shellLoader27;
    public final D11TextView tvCentreText;
    public final D11TextView tvContestName;
    /**
     * The only field of the countdown timer type; every other text field is a plain D11TextView.
     */
    public final CountDownTimerTextView roundLockTimer;
    public final D11TextView tvEndValue;
    public final D11TextView tvContestEntry;
    /**
     * Typed as a D11TextView although its name reads like a layout, so it cannot be used as a
     * ViewGroup the way the ConstraintLayout fields can.
     */
    public final D11TextView layoutHighestRank;
    public final D11TextView joinButton;
    public final D11TextView tvLabelCentreView;
    public final D11TextView tvLabelEndView;
    public final D11TextView tvMatchStatus;
    public final D11TextView tvPrizePoolLabel;
    public final D11TextView tvPrizePool;
    public final D11TextView tvSlug;
    public final D11TextView tvTourName;
    public final D11TextView tvWinningRank;
    public final D11TextView tvWinningAmount;
    public final ConstraintLayout layoutWinning;
    @Bindable
    protected DynamicChatContestCardVM viewModel;

    /**
     * Parameters come in the same order as the field declarations; bindingComponent, root and
     * localFieldCount go unchanged to ViewDataBinding, and each remaining argument is stored in
     * the matching field.
     */
    protected DynamicChatContestCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivCardBackground, ImageView ivTeam1Flag, ImageView ivTeam2Flag, ImageView ivJoinDivider, LayoutDynamicContestCardShellLoaderBinding shellLoader29, ConstraintLayout layoutTop, ConstraintLayout layoutJoined, ConstraintLayout layoutNotJoined, LayoutDynamicContestCardShellLoaderBinding shellLoader28, LayoutDynamicContestCardShellLoaderBinding shellLoader27, D11TextView tvCentreText, D11TextView tvContestName, CountDownTimerTextView roundLockTimer, D11TextView tvEndValue, D11TextView tvContestEntry, D11TextView layoutHighestRank, D11TextView joinButton, D11TextView tvLabelCentreView, D11TextView tvLabelEndView, D11TextView tvMatchStatus, D11TextView tvPrizePoolLabel, D11TextView tvPrizePool, D11TextView tvSlug, D11TextView tvTourName, D11TextView tvWinningRank, D11TextView tvWinningAmount, ConstraintLayout layoutWinning) {
        super(bindingComponent, root, localFieldCount);
        this.ivCardBackground = ivCardBackground;
        this.ivTeam1Flag = ivTeam1Flag;
        this.ivTeam2Flag = ivTeam2Flag;
        this.ivJoinDivider = ivJoinDivider;
        this.shellLoader29 = shellLoader29;
        this.layoutTop = layoutTop;
        this.layoutJoined = layoutJoined;
        this.layoutNotJoined = layoutNotJoined;
        this.shellLoader28 = shellLoader28;
        this.shellLoader27 = shellLoader27;
        this.tvCentreText = tvCentreText;
        this.tvContestName = tvContestName;
        this.roundLockTimer = roundLockTimer;
        this.tvEndValue = tvEndValue;
        this.tvContestEntry = tvContestEntry;
        this.layoutHighestRank = layoutHighestRank;
        this.joinButton = joinButton;
        this.tvLabelCentreView = tvLabelCentreView;
        this.tvLabelEndView = tvLabelEndView;
        this.tvMatchStatus = tvMatchStatus;
        this.tvPrizePoolLabel = tvPrizePoolLabel;
        this.tvPrizePool = tvPrizePool;
        this.tvSlug = tvSlug;
        this.tvTourName = tvTourName;
        this.tvWinningRank = tvWinningRank;
        this.tvWinningAmount = tvWinningAmount;
        this.layoutWinning = layoutWinning;
    }

    /**
     * Callers set the card's view model here, since the field itself is protected; the concrete
     * binding supplies the body.
     */
    public abstract void setViewModel(DynamicChatContestCardVM viewModel);
}
