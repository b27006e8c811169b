/*
 * A one-to-one channel: the other member, whether each side is invited or has joined, and two
 * channel flags.
 */
package com.app.dream11.chat.interfaces;

public interface IOneToOneChatChannel extends IChatChannel {
    IGroupUser getOpponent();

    boolean amInInvitedState();

    boolean amInJoinedState();

    boolean isOpponentInInvitedState();

    boolean isOpponentInJoinedState();

    boolean isDM();

    boolean isGhostChannel();
}
