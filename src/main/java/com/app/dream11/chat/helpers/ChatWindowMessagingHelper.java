/*
 * Turns chat channel messages into message view models and arranges them into per-day sections of
 * a chat window. The fetch methods ask IChatChannel for a page (after, before or around a
 * timestamp, or the initial page). Each page is converted through convertToMessageVM and
 * getMessageVM, which start every view model with name and profile picture shown.
 * addListOfMessages groups those view models by start of day through createSections, which also
 * records each message id's timestamp in the caller's map. It then merges each group into the
 * window's section for that day, at the top or the bottom, and hides the repeated name and picture
 * between neighbouring messages from one sender. getMessageIndex maps a timestamp back to a flat
 * position that counts one header row per section.
 */
package com.app.dream11.chat.helpers;

import androidx.databinding.ObservableList;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatMessageSectionKey;
import com.app.dream11.chat.models.ListDirection;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import o.MessageSection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import o.SectionedMessages;
import io.reactivex.Observable;
import o.Preconditions;
import kotlin.collections.CollectionsKt;
import common.ResourceProvider;
import io.reactivex.schedulers.Schedulers;
import o.DateTimeUtils;
import o.ExceptionMapper;
import o.Mapper;
import o.TimeUtils;

public final class ChatWindowMessagingHelper {
    /**
     * Returns how many day sections were empty before this call and got filled, not how many
     * messages were added. Merging into a non-empty section depends on listDirection, and any
     * other direction value leaves that section unchanged. Days come from a HashMap, so they are
     * visited in no fixed order, while messages inside one day keep the input order.
     */
    public final int addListOfMessages(List<ChatMessageVM> messageList, ListDirection listDirection, BaseChatWindowVM chatWindowVM, HashMap<Long, Long> messageMap) {
        Preconditions.checkNotNullParameter(messageList, "messageList");
        Preconditions.checkNotNullParameter(listDirection, "listDirection");
        Preconditions.checkNotNullParameter(chatWindowVM, "chatWindowVM");
        Preconditions.checkNotNullParameter(messageMap, "messageMap");
        int count = 0;
        // Besides grouping, this fills messageMap with each message id and its timestamp. It also
        // clears the repeated name and picture flags between neighbours inside each new group.
        Map<ChatMessageSectionKey, List<ChatMessageVM>> map = createSections(messageList, messageMap);
        for (ChatMessageSectionKey chatSectionKey : map.keySet()) {
            List<ChatMessageVM> messageListofSectionDate = map.get(chatSectionKey);
            if (messageListofSectionDate != null) {
                // Used without a null check, so the window view model must supply a section for
                // every day key.
                MessageSection<ChatMessageSectionKey, ChatMessageVM> sectionFound = chatWindowVM.getSection(chatSectionKey);
                if (!messageListofSectionDate.isEmpty()) {
                    // An empty section simply takes the new list and counts as a newly filled
                    // section.
                    if (sectionFound.getMessages().isEmpty()) {
                        sectionFound.setMessages(messageListofSectionDate);
                        count++;
                    } else if (listDirection == ListDirection.BOTTOM) {
                        // Appending below: the section's current last message sits directly above
                        // the incoming first one, so that pair's sender flags are linked before
                        // the list is handed to setMessages.
                        configureForSameSenderForAddingInBottom(CollectionsKt.last(sectionFound.getMessages()), CollectionsKt.first(messageListofSectionDate));
                        sectionFound.setMessages(messageListofSectionDate);
                    } else if (listDirection == ListDirection.TOP) {
                        // Prepending above: the incoming last message ends up directly above the
                        // section's current first one, so that pair is linked before the prepend.
                        configureMergingOnTop(CollectionsKt.last(messageListofSectionDate), CollectionsKt.first(sectionFound.getMessages()));
                        sectionFound.prependMessages(messageListofSectionDate);
                    }
                }
            }
        }
        return count;
    }

    /**
     * Links two vertically adjacent messages from the same sender. The lower one stops showing the
     * user team name and the upper one stops showing the profile picture, so a run shows the name
     * once at its top and the picture once at its bottom. Example: messages A, B and C from one
     * sender end with the name only on A and the picture only on C. Different senders leave both
     * flags as they are.
     */
    public final void configureMergingOnTop(ChatMessageVM lastMessageOfSectionAtTop, ChatMessageVM firstMessageOfSectionAtBottom) {
        Preconditions.checkNotNullParameter(lastMessageOfSectionAtTop, "lastMessageOfSectionAtTop");
        Preconditions.checkNotNullParameter(firstMessageOfSectionAtBottom, "firstMessageOfSectionAtBottom");
        if (firstMessageOfSectionAtBottom.isSameSender(lastMessageOfSectionAtTop)) {
            firstMessageOfSectionAtBottom.setShowUserTeamName(false);
            lastMessageOfSectionAtTop.setShowProfilePic(false);
        }
    }

    /**
     * Applies the same flag rule as configureMergingOnTop, with isSameSender called on the upper
     * message instead. createSections and the bottom branch of addListOfMessages pass the earlier
     * message first.
     */
    public final void configureForSameSenderForAddingInBottom(ChatMessageVM lastMessageOfSectionAtTop, ChatMessageVM firstMessageOfSectionAtBottom) {
        Preconditions.checkNotNullParameter(lastMessageOfSectionAtTop, "lastMessageOfSectionAtTop");
        Preconditions.checkNotNullParameter(firstMessageOfSectionAtBottom, "firstMessageOfSectionAtBottom");
        if (lastMessageOfSectionAtTop.isSameSender(firstMessageOfSectionAtBottom)) {
            firstMessageOfSectionAtBottom.setShowUserTeamName(false);
            lastMessageOfSectionAtTop.setShowProfilePic(false);
        }
    }

    /**
     * The channel call is subscribed on the io scheduler and results are delivered on the Android
     * main thread, so convertToMessageVM runs on the main thread. The before-time and around-time
     * fetches follow the same pattern.
     */
    public final Observable<List<ChatMessageVM>> fetchMessagesAfterTime(long timestamp, IChatChannel chatChannel, IMessageHandler messageHandler, ResourceProvider resourceProvider, String currentUserId, boolean isUserScrolling) {
        Preconditions.checkNotNullParameter(chatChannel, "chatChannel");
        Preconditions.checkNotNullParameter(messageHandler, "messageHandler");
        Preconditions.checkNotNullParameter(resourceProvider, "resourceProvider");
        Preconditions.checkNotNullParameter(currentUserId, "currentUserId");
        Observable map = chatChannel.fetchNextMessages(timestamp, isUserScrolling)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<List<IMessage>, List>) it -> convertNextMessages(this, messageHandler, resourceProvider, currentUserId, it));
        Preconditions.checkNotNullExpressionValue(map, "chatChannel.fetchNextMes\u2026erId ?: \"\")\n            }");
        return map;
    }

    /**
     * Map step shared by the fetch: converts one emitted page of IMessage into view models in the
     * same order.
     */
    private static final List convertNextMessages(ChatWindowMessagingHelper this$0, IMessageHandler messageHandler, ResourceProvider $resourceProvider, String $currentUserId, List it) {
        Preconditions.checkNotNullParameter(this$0, "this$0");
        Preconditions.checkNotNullParameter(messageHandler, "$messageHandler");
        Preconditions.checkNotNullParameter($resourceProvider, "$resourceProvider");
        Preconditions.checkNotNullParameter($currentUserId, "$currentUserId");
        Preconditions.checkNotNullParameter(it, "it");
        return this$0.convertToMessageVM(it, messageHandler, $resourceProvider, $currentUserId);
    }

    /**
     * Mirrors fetchMessagesAfterTime, but reads the page before the timestamp through
     * fetchPreviousSucceededMessages.
     */
    public final Observable<List<ChatMessageVM>> fetchMessagesBeforeTime(long timestamp, IChatChannel chatChannel, IMessageHandler messageHandler, ResourceProvider resourceProvider, String currentUserId, boolean isUserScrolling) {
        Preconditions.checkNotNullParameter(chatChannel, "chatChannel");
        Preconditions.checkNotNullParameter(messageHandler, "messageHandler");
        Preconditions.checkNotNullParameter(resourceProvider, "resourceProvider");
        Preconditions.checkNotNullParameter(currentUserId, "currentUserId");
        Observable map = chatChannel.fetchPreviousSucceededMessages(timestamp, isUserScrolling)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<List<IMessage>, List>) it -> convertPreviousMessages(this, messageHandler, resourceProvider, currentUserId, it));
        Preconditions.checkNotNullExpressionValue(map, "chatChannel.fetchPreviou\u2026          )\n            }");
        return map;
    }

    private static final List convertPreviousMessages(ChatWindowMessagingHelper this$0, IMessageHandler messageHandler, ResourceProvider $resourceProvider, String $currentUserId, List it) {
        Preconditions.checkNotNullParameter(this$0, "this$0");
        Preconditions.checkNotNullParameter(messageHandler, "$messageHandler");
        Preconditions.checkNotNullParameter($resourceProvider, "$resourceProvider");
        Preconditions.checkNotNullParameter($currentUserId, "$currentUserId");
        Preconditions.checkNotNullParameter(it, "it");
        return this$0.convertToMessageVM(it, messageHandler, $resourceProvider, $currentUserId);
    }

    /**
     * Loads the messages on both sides of timestamp through getPreviousAndNextMessages and
     * converts them like the other fetches. getMessageIndex can then locate the message at that
     * timestamp once the messages are added to sections.
     */
    public final Observable<List<ChatMessageVM>> fetchPreviousNextAndSpecifiedMessage(IChatChannel chatChannel, long timestamp, IMessageHandler messageHandler, String currentUserId, ResourceProvider resourceProvider, boolean isUserScrolling) {
        Preconditions.checkNotNullParameter(chatChannel, "chatChannel");
        Preconditions.checkNotNullParameter(messageHandler, "messageHandler");
        Preconditions.checkNotNullParameter(currentUserId, "currentUserId");
        Preconditions.checkNotNullParameter(resourceProvider, "resourceProvider");
        Observable map = chatChannel.getPreviousAndNextMessages(timestamp, isUserScrolling)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<List<IMessage>, List>) it -> convertSurroundingMessages(this, messageHandler, resourceProvider, currentUserId, it));
        Preconditions.checkNotNullExpressionValue(map, "chatChannel.getPreviousA\u2026          )\n            }");
        return map;
    }

    private static final List convertSurroundingMessages(ChatWindowMessagingHelper this$0, IMessageHandler messageHandler, ResourceProvider $resourceProvider, String $currentUserId, List it) {
        Preconditions.checkNotNullParameter(this$0, "this$0");
        Preconditions.checkNotNullParameter(messageHandler, "$messageHandler");
        Preconditions.checkNotNullParameter($resourceProvider, "$resourceProvider");
        Preconditions.checkNotNullParameter($currentUserId, "$currentUserId");
        Preconditions.checkNotNullParameter(it, "it");
        return this$0.convertToMessageVM(it, messageHandler, $resourceProvider, $currentUserId);
    }

    /**
     * Unlike the other fetches, this applies no subscribeOn or observeOn. Both the channel work
     * and the conversion run on whatever threads the channel's observable and the subscriber use.
     */
    public final Observable<List<ChatMessageVM>> fetchInitialMessages(IChatChannel chatChannel, IMessageHandler messageHandler, String currentUserId, ResourceProvider resourceProvider, boolean isUserScrolling) {
        Preconditions.checkNotNullParameter(chatChannel, "chatChannel");
        Preconditions.checkNotNullParameter(messageHandler, "messageHandler");
        Preconditions.checkNotNullParameter(currentUserId, "currentUserId");
        Preconditions.checkNotNullParameter(resourceProvider, "resourceProvider");
        return chatChannel.fetchInitialMessages(isUserScrolling)
                .map((Function<List<IMessage>, List<ChatMessageVM>>) it -> convertInitialMessages(this, messageHandler, resourceProvider, currentUserId, it));
    }

    private static final List convertInitialMessages(ChatWindowMessagingHelper this$0, IMessageHandler messageHandler, ResourceProvider $resourceProvider, String $currentUserId, List it) {
        Preconditions.checkNotNullParameter(this$0, "this$0");
        Preconditions.checkNotNullParameter(messageHandler, "$messageHandler");
        Preconditions.checkNotNullParameter($resourceProvider, "$resourceProvider");
        Preconditions.checkNotNullParameter($currentUserId, "$currentUserId");
        Preconditions.checkNotNullParameter(it, "it");
        return this$0.convertToMessageVM(it, messageHandler, $resourceProvider, $currentUserId);
    }

    /**
     * Returns the flat position, counting section headers, of the message whose timestamp equals
     * sourceTimeStamp, paired with its view model. It returns (-1, null) when no day section
     * matches or no message has that exact timestamp. The day is matched by start of day, and if
     * several sections share it the last one is used.
     */
    public final Pair<Integer, ChatMessageVM> getMessageIndex(SectionedMessages<ChatMessageSectionKey, ChatMessageVM> observableSections, long sourceTimeStamp) {
        Preconditions.checkNotNullParameter(observableSections, "messages");
        Number startOfDay = DateTimeUtils.startOfDay(Long.valueOf(sourceTimeStamp));
        ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>> sections = observableSections.sections();
        Collection<MessageSection<ChatMessageSectionKey, ChatMessageVM>> matchingSections = new ArrayList<>();
        for (MessageSection<ChatMessageSectionKey, ChatMessageVM> section : sections) {
            long sectionDate = section.getKey().getSectionDate();
            boolean matches = startOfDay != null && sectionDate == startOfDay.longValue();
            if (matches) {
                matchingSections.add(section);
            }
        }
        MessageSection chatSection = (MessageSection) CollectionsKt.lastOrNull((List) matchingSections);
        if (chatSection != null) {
            int sectionIndex = sections.indexOf(chatSection);
            // Flat position before this section's header: every earlier section adds its header and its messages
            int offset = -1;
            // offset starts at -1 so that offset + 1 is the header row of the target section.
            int sectionIdx = 0;
            while (sectionIdx < sectionIndex) {
                // Example: earlier sections holding 3 and 2 messages give offset -1 + 4 + 3 = 6,
                // so the target section's header is at 7.
                offset += sections.get(sectionIdx).getMessages().size() + 1;
                sectionIdx++;
            }
            List<ChatMessageVM> messages = sections.get(sectionIndex).getMessages();
            int first = 0;
            int last = CollectionsKt.getLastIndex(messages);
            // Binary search by timestamp inside the section
            while (true) {
                // The binary search needs the section's messages sorted by ascending timestamp. On
                // an empty section last is -1 and the loop stops at once. When several messages
                // share the timestamp, whichever one a midpoint hits first is returned.
                int middle = (last + first) / 2;
                if (first > last) {
                    break;
                } else if (messages.get(middle).getIMessage().getMessageTimestamp() < sourceTimeStamp) {
                    first = middle + 1;
                } else if (messages.get(middle).getIMessage().getMessageTimestamp() == sourceTimeStamp) {
                    // The header is at offset + 1, so message middle sits one row past it. With
                    // offset 6 and middle 0 this gives 8.
                    int position = offset + 1 + middle + 1;
                    return new Pair<>(Integer.valueOf(position), messages.get(middle));
                } else {
                    last = middle - 1;
                }
            }
        }
        return new Pair<>(-1, null);
    }

    /**
     * An empty list gives an empty string and a single typing member gives that entry as is. Two
     * or more members give one fixed string resource without any names.
     */
    public final String getTypingIndicator(List<String> memberList, ResourceProvider resourceProvider) {
        Preconditions.checkNotNullParameter(memberList, "memberList");
        Preconditions.checkNotNullParameter(resourceProvider, "resourceProvider");
        return memberList.isEmpty() ? "" : memberList.size() == 1 ? memberList.get(0) : resourceProvider.getString(2131887330, new Object[0]);
    }

    /**
     * Passes straight through with no scheduler switch and no conversion, so callers receive raw
     * IMessage items.
     */
    public final Observable<List<IMessage>> fetchMessagesChanges(IChatChannel chatChannel, long timestamp, boolean isUserScrolling) {
        Preconditions.checkNotNullParameter(chatChannel, "chatChannel");
        return chatChannel.fetchMessagesChanges(timestamp, isUserScrolling);
    }

    /**
     * Converts one by one in input order into a list presized to the input size, so an empty input
     * gives an empty list. Flags stay at their defaults here, and same-sender adjustments happen
     * later in createSections.
     */
    public final List<ChatMessageVM> convertToMessageVM(List<? extends IMessage> list, IMessageHandler messageHandler, ResourceProvider resourceProvider, String currentUserId) {
        Preconditions.checkNotNullParameter(list, "list");
        Preconditions.checkNotNullParameter(messageHandler, "handler");
        Preconditions.checkNotNullParameter(resourceProvider, "resourceProvider");
        Preconditions.checkNotNullParameter(currentUserId, "currentUserId");
        Iterable<? extends IMessage> messages = list;
        Collection<ChatMessageVM> messageVMs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
        for (IMessage message : messages) {
            messageVMs.add(getMessageVM(message, messageHandler, resourceProvider, currentUserId));
        }
        return (List) messageVMs;
    }

    /**
     * Groups messages by the start of day of their timestamp and keeps input order inside each
     * day. It writes every message id with its timestamp into the caller's messageMap, and a
     * repeated id overwrites its earlier entry. Grouping depends on ChatMessageSectionKey
     * equality.
     */
    public final Map<ChatMessageSectionKey, List<ChatMessageVM>> createSections(List<ChatMessageVM> messageList, HashMap<Long, Long> messageMap) {
        Preconditions.checkNotNullParameter(messageList, "messageList");
        Preconditions.checkNotNullParameter(messageMap, "messageMap");
        HashMap localMap = new HashMap<>();
        for (ChatMessageVM it : messageList) {
            HashMap hashMap = messageMap;
            hashMap.put(it.getIMessage().getMessageId(), Long.valueOf(it.getIMessage().getMessageTimestamp()));
            Number day = DateTimeUtils.startOfDay(Long.valueOf(it.getIMessage().getMessageTimestamp()));
            Preconditions.checkNotNullExpressionValue(day, "day");
            ChatMessageSectionKey chatMessageKey = new ChatMessageSectionKey(day.longValue());
            Object obj = localMap.get(chatMessageKey);
            if (obj == null) {
                List newList = (List) new ArrayList();
                localMap.put(chatMessageKey, newList);
                obj = newList;
            }
            Preconditions.checkNotNullExpressionValue(obj, "map[chatMessageKey] ?: A\u2026Key] = this\n            }");
            List messagesBySectionDate = (List) obj;
            // Only messages that follow each other within the same day are linked here. The first
            // message of a day has nothing above it in the new list, and addListOfMessages handles
            // the join with an existing section.
            if (messagesBySectionDate.size() > 0) {
                Object lastMessage = messagesBySectionDate.get(messagesBySectionDate.size() - 1);
                Preconditions.checkNotNullExpressionValue(lastMessage, "list[list.size - 1]");
                configureForSameSenderForAddingInBottom((ChatMessageVM) lastMessage, it);
            }
            messagesBySectionDate.add(it);
        }
        return (Map) localMap;
    }

    /**
     * Builds one view model with profile picture and team name both on, so the same-sender passes
     * can only switch them off. sentBySelf comes from comparing the sender id with currentUserId.
     */
    public final ChatMessageVM getMessageVM(IMessage chatMessage, IMessageHandler messageHandler, ResourceProvider resourceProvider, String currentUserId) {
        Preconditions.checkNotNullParameter(chatMessage, "message");
        Preconditions.checkNotNullParameter(messageHandler, "handler");
        Preconditions.checkNotNullParameter(resourceProvider, "resourceProvider");
        Preconditions.checkNotNullParameter(currentUserId, "currentUserId");
        ChatMessageVM messageVM = new ChatMessageVM(chatMessage, resourceProvider);
        messageVM.setShowProfilePic(true);
        messageVM.setSentBySelf(Preconditions.areEqual((Object) chatMessage.getSenderId(), (Object) currentUserId));
        messageVM.setShowUserTeamName(true);
        messageVM.setMessageHandler(messageHandler);
        ReplyMessage replyMessage = chatMessage.getParentMessage();
        // A quoted parent becomes a nested ReplyToMessageVM. It is told whether the quoted sender
        // is the current user and is given a reference back to this view model.
        if (replyMessage != null) {
            messageVM.setParentMessageVM(new ReplyToMessageVM(replyMessage, Preconditions.areEqual((Object) replyMessage.getSenderReply().getId(), (Object) currentUserId), resourceProvider, messageVM));
        }
        return messageVM;
    }
}
