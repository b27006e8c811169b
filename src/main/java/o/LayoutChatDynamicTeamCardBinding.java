/*
 * Declares the card's views as final fields fixed at construction, plus two bindable variables
 * that the abstract setters expose to the implementing binding. ViewDataBinding receives the
 * component, root and local field count, while the subclass supplies the views and the setter
 * logic.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Base binding of layout_chat_dynamic_team_card (common.TeamShareCardBindingImpl binds it): the
 * shared team's match (tour name, the two teams' short names, flags and counts, match status and
 * round-lock timer, site tag, shared points) from its TeamShareCardVm; isSelected picks the card's
 * colour. The rows set both variables.
 */
public abstract class LayoutChatDynamicTeamCardBinding extends ViewDataBinding {
    /**
     * Every view field is final, so callers may keep a reference for as long as the binding lives.
     */
    public final ImageView imageFirstFlag;
    public final ImageView imageSecondFlag;
    public final D11TextView textFirstCount;
    public final D11TextView textFirstTeamShort;
    public final D11TextView textMatchStatus;
    public final D11TextView textSecondCount;
    public final D11TextView textSecondTeamShort;
    public final D11TextView textSharedPoints;
    public final D11TextView textSiteTag;
    public final D11TextView textTourName;
    public final CountDownTimerTextView timerRoundLock;
    /**
     * mIsSelected is a boxed Boolean, so it holds null until setIsSelected is first called.
     */
    @Bindable
    protected Boolean mIsSelected;
    @Bindable
    protected TeamShareCardVm mViewModel;

    /**
     * The view arguments are matched to fields by position, not by type, so swapping two
     * D11TextView arguments would bind the wrong views without any error.
     */
    protected LayoutChatDynamicTeamCardBinding(Object component, View root, int localFieldCount, ImageView imageFirstFlag,
            ImageView imageSecondFlag, D11TextView textFirstCount, D11TextView textFirstTeamShort, D11TextView textMatchStatus,
            D11TextView textSecondCount, D11TextView textSecondTeamShort, D11TextView textSharedPoints, D11TextView textSiteTag,
            D11TextView textTourName, CountDownTimerTextView timerRoundLock) {
        super(component, root, localFieldCount);
        this.imageFirstFlag = imageFirstFlag;
        this.imageSecondFlag = imageSecondFlag;
        this.textFirstCount = textFirstCount;
        this.textFirstTeamShort = textFirstTeamShort;
        this.textMatchStatus = textMatchStatus;
        this.textSecondCount = textSecondCount;
        this.textSecondTeamShort = textSecondTeamShort;
        this.textSharedPoints = textSharedPoints;
        this.textSiteTag = textSiteTag;
        this.textTourName = textTourName;
        this.timerRoundLock = timerRoundLock;
    }

    /**
     * Both setters are abstract here, and nothing in this class writes the bindable fields above.
     */
    public abstract void setIsSelected(Boolean isSelected);

    public abstract void setViewModel(TeamShareCardVm viewModel);
}
