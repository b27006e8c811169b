/*
 * Receives chat window events: reaction overlay dismissal or choice, retry taps and
 * scroll-to-bottom taps.
 */
package com.app.dream11.chat.viewmodels;

import o.ReactionEvent2;

public interface IChatWindowHandler {

    void onReactionOverlayDismissed(boolean dismissed);

    void onReactionSelected(ReactionEvent2 reactionClicked);

    void onRetryClick();

    void onScrollBottomButtonClick();
}
