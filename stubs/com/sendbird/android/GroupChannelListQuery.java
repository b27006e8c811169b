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
    // The cursor: the last channel handed out, by its place in the order (activity, then url). The
    // next page starts after it, so a channel that moved up between pages is not listed twice.
    private long lastActivity = Long.MAX_VALUE;
    private String lastUrl = "";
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
        mine.sort((a, b) -> activity(a) != activity(b) ? Long.compare(activity(b), activity(a)) : a.url.compareTo(b.url));
        int from = 0;
        while (from < mine.size() && !afterCursor(mine.get(from))) from++;
        int to = Math.min(from + limit, mine.size());
        if (to > from) {
            lastActivity = activity(mine.get(to - 1));
            lastUrl = mine.get(to - 1).url;
        }
        hasNext = to < mine.size();
        handler.onResult(new ArrayList<>(mine.subList(from, to)), null);
    }

    private boolean afterCursor(GroupChannel channel) {
        long activity = activity(channel);
        return activity < lastActivity || (activity == lastActivity && channel.url.compareTo(lastUrl) > 0);
    }

    private static long activity(GroupChannel channel) {
        BaseMessage last = channel.getLastMessage();
        return last == null ? channel.createdAt : last.createdAt;
    }
}
