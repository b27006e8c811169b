// Stand-in for the Sendbird chat SDK (not served): pages through the connected user's group channels,
// most recent activity first.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelListQuery {
    public interface GroupChannelListQueryResultHandler { void onResult(List<GroupChannel> list, SendBirdException e); }

    public enum MemberStateFilter { ALL, JOINED, INVITED }

    private final User owner;
    private int limit = 20;
    private int offset;
    private boolean hasNext = true;
    private boolean includeEmpty = true;
    private MemberStateFilter memberStateFilter = MemberStateFilter.ALL;
    private List<String> customTypes;

    GroupChannelListQuery(User owner) {
        this.owner = owner;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public void setMemberStateFilter(MemberStateFilter filter) {
        this.memberStateFilter = filter;
    }

    public void setCustomTypesFilter(List<String> customTypes) {
        this.customTypes = customTypes;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void next(GroupChannelListQueryResultHandler handler) {
        // A query made before connecting lists the channels of whoever is connected when it runs.
        User owner = this.owner != null ? this.owner : SendBird.getCurrentUser();
        if (owner == null) {
            handler.onResult(null, GroupChannel.notConnected());
            return;
        }
        List<GroupChannel> mine = new ArrayList<>();
        synchronized (SendBird.class) {
            for (GroupChannel channel : SendBird.channels.values()) {
                Member member = channel.findMember(owner.userId);
                if (member == null) continue;
                if (memberStateFilter == MemberStateFilter.JOINED && member.memberState != Member.MemberState.JOINED) continue;
                if (memberStateFilter == MemberStateFilter.INVITED && member.memberState != Member.MemberState.INVITED) continue;
                if (!includeEmpty && channel.getLastMessage() == null) continue;
                if (customTypes != null && !customTypes.contains(channel.customType)) continue;
                mine.add(channel);
            }
        }
        mine.sort((a, b) -> Long.compare(activity(b), activity(a)));
        int from = Math.min(offset, mine.size());
        int to = Math.min(from + limit, mine.size());
        offset = to;
        hasNext = to < mine.size();
        handler.onResult(new ArrayList<>(mine.subList(from, to)), null);
    }

    private static long activity(GroupChannel channel) {
        BaseMessage last = channel.getLastMessage();
        return last == null ? channel.createdAt : last.createdAt;
    }
}
