/*
 * Presents a chat group channel as a one-to-one conversation by picking one "opponent" member and
 * deriving the channel's display name and picture from that member. The opponent is resolved in
 * the constructor and again each time refresh() emits, so it follows changes in channel
 * membership. The current user's own state is read straight from the channel. Opponent-based
 * queries fall back to false or an empty string when no opponent was found.
 */
package com.app.dream11.chat.sendbird;

import com.app.dream11.chat.ChatFeatureContantsKt;
import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;

import common.Checks;
import io.reactivex.Observable;

public final class Dream11OneToOneChatChannel extends BaseChatChannel implements IOneToOneChatChannel {
	/**
	 * Null when the channel has fewer than two members; overwritten on every refresh, so callers
	 * should not cache it across refreshes.
	 */
	private IGroupUser opponentUser;

	public Dream11OneToOneChatChannel(GroupChannel groupChatChannel, ISendbirdDataExtractor dataExtractor) {
		super(groupChatChannel, dataExtractor);
		Checks.checkParameter(groupChatChannel, "groupChatChannel");
		Checks.checkParameter(dataExtractor, "dataExtractor");
		// Resolved once here so getOpponent and the name and URL getters work right after
		// construction.
		initializeOpponent();
	}

	@Override
	public IGroupUser getOpponent() {
		return opponentUser;
	}

	@Override
	public boolean amInInvitedState() {
		return getGroupChannel().getMyMemberState() == Member.MemberState.INVITED;
	}

	@Override
	public boolean amInJoinedState() {
		return getGroupChannel().getMyMemberState() == Member.MemberState.JOINED;
	}

	@Override
	public boolean isOpponentInInvitedState() {
		IGroupUser opponentUser = this.opponentUser;
		// No opponent means the opponent is reported as not invited rather than failing.
		return opponentUser != null ? opponentUser.isMemberInvited() : false;
	}

	@Override
	public boolean isOpponentInJoinedState() {
		IGroupUser opponentUser = this.opponentUser;
		return opponentUser != null ? opponentUser.getHasMemberJoined() : false;
	}

	@Override
	public boolean isDM() {
		return ChatFeatureContantsKt.isOneOnOneChat(getGroupChannel());
	}

	// The opponent is the first of the first two members who is not the current user
	private final void initializeOpponent() {
		IGroupUser groupUser;
		// With fewer than two members there is no opponent, so the opponent state checks return
		// false and the name and URL getters return "".
		if (getGroupChannel().getMembers().size() >= 2) {
			ISendbirdDataExtractor dataExtractor = getDataExtractor();
			Object member = getGroupChannel().getMembers().get(0);
			Checks.checkExpression(member, "groupChannel.members[0]");
			groupUser = dataExtractor.getGroupUser((Member)member);
			// Only member 0 is tested: for members [me, alice] alice is chosen, and for [bob, me]
			// bob is kept without looking at index 1.
			if (groupUser.isCurrentUser()) {
				dataExtractor = getDataExtractor();
				member = getGroupChannel().getMembers().get(1);
				Checks.checkExpression(member, "groupChannel.members[1]");
				groupUser = dataExtractor.getGroupUser((Member)member);
			}
		} else {
			groupUser = null;
		}
		opponentUser = groupUser;
	}

	@Override
	public String getChannelName() {
		IGroupUser opponent = getOpponent();
		String teamName = null;
		if (opponent != null) {
			teamName = opponent.getTeamName();
		}
		// For example, an opponent with a null team name, or no opponent at all, yields "" and
		// never null.
		return (teamName != null ? teamName : "");
	}

	@Override
	public String getChannelProfileUrl() {
		IGroupUser opponent = getOpponent();
		String profilePicUrl = null;
		if (opponent != null) {
			profilePicUrl = opponent.getProfilePicUrl();
		}
		return (profilePicUrl != null ? profilePicUrl : "");
	}

	@Override
	public boolean isGhostChannel() {
		return ChatFeatureContantsKt.isOnOnOneGhostChannel(getGroupChannel());
	}

	private final void reinitializeData() {
		initializeOpponent();
	}

	@Override
	public Observable<Boolean> refresh() {
		// The opponent is re-derived only after refreshChannel emits, so it reflects the reloaded
		// member list; the emitted Boolean passes through unchanged.
		Observable<Boolean> single = refreshChannel().map(it -> {
			Checks.checkParameter(this, "this$0");
			Checks.checkParameter(it, "it");
			reinitializeData();
			return it;
		});
		Checks.checkExpression(single, "refreshChannel().map {\n \u2026\n            it\n        }");
		return single;
	}

	@Override
	public boolean isUserOperator() {
		return false;
	}
}
