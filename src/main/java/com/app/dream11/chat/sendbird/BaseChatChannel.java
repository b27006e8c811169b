/*
 * Wraps one chat service GroupChannel as an IChatChannel. Getters read straight from the wrapped
 * channel. Calls that end in a plain CompletionHandler go through complete(), which emits true or
 * the error mapped by the data extractor. Message sends instead report service failures as a
 * FAILED ChatChannelMessageEvent rather than as an error. Message payloads are JSON strings
 * assembled here for the message's data field, while the description and share URL are read back
 * from the channel's own JSON data. Drafts live in one static map shared by all wrappers, keyed by
 * the current user and the channel URL.
 */
package com.app.dream11.chat.sendbird;

import com.app.dream11.chat.ChatFeatureContantsKt;
import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatGroupMemberList;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.GroupChatMessageConstants;
import com.app.dream11.chat.models.MuteInfo;
import com.app.dream11.chat.models.ReplyMessageKt;
import com.app.dream11.model.ErrorModel;
import com.google.gson.Gson;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelMemberListQuery;
import com.sendbird.android.Member;
import com.sendbird.android.ReactionEvent;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.MessageOptions;
import io.reactivex.Observable;

/**
 * The chat service's group channel behind every IChatChannel. Each call that goes to the service
 * returns an Observable that makes the call when subscribed and emits once.
 */
public abstract class BaseChatChannel implements IChatChannel {
    /**
     * Custom type of the contest-card messages that sendContestToGroup sends.
     */
    static final String CONTEST_CARD_TYPE = "CONTEST_CARD";
    /**
     * Custom type of the GIF and sticker file messages.
     */
    static final String GIF_STICKER_TYPE = "GIF_STICKER_MESSAGE";
    /**
     * This key and the description key are read from the channel's JSON data by channelData.
     */
    static final String SHARE_URL_KEY = "shareUrl";
    static final String DESCRIPTION_KEY = "description";
    /**
     * This key and the chat source key are written into outgoing message data.
     */
    static final String EXTRA_DATA_KEY = "extraData";
    static final String CHAT_SOURCE_KEY = "chatSource";

    /**
     * Read on each getter call rather than copied, so the values follow whatever state the service
     * object holds after a refresh.
     */
    private final GroupChannel groupChannel;
    private final ISendbirdDataExtractor dataExtractor;
    /**
     * Drafts by chat user and channel URL: each fetch of a channel makes a new wrapper, and a window
     * opened on the channel again reads the draft its user left in the one before.
     */
    private static final Map<String, String> DRAFTS = new ConcurrentHashMap<>();

    protected BaseChatChannel(GroupChannel groupChannel, ISendbirdDataExtractor dataExtractor) {
        this.groupChannel = groupChannel;
        this.dataExtractor = dataExtractor;
    }

    public GroupChannel getGroupChannel() {
        return groupChannel;
    }

    public ISendbirdDataExtractor getDataExtractor() {
        return dataExtractor;
    }

    /**
     * Adapter for service methods whose last argument is a CompletionHandler, so complete() can
     * wrap refresh, join, leave, freeze, unfreeze, push settings and bans the same way.
     */
    interface ServiceCall {
        void run(BaseChannel.CompletionHandler handler);
    }

    /** Emits true once the service call succeeds, or the mapped error. */
    private Observable<Boolean> complete(ServiceCall call) {
        return Observable.create(emitter -> call.run(e -> {
            // If the subscriber has disposed before the service answers, the answer is dropped.
            if (emitter.isDisposed()) return;
            if (e != null) {
                emitter.onError(dataExtractor.mapErrorFromSendbird(e));
            } else {
                emitter.onNext(true);
                emitter.onComplete();
            }
        }));
    }

    /**
     * Also used by initializeChannel.
     */
    protected Observable<Boolean> refreshChannel() {
        return complete(groupChannel::refresh);
    }

    /**
     * Parses the channel's data string as JSON on every call; a missing key gives an empty string,
     * and so does data that is not valid JSON.
     */
    private String channelData(String key) {
        try {
            return new JSONObject(groupChannel.getData()).optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String getChannelName() {
        return groupChannel.getName();
    }

    @Override
    public String getChannelProfileUrl() {
        return groupChannel.getCoverUrl();
    }

    @Override
    public String getChannelType() {
        return groupChannel.getCustomType();
    }

    @Override
    public String getChannelUrl() {
        return groupChannel.getUrl();
    }

    @Override
    public String getChannelDescription() {
        return channelData(DESCRIPTION_KEY);
    }

    @Override
    public boolean isGroupFrozen() {
        return groupChannel.isFrozen();
    }

    @Override
    public int getUnreadMessageCount() {
        return groupChannel.getUnreadMessageCount();
    }

    @Override
    public int getMemberCount() {
        return groupChannel.getMemberCount();
    }

    @Override
    public int getParticipantCount() {
        return groupChannel.getJoinedMemberCount();
    }

    @Override
    public String getInvitationUrl() {
        return channelData(SHARE_URL_KEY);
    }

    @Override
    public boolean isUserMuted() {
        return groupChannel.isMyMuted();
    }

    @Override
    public boolean isUserOperator() {
        return groupChannel.getMyRole() == Member.Role.OPERATOR;
    }

    @Override
    public Observable<MuteInfo> getCurrentUserMuteInfo() {
        // fromCallable reads the mute flag and end time when subscribed, not when this method is
        // called; an unmuted user gets a null end time.
        return Observable.fromCallable(() -> groupChannel.isMyMuted()
                ? new MuteInfo(true, groupChannel.getMyMuteEndsAt())
                : new MuteInfo(false, null));
    }

    @Override
    public String getDraftedMessage() {
        // A channel with no saved draft reads as an empty string, never null.
        String draft = DRAFTS.get(draftKey());
        return draft == null ? "" : draft;
    }

    @Override
    public void setMessageDraft(String draftedText) {
        // Null or empty text removes the entry, so the map holds only non-empty drafts.
        if (draftedText == null || draftedText.isEmpty()) DRAFTS.remove(draftKey());
        else DRAFTS.put(draftKey(), draftedText);
    }

    private String draftKey() {
        User me = SendBird.getCurrentUser();
        // The key is the user id, a space, then the channel URL, for example user u1 on channel c
        // gives "u1 c", so two accounts keep separate drafts of one channel; with no current user
        // the id part is empty.
        return (me == null ? "" : me.getUserId()) + " " + getChannelUrl();
    }

    @Override
    public boolean isGroupChannel() {
        return ChatFeatureContantsKt.isGroupChat(groupChannel);
    }

    @Override
    public IMessage getLastMessage() {
        // A channel with no last message yields null rather than a converted message.
        BaseMessage last = groupChannel.getLastMessage();
        return last == null ? null : dataExtractor.getMessage(last);
    }

    @Override
    public GroupChannelMemberListQuery getParticipantListQuery() {
        return groupChannel.createMemberListQuery();
    }

    @Override
    public ISendbirdDataExtractor getSendBirdDataExtractor() {
        return dataExtractor;
    }

    @Override
    public int getMessageResultPageSize() {
        // Page size for the initial and one-directional fetches below.
        return 30;
    }

    @Override
    public int getPrevNextMessagseResultSize() {
        return 15;
    }

    @Override
    public boolean isPushEnabled() {
        // Any option but OFF counts as enabled, while setPushPreference writes only ALL or OFF.
        return groupChannel.getMyPushTriggerOption() != GroupChannel.PushTriggerOption.OFF;
    }

    /** Messages around the timestamp, oldest first, each turned into the app's message. */
    private Observable<List<IMessage>> messages(long timestamp, boolean inclusive, int previous, int next) {
        // Asks the service for up to previous messages before and next messages after the
        // timestamp; inclusive also returns messages exactly at it.
        return Observable.create(emitter -> groupChannel.getMessagesByTimestamp(timestamp, inclusive, previous, next, false, (list, e) -> {
            if (emitter.isDisposed()) return;
            if (e != null) {
                emitter.onError(dataExtractor.mapErrorFromSendbird(e));
                return;
            }
            List<IMessage> result = new ArrayList<>();
            // Each service message is converted in turn, so the list keeps the order the service
            // returned.
            for (BaseMessage message : list) result.add(dataExtractor.getMessage(message));
            emitter.onNext(result);
            emitter.onComplete();
        }));
    }

    @Override
    public Observable<List<IMessage>> getPreviousAndNextMessages(long timestampMid, boolean isUpward) {
        // Up to 15 before and 15 after, plus any message exactly at timestampMid, so at most 31.
        return messages(timestampMid, true, getPrevNextMessagseResultSize(), getPrevNextMessagseResultSize());
    }

    @Override
    public Observable<List<IMessage>> fetchNextMessages(long timestamp, boolean isUpward) {
        // Strictly after the timestamp, up to 30; getMessagesAfterTime and fetchMessagesChanges
        // make the same request.
        return messages(timestamp, false, 0, getMessageResultPageSize());
    }

    @Override
    public Observable<List<IMessage>> fetchPreviousSucceededMessages(long timestamp, boolean isUpward) {
        // Strictly before the timestamp, up to 30; getMessagesBeforeTime makes the same request.
        return messages(timestamp, false, getMessageResultPageSize(), 0);
    }

    @Override
    public Observable<List<IMessage>> fetchInitialMessages(boolean isUpward) {
        // Long.MAX_VALUE as the anchor with no next messages gives the latest 30 messages in the
        // channel.
        return messages(Long.MAX_VALUE, true, getMessageResultPageSize(), 0);
    }

    @Override
    public Observable<List<IMessage>> getMessagesAfterTime(long timestamp, boolean isUpward) {
        return messages(timestamp, false, 0, getMessageResultPageSize());
    }

    @Override
    public Observable<List<IMessage>> getMessagesBeforeTime(long timestamp, boolean isUpward) {
        return messages(timestamp, false, getMessageResultPageSize(), 0);
    }

    @Override
    public Observable<List<IMessage>> fetchMessagesChanges(long timestamp, boolean isUpward) {
        return messages(timestamp, false, 0, getMessageResultPageSize());
    }

    private ChatChannelMessageEvent messageEvent(BaseMessage message, SendBirdException e) {
        // && binds tighter than ||, so the message is dropped when it is null, or when its id is 0
        // and an error came back; id 0 without an error, or any non-zero id, is still converted.
        IMessage chatMessage = message == null || message.getMessageId() == 0 && e != null ? null : dataExtractor.getMessage(message);
        if (e == null) return new ChatChannelMessageEvent(chatMessage, MessageEvent.SENT, null);
        // The numeric error code becomes the ErrorModel's string code, and the service exception
        // is kept as its inner exception.
        ErrorModel error = new ErrorModel(String.valueOf(e.getCode()), e.getMessage());
        error.getError().setInnerException(e);
        return new ChatChannelMessageEvent(chatMessage, MessageEvent.FAILED, error);
    }

    /**
     * A reply adds the serialized reply message, and chatSource and extraData are added only when
     * non-null; with none of them the result is an empty JSON object, and a JSON failure gives an
     * empty string.
     */
    private static String messageData(MessageOptions options, String chatSource, String extraData) {
        try {
            JSONObject data = new JSONObject();
            if (options.getReplyMessage() != null) {
                data.put(GroupChatMessageConstants.GroupChatMessageContractConstant.REPLY_MESSAGE_KEY,
                        ReplyMessageKt.serialize(options.getReplyMessage()));
            }
            if (chatSource != null) data.put(CHAT_SOURCE_KEY, chatSource);
            if (extraData != null) data.put(EXTRA_DATA_KEY, extraData);
            return data.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public Observable<ChatChannelMessageEvent> sendTextMessage(String text, MessageOptions messageOptions, String chatSource, String extraData) {
        // The message options also supply the custom type; shareTextMessageToGroup calls this with
        // empty text and no chat source.
        return Observable.create(emitter -> groupChannel.sendUserMessage(text, messageData(messageOptions, chatSource, extraData),
                messageOptions.getCustomType(), (message, e) -> {
                    if (emitter.isDisposed()) return;
                    emitter.onNext(messageEvent(message, e));
                    emitter.onComplete();
                }));
    }

    @Override
    public Observable<ChatChannelMessageEvent> sendContestToGroup(ChatContestCard contestCard, boolean isPinned, boolean isSilent) {
        // The contest name is the visible text, and the whole card as Gson JSON goes in the data
        // field under the contest-card custom type.
        return Observable.create(emitter -> groupChannel.sendUserMessage(
                contestCard.getMatch().getContestCardMetaInfo().getContestName(), new Gson().toJson(contestCard), CONTEST_CARD_TYPE,
                (message, e) -> {
                    if (emitter.isDisposed()) return;
                    emitter.onNext(messageEvent(message, e));
                    emitter.onComplete();
                }));
    }

    /**
     * Without extraData the caption is sent as the raw data string; with it, both go into a JSON
     * object, for example data "hi" and extraData "x" give "hi" under the caption key and "x"
     * under the extraData key.
     */
    private static String fileData(String data, String extraData) {
        if (extraData == null) return data;
        try {
            return new JSONObject()
                    .put(GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY, data)
                    .put(EXTRA_DATA_KEY, extraData)
                    .toString();
        } catch (JSONException e) {
            return data;
        }
    }

    @Override
    public Observable<ChatChannelMessageEvent> sendFileMessage(String fileUrl, String fileName, String fileType, String data, String extraData) {
        // The 0 is the file size argument, and the custom type is chosen by whether extraData is
        // given.
        return Observable.create(emitter -> groupChannel.sendFileMessage(fileUrl, fileName, fileType, 0, fileData(data, extraData),
                extraData == null ? "FILE_IMAGE" : "FILE_IMAGE_REPLY_MESSAGE", (message, e) -> {
                    if (emitter.isDisposed()) return;
                    emitter.onNext(messageEvent(message, e));
                    emitter.onComplete();
                }));
    }

    @Override
    public Observable<ChatChannelMessageEvent> sendGiphyGifStickerMediaMessage(String text, String mediaUrl, String mediaType,
                                                                                int width, int height, String chatSource, String mediaId) {
        String data;
        try {
            // The GIF's id, type, URL, width and height are nested under the GIF key, next to the
            // caption and the chat source.
            JSONObject media = new JSONObject()
                    .put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY, mediaId)
                    .put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY, mediaType)
                    .put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY, mediaUrl)
                    .put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH_KEY, width)
                    .put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT_KEY, height);
            data = new JSONObject()
                    .put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY, media)
                    .put(GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY, text)
                    .put(CHAT_SOURCE_KEY, chatSource)
                    .toString();
        } catch (JSONException e) {
            // A JSON failure returns an error Observable before anything is sent.
            return Observable.error(e);
        }
        // The media URL is sent as the file URL and the caption text as the file name.
        return Observable.create(emitter -> groupChannel.sendFileMessage(mediaUrl, text, mediaType, 0, data, GIF_STICKER_TYPE,
                (message, e) -> {
                    if (emitter.isDisposed()) return;
                    emitter.onNext(messageEvent(message, e));
                    emitter.onComplete();
                }));
    }

    @Override
    public Observable<Boolean> shareTextMessageToGroup(String extraData, MessageOptions variant) {
        // Maps the send event to true only for SENT, so a failed send emits false rather than an
        // error.
        return sendTextMessage("", variant, null, extraData).map(event -> event.getEvent() == MessageEvent.SENT);
    }

    @Override
    public Observable<Boolean> shareFileMessageToGroup(String extraData, String fileUrl, String altMessage, String fileType) {
        // altMessage serves as both the file name and the caption data.
        return sendFileMessage(fileUrl, altMessage, fileType, altMessage, extraData).map(event -> event.getEvent() == MessageEvent.SENT);
    }

    @Override
    public void markMessagesAsRead() {
        groupChannel.markAsRead();
    }

    @Override
    public void sendTypingEvent(boolean isTyping) {
        if (isTyping) groupChannel.startTyping();
        else groupChannel.endTyping();
    }

    @Override
    public void destroyChannel() {
        // Only stops the typing indicator; the wrapped channel and the static draft stay as they
        // are.
        groupChannel.endTyping();
    }

    @Override
    public Observable<Boolean> setPushPreference(boolean isPushEnabled) {
        return complete(handler -> groupChannel.setMyPushTriggerOption(
                isPushEnabled ? GroupChannel.PushTriggerOption.ALL : GroupChannel.PushTriggerOption.OFF, handler));
    }

    @Override
    public List<IGroupUser> getMembers(int limit) {
        List<Member> members = groupChannel.getMembers();
        // A negative limit returns all members; otherwise the list is cut to its first limit
        // entries, so limit 3 of 10 gives the first 3 in the service's member order.
        if (limit >= 0 && members.size() > limit) members = members.subList(0, limit);
        List<IGroupUser> users = new ArrayList<>();
        for (Member member : members) users.add(dataExtractor.getGroupUser(member));
        return users;
    }

    @Override
    public Observable<Boolean> initializeChannel() {
        // Initializing is a refresh from the service.
        return refreshChannel();
    }

    @Override
    public Observable<List<IGroupUser>> getParticipantListPagination(IChatGroupMemberList memberList) {
        // Paging is left entirely to the member list object.
        return memberList.fetchMemberList();
    }

    @Override
    public Observable<IGroupUser> getGroupMemberInfo(String userId, String channelType) {
        // Searches only the members already held by the channel, without a service call; if no
        // member matches, the Observable errors with an ErrorModel.
        return Observable.create(emitter -> {
            for (Member member : groupChannel.getMembers()) {
                if (member.getUserId().equals(userId)) {
                    emitter.onNext(dataExtractor.getGroupUser(member));
                    emitter.onComplete();
                    return;
                }
            }
            emitter.onError(new ErrorModel("", "User is not a member of this chat"));
        });
    }

    @Override
    public Observable<Boolean> joinChannel() {
        return complete(groupChannel::join);
    }

    @Override
    public Observable<Boolean> removeUser(String userId, String channelType, int userCount) {
        // Removal is done through the service's ban call for the user id, with an empty
        // description.
        return complete(handler -> groupChannel.banUserWithUserId(userId, "", -1, handler));
    }

    @Override
    public boolean hasUserJoinedThisGroup() {
        // Only the JOINED state counts, so an invited member reads as not joined.
        return groupChannel.getMyMemberState() == Member.MemberState.JOINED;
    }

    /**
     * One helper serves both directions: the add flag chooses addReaction or deleteReaction, and
     * both use the same handler, which emits the service's reaction event or the mapped error.
     */
    private Observable<ReactionEvent> reaction(BaseMessage baseMessage, String reactionKey, boolean add) {
        return Observable.create(emitter -> {
            BaseChannel.ReactionHandler handler = (event, e) -> {
                if (emitter.isDisposed()) return;
                if (e != null) {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(e));
                } else {
                    emitter.onNext(event);
                    emitter.onComplete();
                }
            };
            if (add) groupChannel.addReaction(baseMessage, reactionKey, handler);
            else groupChannel.deleteReaction(baseMessage, reactionKey, handler);
        });
    }

    @Override
    public Observable<ReactionEvent> addMessageReaction(BaseMessage baseMessage, String reactionKey) {
        return reaction(baseMessage, reactionKey, true);
    }

    @Override
    public Observable<ReactionEvent> removeMessageReaction(BaseMessage baseMessage, String reactionKey) {
        return reaction(baseMessage, reactionKey, false);
    }

    @Override
    public Observable<Boolean> leaveGroup() {
        return complete(groupChannel::leave);
    }

    @Override
    public Observable<Boolean> freezeChannel() {
        return complete(groupChannel::freeze);
    }

    @Override
    public Observable<Boolean> unfreezeChannel() {
        return complete(groupChannel::unfreeze);
    }

    @Override
    public long createdAt() {
        return groupChannel.getCreatedAt();
    }
}
