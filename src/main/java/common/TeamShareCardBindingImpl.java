/*
 * Binds a chat team-share card layout to a TeamShareCardVm and an isSelected flag, using one
 * dirty-bit mask that records what must be refreshed. The setters and onFieldChange handlers only
 * set bits under the object lock and request a rebind. executeBindings later takes and clears the
 * mask in one step, reads the view model's eight observable fields plus its plain getters, and
 * writes only the views whose bits are set. Bits 0–7 follow the observable-field registration
 * slots, 0x100 is isSelected, 0x200 is the view model, and 0x400 is a full-refresh bit that every
 * mask in executeBindings includes.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareMatch;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareSquad;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CountDownTimerTextView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o.ChatMessageBindingAdapters;
import o.ImageBindingAdapters;
import o.LayoutChatDynamicTeamCardBinding;
import o.VisibilityBindingAdapters;

public class TeamShareCardBindingImpl extends LayoutChatDynamicTeamCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps five view ids to binding slots 19 through 23 of the 24-slot array that mapBindings
     * fills.
     */
    private static final android.util.SparseIntArray sViewIdsMap = new SparseIntArray();

    static {
        sViewIdsMap.put(2131363689, 19);
        sViewIdsMap.put(2131362189, 20);
        sViewIdsMap.put(2131362388, 21);
        sViewIdsMap.put(com.instabug.all.R.id.divider, 22);
        sViewIdsMap.put(2131363391, 23);
    }

    /**
     * Starts with every bit set, so the binding is dirty until the constructor's invalidateAll
     * narrows the mask to the full-refresh bit 0x400.
     */
    private long mDirtyFlags = -1L;

    private final androidx.cardview.widget.CardView cardSquad;

    private final androidx.cardview.widget.CardView cardTeamSelection;

    private final android.widget.LinearLayout containerLinear;

    private final androidx.constraintlayout.widget.ConstraintLayout layoutFirstStats;

    private final androidx.constraintlayout.widget.ConstraintLayout layoutSecondStats;

    private final android.widget.ImageView placeholderImage;

    private final D11TextView textFirstTeam;

    private final D11TextView textSecondTeam;

    public TeamShareCardBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the inflated view tree and returns 24 view slots, which the private
        // constructor casts to their view types.
        this(component, view, mapBindings(component, view, 24, sIncludes, sViewIdsMap));
    }

    private TeamShareCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 8 is the number of observable-field slots, matching registration ids 0 through 7 in
        // executeBindings; the slot indexes cast here must agree with the layout's view order.
        super(component, view, 8, (ImageView) bindings[5], (ImageView) bindings[10],
                (D11TextView) bindings[12], (D11TextView) bindings[4], (D11TextView) bindings[8], (D11TextView) bindings[14],
                (D11TextView) bindings[15], (D11TextView) bindings[16], (D11TextView) bindings[17], (D11TextView) bindings[3],
                (CountDownTimerTextView) bindings[7]);
        // Tags are only needed to locate the views in mapBindings, so each bound view's tag is
        // reset to null.
        imageFirstFlag.setTag(null);
        imageSecondFlag.setTag(null);
        cardTeamSelection = (androidx.cardview.widget.CardView) bindings[0];
        cardTeamSelection.setTag(null);
        cardSquad = (androidx.cardview.widget.CardView) bindings[1];
        cardSquad.setTag(null);
        layoutFirstStats = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        layoutFirstStats.setTag(null);
        layoutSecondStats = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        layoutSecondStats.setTag(null);
        containerLinear = (LinearLayout) bindings[18];
        containerLinear.setTag(null);
        placeholderImage = (ImageView) bindings[2];
        placeholderImage.setTag(null);
        textFirstTeam = (D11TextView) bindings[6];
        textFirstTeam.setTag(null);
        textSecondTeam = (D11TextView) bindings[9];
        textSecondTeam.setTag(null);
        textSharedPoints.setTag(null);
        textSiteTag.setTag(null);
        textMatchStatus.setTag(null);
        textFirstTeamShort.setTag(null);
        textFirstCount.setTag(null);
        textSecondTeamShort.setTag(null);
        textSecondCount.setTag(null);
        textTourName.setTag(null);
        timerRoundLock.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits 0-7: observable fields, 0x100: isSelected, 0x200: view model.
        synchronized (this) {
            // This assigns rather than ORs: 0x400 is part of every mask in executeBindings, so
            // this one bit alone makes the next pass refresh every view.
            this.mDirtyFlags = 1024;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read uses the same lock that executeBindings holds while it takes and clears the
        // mask.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Ids 39 and 105 are the ones the two setters report through notifyPropertyChanged; any
        // other id returns false, so the caller knows this binding does not declare it.
        switch (variableId) {
            case 39: {
                setIsSelected(((Boolean) variable));
                break;
            }
            case 105: {
                setViewModel(((TeamShareCardVm) variable));
                return handled;
            }
            default: {
                return false;
            }
        }
        return handled;
    }

    @Override
    public void setIsSelected(Boolean isSelected) {
        // The value is stored before the bit is set, so a pass that sees 0x100 also reads the new
        // value; requestRebind then schedules that pass.
        this.mIsSelected = isSelected;
        synchronized (this) {
            this.mDirtyFlags |= 0x100;
        }

        // notifyPropertyChanged tells outside observers of this binding that variable 39 changed,
        // separately from the rebind of this card's own views.
        super.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TeamShareCardVm teamShareCardVm) {
        // Setting 0x200 makes every view-model block in executeBindings run, since each of their
        // masks includes 0x600.
        this.mViewModel = teamShareCardVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x200;
        }

        super.notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // maps to dirty bit 1<<n. Returning true triggers a rebind, while false (an unknown slot
        // or an ignored fieldId) leaves the views as they are.
        switch (localFieldId) {
            case 0: {
                return this.onTimeUntilRoundLockChanged(fieldId);
            }
            case 1: {
                return this.onMatchStatusTextColorChanged(fieldId);
            }
            case 2: {
                return this.onMatchStatusInTextChanged(fieldId);
            }
            case 3: {
                return this.onPreRoundLockChanged(fieldId);
            }
            case 4: {
                return this.onSharedTeamPointsChanged(fieldId);
            }
            case 5: {
                return this.onFirstTeamShortNameChanged(fieldId);
            }
            case 6: {
                return this.onSecondTeamShortNameChanged(fieldId);
            }
            case 7: {
                return this.onSelectedPlayersChanged(fieldId);
            }
            default: {
                return handled;
            }
        }
    }

    private boolean onTimeUntilRoundLockChanged(int fieldId) {
        boolean handled = true;
        // Only fieldId 0, the whole-object change that ObservableField.set reports, marks slot 0
        // (the round-lock date field) dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return handled;
        }
        return false;
    }

    private boolean onMatchStatusTextColorChanged(int fieldId) {
        boolean handled = true;
        // Slot 1, the match status color field, maps to bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            return handled;
        }
        return false;
    }

    private boolean onMatchStatusInTextChanged(int fieldId) {
        boolean handled = true;
        // Slot 2, the match status text field, maps to bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }

            return handled;
        }
        return false;
    }

    private boolean onPreRoundLockChanged(int fieldId) {
        boolean handled = true;
        // Slot 3, the pre-round-lock flag field, maps to bit 0x8, which drives four visibility
        // writes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }

            return handled;
        }
        return false;
    }

    private boolean onSharedTeamPointsChanged(int fieldId) {
        boolean handled = true;
        // Slot 4, the shared points field, maps to bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }

            return handled;
        }
        return false;
    }

    private boolean onFirstTeamShortNameChanged(int fieldId) {
        boolean handled = true;
        // Slot 5, the first short name field, maps to bit 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }

            return handled;
        }
        return false;
    }

    private boolean onSecondTeamShortNameChanged(int fieldId) {
        boolean handled = true;
        // Slot 6, the second short name field, maps to bit 0x40.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }

            return handled;
        }
        return false;
    }

    private boolean onSelectedPlayersChanged(int fieldId) {
        boolean handled = true;
        // Slot 7 is the field that executeBindings registers from getTourName, so bit 0x80
        // refreshes the tour name text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }

            return handled;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the mask in one locked step means a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The variables are read after the lock is released; a setter racing with this pass also
        // sets its bit, so a later pass picks up the newer value.
        Boolean isSelectedValue = this.mIsSelected;
        TeamShareCardVm viewModel = this.mViewModel;
        ObservableField textField;
        ObservableField colorField;
        ObservableField valueField;
        String secondCount = null;
        String secondTeamShortName = null;
        String firstCount = null;
        boolean isNotPreRoundLock = false;
        String tourName = null;
        String matchStatusInText = null;
        Boolean preRoundLock = null;
        String sharedTeamPoints = null;
        int matchStatusTextColor = 0;
        String firstTeamShortName2 = null;
        Date timeUntilRoundLock = null;
        LinkedHashMap<Integer, PreviewPlayerInfo> specialPlayerListMap = null;
        String siteImgSrc = null;
        String siteTag = null;
        Function1<Boolean, Unit> onDynamicCardAttachedListener = null;
        IMessageViewTouchListener iMessageViewTouchListener = null;
        String secondSrc = null;
        String firstSrc2 = null;
        int secondCount1 = 0;
        int firstCount1 = 0;
        Integer matchStatusTextColorInt = null;
        TeamShareCardModel matchModel = null;

        // 0x500 is the isSelected bit or the full-refresh bit; the card color depends on nothing
        // else.
        long selectionFlags = dirtyFlags & 0x500L;
        int cardTeamSelectionColor;
        if (selectionFlags != 0) {
            // safeUnbox turns a null isSelected into false, so an unset flag gets the unselected
            // color.
            boolean isSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelectedValue);
            if (selectionFlags != 0) {
                if (isSelected) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            int colorResId;
            if (isSelected) {
                colorResId = 2131099841;
            } else {
                colorResId = 2131099826;
            }
            // getColorFromResource resolves the chosen color id against the card view's context.
            cardTeamSelectionColor = getColorFromResource(cardTeamSelection, colorResId);
        } else {
            cardTeamSelectionColor = 0;
        }

        // 0x6ff covers the view model bit, the full-refresh bit and all eight field bits but not
        // isSelected, so a selection-only change skips every view model read.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // Each field block runs when its own bit, the view model bit or the full-refresh bit
            // is set. updateRegistration moves this slot's listener onto the current field object,
            // or drops it when the field is null.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    textField = viewModel.getTimeUntilRoundLock();
                } else {
                    textField = null;
                }
                this.updateRegistration(0, textField);
                if (textField != null) {
                    // A missing view model or field leaves the date null, and that null is what
                    // setTimerDate receives.
                    timeUntilRoundLock = (Date) textField.get();
                } else {
                    timeUntilRoundLock = null;
                }
            } else {
                timeUntilRoundLock = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    colorField = viewModel.getMatchStatusTextColor();
                } else {
                    colorField = null;
                }
                this.updateRegistration(1, colorField);
                if (colorField != null) {
                    matchStatusTextColorInt = (Integer) colorField.get();
                }

                // safeUnbox maps a missing color to 0, which as an Android color int is fully
                // transparent.
                matchStatusTextColor = ViewDataBinding.safeUnbox(matchStatusTextColorInt);
            } else {
                matchStatusTextColor = 0;
            }
            // The plain getters are not observable, so these values refresh only when the view
            // model itself changes or on a full refresh.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    iMessageViewTouchListener = viewModel.getViewLongPressListener();
                    specialPlayerListMap = viewModel.getSpecialPlayerListMap();
                    matchModel = viewModel.getTeamShareCardModel();
                    onDynamicCardAttachedListener = viewModel.getOnDynamicCardAttachedListener();
                } else {
                    specialPlayerListMap = null;
                    iMessageViewTouchListener = null;
                    onDynamicCardAttachedListener = null;
                }
                TeamShareCardModel teamShareCardModel = matchModel;
                TeamShareMatch teamShareMatchModel = teamShareCardModel != null ? teamShareCardModel.getMatch() : null;
                List<TeamShareSquad> squadModelList = teamShareMatchModel != null ? teamShareMatchModel.getSquad() : null;
                siteTag = teamShareMatchModel != null ? teamShareMatchModel.getSiteTag() : null;
                siteImgSrc = teamShareMatchModel != null ? teamShareMatchModel.getSiteImgSrc() : null;
                // A non-null squad list must hold at least two entries, because indexes 0 and 1
                // are read without a size check.
                TeamShareSquad secondSquadModel = squadModelList != null ? squadModelList.get(1) : null;
                TeamShareSquad firstSquadModel = squadModelList != null ? squadModelList.get(0) : null;

                // A missing squad leaves its count at 0 and its flag source null; for example, a
                // null first squad yields a firstCount of "0".
                if (secondSquadModel != null){
                    secondSrc = secondSquadModel.getFlagSrc();
                    secondCount1 = secondSquadModel.getSelectedPlayersCount();
                }

                if(firstSquadModel != null){
                    firstCount1 = firstSquadModel.getSelectedPlayersCount();
                    firstSrc2 = firstSquadModel.getFlagSrc();
                }

                secondCount = (String.valueOf(secondCount1));
                firstCount = (String.valueOf(firstCount1));
            }
            else {
                // This branch is reached only on a field-only change; the view-model views are
                // written under the same 0x600 mask, so these nulls never reach a view.
                specialPlayerListMap = null;
                iMessageViewTouchListener = null;
                onDynamicCardAttachedListener = null;
                secondSrc = null;
                firstSrc2 = null;
                secondCount = null;
                firstCount = null;
                siteImgSrc = null;
                siteTag = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    textField = viewModel.getMatchStatusInText();
                } else {
                    textField = null;
                }
                this.updateRegistration(2, textField);
                if (textField != null) {
                    matchStatusInText = ((String) textField.get());
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    valueField = viewModel.isPreRoundLock();
                } else {
                    valueField = null;
                }
                this.updateRegistration(3, valueField);
                if (valueField != null) {
                    preRoundLock = ((Boolean) valueField.get());
                }
                // A null preRoundLock unboxes to false, so isNotPreRoundLock becomes true; a
                // preRoundLock of true gives false.
                isNotPreRoundLock = !ViewDataBinding.safeUnbox(preRoundLock);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    valueField = viewModel.getSharedTeamPoints();
                } else {
                    valueField = null;
                }
                this.updateRegistration(4, valueField);
                if (valueField != null) {
                    sharedTeamPoints = ((String) valueField.get());
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    textField = viewModel.getFirstTeamShortName();
                } else {
                    textField = null;
                }
                this.updateRegistration(5, textField);
                if (textField != null) {
                    firstTeamShortName2 = ((String) textField.get());
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    valueField = viewModel.getSecondTeamShortName();
                } else {
                    valueField = null;
                }
                this.updateRegistration(6, valueField);
                if (valueField != null) {
                    secondTeamShortName = ((String)valueField.get());
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    valueField = viewModel.getTourName();
                } else {
                    valueField = null;
                }
                this.updateRegistration(7, valueField);
                if (valueField != null) {
                    tourName = ((String)valueField.get());
                }
            }
        }
        // Each write below uses the same mask as the block that computed its value, so a value
        // left at its default because its block was skipped is never written.
        if ((dirtyFlags & 0x600L) != 0) {
            // The same default flag drawable is passed for both drawable arguments of each flag
            // image load.
            ImageBindingAdapters.loadImage(imageFirstFlag, firstSrc2, AppCompatResources.getDrawable(imageFirstFlag.getContext(), R.drawable.new_flag_default), AppCompatResources.getDrawable(imageFirstFlag.getContext(), R.drawable.new_flag_default), false, null, null, null);
            ImageBindingAdapters.loadImage(imageSecondFlag, secondSrc, AppCompatResources.getDrawable(imageSecondFlag.getContext(), R.drawable.new_flag_default), AppCompatResources.getDrawable(imageSecondFlag.getContext(), R.drawable.new_flag_default), false, null, null, null);
            ChatMessageBindingAdapters.setLongPressListener(cardTeamSelection, iMessageViewTouchListener);
            ChatMessageBindingAdapters.setViewAttachedCallback(cardSquad, onDynamicCardAttachedListener, null);
            ChatMessageBindingAdapters.setSpecialPlayerList(containerLinear, specialPlayerListMap);
            ImageBindingAdapters.loadImage(placeholderImage, siteImgSrc, AppCompatResources.getDrawable(placeholderImage.getContext(), R.drawable.ic_team_preview_place_holder), AppCompatResources.getDrawable(placeholderImage.getContext(), R.drawable.ic_team_preview_place_holder));
            TextViewBindingAdapter.setText(textSiteTag, siteTag);
            TextViewBindingAdapter.setText(textFirstCount, firstCount);
            TextViewBindingAdapter.setText(textSecondCount, secondCount);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.cardTeamSelection.setCardBackgroundColor(cardTeamSelectionColor);
        }
        // The first stats row and the status text get the negated flag, while the second stats row
        // and the timer get preRoundLock itself, so the two groups swap when the flag flips. With
        // preRoundLock true, the first group gets false and the second gets true.
        if ((dirtyFlags & 0x608L) != 0) {
            VisibilityBindingAdapters.setVisible(layoutFirstStats, Boolean.valueOf(isNotPreRoundLock));
            VisibilityBindingAdapters.setVisible(layoutSecondStats, preRoundLock);
            VisibilityBindingAdapters.setVisible(textMatchStatus, Boolean.valueOf(isNotPreRoundLock));
            VisibilityBindingAdapters.setVisible(timerRoundLock, preRoundLock);
        }
        // Each short name feeds two text views, the team label and the short-name label.
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(textFirstTeam, firstTeamShortName2);
            TextViewBindingAdapter.setText(textFirstTeamShort, firstTeamShortName2);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(textSecondTeam, secondTeamShortName);
            TextViewBindingAdapter.setText(textSecondTeamShort, secondTeamShortName);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(textSharedPoints, sharedTeamPoints);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.textMatchStatus.setTextColor(matchStatusTextColor);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(textMatchStatus, matchStatusInText);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(textTourName, tourName);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // setTimerDate gets the round-lock date, which is null when the view model or its
            // field is missing.
            ChatMessageBindingAdapters.setTimerDate(timerRoundLock, timeUntilRoundLock, false, null);
        }
    }
}
