/*
 * Turns a single head-to-head model into the flags and values a chat list band binds to. setData
 * is the only input. Every other Rx field is derived from data through a map or combineLatest and
 * begins with a placeholder value. Each accepted update also raises shouldShowAnimation, and
 * animListener lowers it again when the animation finishes.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.ui.databinding.RxObservableField;
import com.app.dream11Pro.R;

import o.AnimationEndListener;
import io.reactivex.functions.BiFunction;
import common.Checks;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ChatListH2HBandVM extends BaseObservable {
    private final int boldFont;
    private final int mediumFont;
    private final int regularFont;
    private final RxObservableField<ChatH2HModel> data;
    private final RxObservableField<String> opponentTeamName;
    private final RxObservableField<Integer> opponentScore;
    private final RxObservableField<Integer> selfScore;
    private final RxObservableField<Boolean> shouldShowH2HBand;
    private final RxObservableField<Boolean> shouldShowH2HEmptyBand;
    private final RxObservableField<Boolean> isOpponentWinning;
    private final RxObservableField<Boolean> isSelfWinning;
    private final int fadeInAnimation;
    private final ObservableBoolean shouldShowAnimation;
    private final AnimationEndListener animListener;

    public ChatListH2HBandVM() {
        this.boldFont = R.font.d11_font_normal__700;
        this.mediumFont = R.font.d11_font_normal__500;
        this.regularFont = R.font.d11_font_normal__400;
        this.data = new RxObservableField(null, 1, null);
        // Before any model arrives, the team name reads as an empty string.
        this.opponentTeamName = new RxObservableField(this.data.asObservable().map((Function<ChatH2HModel, String>) it -> it.getTeamName())
                .startWith(""), null, 2, null);
        // A score of -1 stands in until data arrives. It matches neither band condition below, so
        // neither band shows at first.
        this.opponentScore = new RxObservableField(this.data.asObservable().map((Function<ChatH2HModel, Integer>) it -> it.getOpponentScore())
                .startWith(Integer.valueOf(-1)), null, 2, null);
        this.selfScore = new RxObservableField(this.data.asObservable().map((Function<ChatH2HModel, Integer>) it -> it.getSelfScore())
                .startWith(Integer.valueOf(-1)), null, 2, null);
        // Both inputs start with a value, so combineLatest emits at once with (-1, -1), which
        // gives false. As an example, opponent 0 and self 2 gives true because either score only
        // has to be positive.
        this.shouldShowH2HBand = new RxObservableField(Observable.combineLatest(this.opponentScore.asObservable(), this.selfScore.asObservable(),
                (BiFunction<Integer, Integer, Boolean>) (opponent, self) -> opponent.intValue() > 0 || self.intValue() > 0), null, 2, null);
        // True only when both scores are exactly 0, which makes it exclusive with the filled band.
        // A mix such as 0 and -1 leaves both bands false.
        this.shouldShowH2HEmptyBand = new RxObservableField(Observable.combineLatest(this.opponentScore.asObservable(), this.selfScore.asObservable(),
                (BiFunction<Integer, Integer, Boolean>) (opponent, self) -> opponent.intValue() == 0 && self.intValue() == 0).startWith(Boolean.valueOf(false)), null, 2, null);
        // The comparison is strict, so a tie such as 3–3 leaves both winning flags false.
        this.isOpponentWinning = new RxObservableField(this.data.asObservable().map((Function<ChatH2HModel, Boolean>) it -> it.getOpponentScore() > it.getSelfScore())
                .startWith(Boolean.valueOf(false)), null, 2, null);
        this.isSelfWinning = new RxObservableField(this.data.asObservable().map((Function<ChatH2HModel, Boolean>) it -> it.getSelfScore() > it.getOpponentScore())
                .startWith(Boolean.valueOf(false)), null, 2, null);
        // fade-in animation resource
        this.fadeInAnimation = 2130772006;
        this.shouldShowAnimation = new ObservableBoolean(false);
        this.animListener = new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                // Resetting to false lets the next accepted setData flip the flag back to true.
                // ObservableBoolean notifies only when the value changes, so without this reset a
                // flag that stayed true would not trigger the animation again.
                ChatListH2HBandVM.this.getShouldShowAnimation().set(false);
            }
        };
    }

    public final int getBoldFont() {
        return this.boldFont;
    }

    public final int getMediumFont() {
        return this.mediumFont;
    }

    public final int getRegularFont() {
        return this.regularFont;
    }

    public final RxObservableField<ChatH2HModel> getData() {
        return this.data;
    }

    public final void setData(ChatH2HModel dmData) {
        Checks.checkParameter(dmData, "dmData");
        // An update is dropped when both scores match the current model, even if the team name
        // differs. This stops the animation from replaying for an unchanged score. For example,
        // holding 2–1 and receiving 2–1 returns here and keeps the old model.
        if (this.data.get() != null) {
            ChatH2HModel currentModel = (ChatH2HModel) this.data.get();
            if (currentModel != null && currentModel.getOpponentScore() == dmData.getOpponentScore()) {
                ChatH2HModel latestModel = (ChatH2HModel) this.data.get();
                if (latestModel != null && latestModel.getSelfScore() == dmData.getSelfScore()) {
                    return;
                }
            }
        }
        this.data.set(dmData);
        // Each accepted model raises the flag that starts the fade-in.
        this.shouldShowAnimation.set(true);
    }

    public final RxObservableField<String> getOpponentTeamName() {
        return this.opponentTeamName;
    }

    public final RxObservableField<Integer> getOpponentScore() {
        return this.opponentScore;
    }

    public final RxObservableField<Integer> getSelfScore() {
        return this.selfScore;
    }

    public final RxObservableField<Boolean> getShouldShowH2HBand() {
        return this.shouldShowH2HBand;
    }

    public final RxObservableField<Boolean> getShouldShowH2HEmptyBand() {
        return this.shouldShowH2HEmptyBand;
    }

    public final RxObservableField<Boolean> isOpponentWinning() {
        return this.isOpponentWinning;
    }

    public final RxObservableField<Boolean> isSelfWinning() {
        return this.isSelfWinning;
    }

    public final int getFadeInAnimation() {
        return this.fadeInAnimation;
    }

    public final ObservableBoolean getShouldShowAnimation() {
        return this.shouldShowAnimation;
    }

    public final AnimationEndListener getAnimListener() {
        return this.animListener;
    }
}
