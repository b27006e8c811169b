// Stand-in for the Sendbird chat SDK (not served): a group channel of the in-memory service. One
// object per channel URL holds the members and messages; "my" values are those of the connected user.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GroupChannel extends BaseChannel {
    public enum PushTriggerOption { ALL, OFF, MENTION_ONLY, DEFAULT }

    public interface GroupChannelCreateHandler { void onResult(GroupChannel channel, SendBirdException e); }

    public interface GroupChannelGetHandler { void onResult(GroupChannel channel, SendBirdException e); }

    public interface GroupChannelUpdateHandler { void onResult(GroupChannel channel, SendBirdException e); }

    public interface GetMessagesHandler { void onResult(List<BaseMessage> messages, SendBirdException e); }

    private final boolean distinct;
    final List<Member> members = new ArrayList<>();
    final List<BaseMessage> messages = new ArrayList<>();
    private final Map<String, Long> lastRead = new HashMap<>();
    private final Map<String, PushTriggerOption> pushOptions = new HashMap<>();
    private final Set<String> typing = new HashSet<>();
    private final Set<String> banned = new HashSet<>();

    GroupChannel(String url, String name, String coverUrl, String data, String customType, boolean distinct) {
        super(url, name, coverUrl, data, customType);
        this.distinct = distinct;
    }

    public static void createChannelWithUserIds(List<String> userIds, boolean isDistinct, String name, String coverUrl,
                                                String data, String customType, GroupChannelCreateHandler handler) {
        User me = SendBird.getCurrentUser();
        if (me == null) {
            handler.onResult(null, notConnected());
            return;
        }
        Set<String> ids = new HashSet<>(userIds);
        ids.add(me.userId);
        GroupChannel channel;
        synchronized (SendBird.class) {
            if (isDistinct) {
                for (GroupChannel existing : SendBird.channels.values()) {
                    if (existing.distinct && existing.memberIds().equals(ids) && existing.customType.equals(customType == null ? "" : customType)) {
                        handler.onResult(existing, null);
                        return;
                    }
                }
            }
            channel = new GroupChannel("sendbird_group_channel_" + UUID.randomUUID().toString().replace("-", ""), name, coverUrl, data, customType, isDistinct);
            Member creator = new Member(me, Member.MemberState.JOINED);
            creator.role = Member.Role.OPERATOR;
            channel.members.add(creator);
            for (String id : userIds) {
                if (!id.equals(me.userId)) channel.members.add(new Member(SendBird.userFor(id), Member.MemberState.JOINED));
            }
            SendBird.channels.put(channel.url, channel);
        }
        handler.onResult(channel, null);
    }

    public static void getChannel(String channelUrl, GroupChannelGetHandler handler) {
        GroupChannel channel;
        synchronized (SendBird.class) {
            channel = SendBird.channels.get(channelUrl);
        }
        if (SendBird.getCurrentUser() == null) handler.onResult(null, notConnected());
        else if (channel == null) handler.onResult(null, new SendBirdException("Channel not found.", 400201));
        else handler.onResult(channel, null);
    }

    public void updateChannel(String name, String coverUrl, String data, GroupChannelUpdateHandler handler) {
        if (getMyRole() != Member.Role.OPERATOR) {
            handler.onResult(null, new SendBirdException("Not an operator of the channel.", 400108));
            return;
        }
        synchronized (SendBird.class) {
            if (name != null) this.name = name;
            if (coverUrl != null) this.coverUrl = coverUrl;
            if (data != null) this.data = data;
        }
        handler.onResult(this, null);
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery(SendBird.getCurrentUser());
    }

    static SendBirdException notConnected() {
        return new SendBirdException("Connection should be made first.", 800101);
    }

    Set<String> memberIds() {
        Set<String> ids = new HashSet<>();
        for (Member m : members) ids.add(m.userId);
        return ids;
    }

    synchronized Member findMember(String userId) {
        for (Member m : members) {
            if (m.userId.equals(userId)) return m;
        }
        return null;
    }

    private Member me() {
        User user = SendBird.getCurrentUser();
        return user == null ? null : findMember(user.userId);
    }

    public boolean isDistinct() {
        return distinct;
    }

    public synchronized List<Member> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    public synchronized int getJoinedMemberCount() {
        int count = 0;
        for (Member m : members) {
            if (m.memberState == Member.MemberState.JOINED) count++;
        }
        return count;
    }

    public Member.Role getMyRole() {
        Member me = me();
        return me == null ? Member.Role.NONE : me.role;
    }

    public Member.MemberState getMyMemberState() {
        Member me = me();
        return me == null ? Member.MemberState.NONE : me.memberState;
    }

    public boolean isMyMuted() {
        Member me = me();
        if (me == null || me.mutedUntil == -1) return false;
        return me.mutedUntil == 0 || me.mutedUntil > System.currentTimeMillis();
    }

    /** End of the current user's mute in millis, 0 for no end, -1 when not muted. */
    public long getMyMuteEndsAt() {
        return isMyMuted() ? me().mutedUntil : -1;
    }

    public synchronized int getUnreadMessageCount() {
        User user = SendBird.getCurrentUser();
        if (user == null) return 0;
        // as the user whose handler is being told sees it, as with the typing members
        String me = SendBird.viewer.get() != null ? SendBird.viewer.get() : user.userId;
        Long read = lastRead.get(me);
        int count = 0;
        for (BaseMessage message : messages) {
            boolean mine = message.sender != null && message.sender.userId.equals(me);
            if (!mine && (read == null || message.createdAt > read)) count++;
        }
        return count;
    }

    public synchronized BaseMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public PushTriggerOption getMyPushTriggerOption() {
        User user = SendBird.getCurrentUser();
        PushTriggerOption option = user == null ? null : pushOptions.get(user.userId);
        return option == null ? PushTriggerOption.DEFAULT : option;
    }

    public void setMyPushTriggerOption(PushTriggerOption option, CompletionHandler handler) {
        User user = SendBird.getCurrentUser();
        if (user == null) {
            handler.onResult(notConnected());
            return;
        }
        synchronized (this) {
            pushOptions.put(user.userId, option);
        }
        handler.onResult(null);
    }

    private SendBirdException checkCanSend(Member me) {
        if (me == null || me.memberState != Member.MemberState.JOINED) return new SendBirdException("Not a member of the channel.", 900020);
        if (frozen && me.role != Member.Role.OPERATOR) return new SendBirdException("Channel is frozen.", 900050);
        if (isMyMuted()) return new SendBirdException("User is muted.", 900041);
        return null;
    }

    public UserMessage sendUserMessage(String text, String data, String customType, SendUserMessageHandler handler) {
        User user = SendBird.getCurrentUser();
        UserMessage message = new UserMessage(UUID.randomUUID().toString(), url, text, customType, data, user);
        SendBirdException error = user == null ? notConnected() : checkCanSend(me());
        if (error != null) {
            message.requestState = UserMessage.RequestState.FAILED;
            handler.onSent(message, error);
            return message;
        }
        store(message);
        message.requestState = UserMessage.RequestState.SUCCEEDED;
        // In this stub the handler runs before this method returns, and the message is already
        // SUCCEEDED. In the SDK the returned message is still PENDING and the handler is called
        // later, once the server answers.
        handler.onSent(message, null);
        deliver(message);
        return message;
    }

    public FileMessage sendFileMessage(String fileUrl, String name, String type, int size, String data, String customType,
                                       SendFileMessageHandler handler) {
        // The size argument is not used here, whereas the SDK records it on the file message it
        // sends.
        User user = SendBird.getCurrentUser();
        FileMessage message = new FileMessage(UUID.randomUUID().toString(), url, fileUrl, name, type, customType, data, user);
        SendBirdException error = user == null ? notConnected() : checkCanSend(me());
        if (error == null && (fileUrl == null || fileUrl.isEmpty())) error = new SendBirdException("File URL is empty.", 800110);
        if (error != null) {
            message.requestState = FileMessage.RequestState.FAILED;
            handler.onSent(message, error);
            return message;
        }
        store(message);
        message.requestState = FileMessage.RequestState.SUCCEEDED;
        handler.onSent(message, null);
        deliver(message);
        return message;
    }

    /** Posts a message from the service itself to every member. */
    public static AdminMessage sendAdminMessage(String channelUrl, String text, String customType, String data) {
        GroupChannel channel;
        synchronized (SendBird.class) {
            channel = SendBird.channels.get(channelUrl);
        }
        AdminMessage message = new AdminMessage(channelUrl, text, customType, data);
        channel.store(message);
        channel.deliver(message);
        return message;
    }

    private void store(BaseMessage message) {
        synchronized (SendBird.class) {
            message.messageId = ++SendBird.lastMessageId;
        }
        message.createdAt = SendBird.nextTimestamp();
        synchronized (this) {
            messages.add(message);
            if (message.sender != null) lastRead.put(message.sender.userId, message.createdAt);
            if (message.sender != null) typing.remove(message.sender.userId);
        }
    }

    private void deliver(BaseMessage message) {
        String actor = message.sender == null ? "" : message.sender.userId;
        SendBird.dispatch(this, actor, h -> h.onMessageReceived(this, message));
    }

    /**
     * Messages around ts, oldest first: up to prevResultSize created before it (and at it, when
     * inclusive) and up to nextResultSize created after it.
     */
    public void getMessagesByTimestamp(long ts, boolean isInclusive, int prevResultSize, int nextResultSize,
                                       boolean reverse, GetMessagesHandler handler) {
        Member me = me();
        if (SendBird.getCurrentUser() == null) {
            handler.onResult(null, notConnected());
            return;
        }
        if (me == null) {
            handler.onResult(null, new SendBirdException("Not a member of the channel.", 900020));
            return;
        }
        List<BaseMessage> before = new ArrayList<>();
        List<BaseMessage> after = new ArrayList<>();
        synchronized (this) {
            for (BaseMessage m : messages) {
                if (m.createdAt < ts || (isInclusive && m.createdAt == ts)) before.add(m);
                else if (m.createdAt > ts) after.add(m);
            }
        }
        List<BaseMessage> result = new ArrayList<>(before.subList(Math.max(0, before.size() - Math.max(0, prevResultSize)), before.size()));
        result.addAll(after.subList(0, Math.min(after.size(), Math.max(0, nextResultSize))));
        if (reverse) java.util.Collections.reverse(result);
        handler.onResult(result, null);
    }

    public void addReaction(BaseMessage message, String key, ReactionHandler handler) {
        react(message, key, ReactionEvent.ReactionEventAction.ADD, handler);
    }

    public void deleteReaction(BaseMessage message, String key, ReactionHandler handler) {
        react(message, key, ReactionEvent.ReactionEventAction.DELETE, handler);
    }

    private void react(BaseMessage message, String key, ReactionEvent.ReactionEventAction action, ReactionHandler handler) {
        User user = SendBird.getCurrentUser();
        if (user == null || findMember(user.userId) == null) {
            handler.onResult(null, user == null ? notConnected() : new SendBirdException("Not a member of the channel.", 900020));
            return;
        }
        BaseMessage stored = null;
        synchronized (this) {
            for (BaseMessage m : messages) {
                if (m.messageId == message.messageId) stored = m;
            }
        }
        if (stored == null) {
            handler.onResult(null, new SendBirdException("Message not found.", 400201));
            return;
        }
        ReactionEvent event = new ReactionEvent(stored.messageId, key, user.userId, action, SendBird.nextTimestamp());
        stored.applyReactionEvent(event);
        if (message != stored) message.applyReactionEvent(event);
        handler.onResult(event, null);
        SendBird.dispatch(this, user.userId, h -> h.onReactionUpdated(this, event));
    }

    public void markAsRead() {
        User user = SendBird.getCurrentUser();
        if (user == null) return;
        synchronized (this) {
            lastRead.put(user.userId, SendBird.nextTimestamp());
        }
        SendBird.dispatch(this, user.userId, h -> h.onReadReceiptUpdated(this));
    }

    public void startTyping() {
        setTyping(true);
    }

    public void endTyping() {
        setTyping(false);
    }

    private void setTyping(boolean isTyping) {
        User user = SendBird.getCurrentUser();
        if (user == null) return;
        boolean changed;
        synchronized (this) {
            changed = isTyping ? typing.add(user.userId) : typing.remove(user.userId);
        }
        if (changed) SendBird.dispatch(this, user.userId, h -> h.onTypingStatusUpdated(this));
    }

    public synchronized List<User> getTypingMembers() {
        List<User> result = new ArrayList<>();
        User user = SendBird.getCurrentUser();
        String me = SendBird.viewer.get() != null ? SendBird.viewer.get() : user == null ? null : user.userId;
        for (String id : typing) {
            if (me == null || !id.equals(me)) result.add(SendBird.userFor(id));
        }
        return result;
    }

    public void join(CompletionHandler handler) {
        User user = SendBird.getCurrentUser();
        if (user == null) {
            handler.onResult(notConnected());
            return;
        }
        synchronized (this) {
            if (banned.contains(user.userId)) {
                handler.onResult(new SendBirdException("User is banned from the channel.", 900900));
                return;
            }
            Member member = findMember(user.userId);
            if (member == null) members.add(new Member(user, Member.MemberState.JOINED));
            else member.memberState = Member.MemberState.JOINED;
        }
        handler.onResult(null);
        SendBird.dispatch(this, user.userId, h -> h.onUserJoined(this, user));
    }

    /** Adds users as invited members; they join when they accept. */
    public void inviteWithUserIds(List<String> userIds, CompletionHandler handler) {
        if (SendBird.getCurrentUser() == null) {
            handler.onResult(notConnected());
            return;
        }
        synchronized (this) {
            for (String id : userIds) {
                if (findMember(id) == null) members.add(new Member(SendBird.userFor(id), Member.MemberState.INVITED));
            }
        }
        handler.onResult(null);
    }

    public void declineInvitation(CompletionHandler handler) {
        Member me = me();
        if (me == null || me.memberState != Member.MemberState.INVITED) {
            handler.onResult(new SendBirdException("No invitation to decline.", 400108));
            return;
        }
        synchronized (this) {
            members.remove(me);
        }
        handler.onResult(null);
    }

    public void leave(CompletionHandler handler) {
        User user = SendBird.getCurrentUser();
        Member me = me();
        if (me == null) {
            handler.onResult(user == null ? notConnected() : new SendBirdException("Not a member of the channel.", 900020));
            return;
        }
        synchronized (this) {
            members.remove(me);
        }
        handler.onResult(null);
        SendBird.dispatch(this, user.userId, user.userId, h -> h.onUserLeft(this, user));
    }

    private SendBirdException checkOperator() {
        if (SendBird.getCurrentUser() == null) return notConnected();
        return getMyRole() == Member.Role.OPERATOR ? null : new SendBirdException("Only an operator can do this.", 400108);
    }

    public void freeze(CompletionHandler handler) {
        setFrozen(true, handler);
    }

    public void unfreeze(CompletionHandler handler) {
        setFrozen(false, handler);
    }

    private void setFrozen(boolean value, CompletionHandler handler) {
        SendBirdException error = checkOperator();
        if (error == null) frozen = value;
        handler.onResult(error);
        if (error == null) {
            String actor = SendBird.getCurrentUser().userId;
            SendBird.dispatch(this, actor, h -> {
                if (value) h.onChannelFrozen(this);
                else h.onChannelUnfrozen(this);
            });
        }
    }

    /** Removes a member and keeps them out for the given seconds (-1 for good); the members and they are told. */
    public void banUserWithUserId(String userId, String description, int seconds, CompletionHandler handler) {
        // Neither seconds nor description is used here, so a ban has no end. In the SDK the ban is
        // lifted after the given seconds.
        SendBirdException error = checkOperator();
        if (error == null) {
            synchronized (this) {
                Member member = findMember(userId);
                if (member != null) members.remove(member);
                banned.add(userId);
            }
        }
        handler.onResult(error);
        User user = SendBird.userFor(userId);
        if (error == null) SendBird.dispatch(this, SendBird.getCurrentUser().userId, userId, h -> h.onUserBanned(this, user));
    }

    /** Mutes a member for the given seconds (0 or less for no end). */
    public void muteUserWithUserId(String userId, String description, int seconds, CompletionHandler handler) {
        SendBirdException error = checkOperator();
        Member member = findMember(userId);
        if (error == null && member == null) error = new SendBirdException("User is not a member.", 400201);
        // The description is not kept or passed on here, whereas the SDK sends it along with the
        // mute.
        if (error == null) member.mutedUntil = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
        handler.onResult(error);
        if (error == null) SendBird.dispatch(this, SendBird.getCurrentUser().userId, h -> h.onUserMuted(this, member));
    }

    /** Lifts a member's mute. */
    public void unmuteUserWithUserId(String userId, CompletionHandler handler) {
        SendBirdException error = checkOperator();
        Member member = findMember(userId);
        if (error == null && member == null) error = new SendBirdException("User is not a member.", 400201);
        if (error == null) member.mutedUntil = -1;
        handler.onResult(error);
        if (error == null) SendBird.dispatch(this, SendBird.getCurrentUser().userId, h -> h.onUserUnmuted(this, member));
    }

    public void refresh(CompletionHandler handler) {
        // Only reports whether a user is connected, whereas the SDK reloads the channel's data
        // from the server.
        handler.onResult(SendBird.getCurrentUser() == null ? notConnected() : null);
    }

    public GroupChannelMemberListQuery createMemberListQuery() {
        return new GroupChannelMemberListQuery(this);
    }
}
