/*
 * Callbacks from a reaction overlay: dismissal with a flag, and a chosen reaction.
 */
package com.app.dream11.chat.reaction;

import o.ReactionEvent2;

public interface IChatReactionOverlayListener {
    void onOverlayDismissed(boolean state);

    void userReacted(ReactionEvent2 reactionEvent2);
}
