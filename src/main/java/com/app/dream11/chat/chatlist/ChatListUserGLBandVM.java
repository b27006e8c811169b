/*
 * Holds the view state for a chat-list band that shows a rank and tour name, all driven by one
 * observable model field. Each display field (active flag, empty-band flag, tour name, rank text,
 * rank change) is built by mapping that field's observable, so callers only push a new model
 * through setData(ChatListGLModel). That method drops updates whose rank and rank change match the
 * current model. An accepted update raises the animation flag, and the animation-end listener
 * lowers it again.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11.ui.databinding.RxObservableField;

import o.AnimationEndListener;
import o.Checks;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import o.Mapper;

public final class ChatListUserGLBandVM extends BaseObservable {
  private RxObservableField<ChatListGLModel> data;
  private final RxObservableField<Boolean> isActiveGl;
  private final RxObservableField<Boolean> shouldShowGLEmptyBand;
  private final RxObservableField<String> tourName;
  private final RxObservableField<String> rank;
  private final RxObservableField<RankChange> rankChange;
  private final int fadeInAnimation;
  private final ObservableBoolean shouldShowAnimation;
  private final AnimationEndListener animListener;
  
  public ChatListUserGLBandVM() {
    data = new RxObservableField(null, 1, null);
    // The two flags are complements: a model with a rank makes isActiveGl true, and one without a
    // rank makes the empty band true. Both start as false, so neither shows before the first model
    // arrives.
    isActiveGl = new RxObservableField((Observable)data.asObservable().map((Function<ChatListGLModel, Boolean>)it -> it.getRank() != null).startWith(false), null, 2, null);
    shouldShowGLEmptyBand = new RxObservableField((Observable)data.asObservable().map((Function<ChatListGLModel, Boolean>)it -> it.getRank() == null).startWith(false), null, 2, null);
    tourName = new RxObservableField((Observable)data.asObservable().map((Function<ChatListGLModel, String>)it -> it.getTourName()), null, 2, null);
    // The rank becomes its decimal text, so 42 gives "42". A null rank gives an empty string
    // rather than "null".
    rank = new RxObservableField((Observable)data.asObservable().map((Function<ChatListGLModel, String>)it -> {
          Integer value = it.getRank();
          return (value == null) ? "" : String.valueOf(value.intValue());
        }), null, 2, null);
    rankChange = new RxObservableField((Observable)data.asObservable().map((Function<ChatListGLModel, RankChange>)it -> it.getRankChange()), null, 2, null);
    fadeInAnimation = 2130772006;
    // Each accepted setData sets this to true, and the listener below resets it to false when the
    // animation ends, so the next change can animate again.
    shouldShowAnimation = new ObservableBoolean(false);
    animListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd() {
          ChatListUserGLBandVM.this.getShouldShowAnimation().set(false);
        }
      };
  }
  
  public final RxObservableField<ChatListGLModel> getData() {
    return data;
  }
  
  /**
   * This replaces the field object itself, but the derived fields were mapped from the field that
   * existed at construction, so they keep following that first field.
   */
  public final void setData(RxObservableField<ChatListGLModel> data) {
    Checks.checkNotNullParameter(data, "<set-?>");
    this.data = data;
  }
  
  /**
   * The model is compared only when one is already stored, so the first model passed in is always
   * stored and animated.
   */
  public final void setData(ChatListGLModel groupData) {
    Checks.checkNotNullParameter(groupData, "groupData");
    // Skip the update and its animation when rank and rank change are unchanged
    if (data.get() != null) {
      ChatListGLModel currentModel = (ChatListGLModel)data.get();
      Integer currentRank = (currentModel == null) ? null : currentModel.getRank();
      // Rank change is compared by its raw value, and a null matches only null. For example,
      // current rank 5 with raw value "UP" and new rank 5 with "UP" returns early, leaving both
      // the data and the animation flag untouched.
      if (Checks.areEqual(currentRank, groupData.getRank())) {
        String currentRankChange;
        ChatListGLModel chatListGLModel = (ChatListGLModel)data.get();
        if (chatListGLModel == null) {
          currentRankChange = null;
        } else {
          RankChange rankChange = chatListGLModel.getRankChange();
          if (rankChange == null) {
            currentRankChange = null;
          } else {
            currentRankChange = rankChange.getRawValue();
          } 
        } 
        RankChange newRankChange = groupData.getRankChange();
        if (Checks.areEqual(currentRankChange, (newRankChange == null) ? null : newRankChange.getRawValue()))
          return; 
      } 
    } 
    // The model is stored before the flag is raised, so the flag rises only for an update that
    // passed the comparison above.
    data.set(groupData);
    shouldShowAnimation.set(true);
  }
  
  public final RxObservableField<Boolean> isActiveGl() {
    return isActiveGl;
  }
  
  public final RxObservableField<Boolean> getShouldShowGLEmptyBand() {
    return shouldShowGLEmptyBand;
  }
  
  public final RxObservableField<String> getTourName() {
    return tourName;
  }
  
  public final RxObservableField<String> getRank() {
    return rank;
  }
  
  public final RxObservableField<RankChange> getRankChange() {
    return rankChange;
  }
  
  public final int getFadeInAnimation() {
    return fadeInAnimation;
  }
  
  public final ObservableBoolean getShouldShowAnimation() {
    return shouldShowAnimation;
  }
  
  public final AnimationEndListener getAnimListener() {
    return animListener;
  }
}
