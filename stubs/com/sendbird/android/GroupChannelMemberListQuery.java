// Stand-in for the Sendbird chat SDK (not served): pages through one channel's members.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelMemberListQuery {
    public interface GroupChannelMemberListQueryResultHandler { void onResult(List<Member> list, SendBirdException e); }

    private final GroupChannel channel;
    private int limit = 20;
    private int offset;
    private boolean hasNext = true;

    GroupChannelMemberListQuery(GroupChannel channel) {
        this.channel = channel;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void next(GroupChannelMemberListQueryResultHandler handler) {
        if (SendBird.getCurrentUser() == null) {
            handler.onResult(null, GroupChannel.notConnected());
            return;
        }
        List<Member> members = channel.getMembers();
        int from = Math.min(offset, members.size());
        int to = Math.min(from + limit, members.size());
        offset = to;
        hasNext = to < members.size();
        handler.onResult(new ArrayList<>(members.subList(from, to)), null);
    }
}
