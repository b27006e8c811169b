/*
 * Keeps an observable list of chat channel item view models in step with live channel and typing
 * streams, and passes item callbacks on to a handler. subscribeForRealtimeUpdates disposes any
 * earlier subscriptions and then subscribes to the typing provider, if one is set, and to the
 * channel event provider. Each ChannelData is first turned into new item view models, then applied
 * by event kind: insert at the top, move to the top, remove, swap the group, or reset unread
 * counts. Items are found by channel URL, taking the first match. The query providers are read
 * when items are built, so set them before any events arrive.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import com.app.dream11.R;
import com.app.dream11.chat.GroupTypingEvent;
import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.ChannelEvent;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import o.Checks;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import common.ResourceProvider;
import o.TaggedViewTracker;

public final class ChatListLiveVM extends BaseObservable implements ChatListItemVM.ChatListItemListener {
    /**
     * Invoked again on every subscribeForRealtimeUpdates call; the constructor requires it to be
     * non-null.
     */
    private final Function0<Observable<ChannelData>> channelEventObservable;
    /**
     * Kept so that a later subscribe or unsubscribe can dispose the channel event subscription.
     */
    private Disposable channelEventDisposable;
    /**
     * Optional; while it is null, subscribing skips the typing stream and typingEventDisposable is
     * set to null.
     */
    private Function0<? extends Observable<GroupTypingEvent>> channelTypingEventObservable;
    /**
     * The bound list; new and moved items go in at index 0, and lookups scan it from front to
     * back.
     */
    private ObservableArrayList<ChatListItemVM> chatList = new ObservableArrayList<>();
    /**
     * Counts render callbacks for cards in the top four positions; onCardDataRendered stops
     * counting once it reaches 4.
     */
    private int counter;
    /**
     * Given to every non-group item built in convertChannelDataToVM; items already built keep the
     * value they were given.
     */
    private Function1<? super Integer, ? extends Observable<DMChatCardDataQuery.Data>> dmQueryObservable;
    private final ChatListLiveHandler handler;
    private boolean isContestInviteIxtelinTagSet;
    /**
     * Once true, no later rendered card gets the GL tag.
     */
    private boolean isGLIxtelinTagSet;
    /**
     * Given to every group-channel item built in convertChannelDataToVM.
     */
    private Function1<? super String, ? extends Observable<ChannelCardDataQuery.Data>> queryObservable;
    private final ResourceProvider resourceProvider;
    private final boolean shouldShowGLBand;
    private final boolean shouldShowH2HBand;
    /**
     * Handed to an item only when the GL tag is applied and that item has no tracker of its own
     * yet.
     */
    private TaggedViewTracker taggedViewEventHandler;
    private Disposable typingEventDisposable;

    /**
     * The owner may pass a null handler, so every call to it in this class is guarded.
     */
    public interface ChatListLiveHandler {
        void listScrollToTop();

        void onItemClicked(ChatListItemVM model);

        /**
         * Receives the list size after an insert, move or remove event.
         */
        void onListUpdate(int i);
    }

    /**
     * Only the stream provider and the resource provider are checked for null; the handler may be
     * null.
     */
    public ChatListLiveVM(Function0<? extends Observable<ChannelData>> channelEventObservable, ResourceProvider resourceProvider, boolean shouldShowH2HBand, boolean shouldShowGLBand, ChatListLiveHandler handler) {
        Checks.checkParameter(channelEventObservable, "channelEventObservable");
        Checks.checkParameter(resourceProvider, "resourceProvider");
        // The cast narrows the wildcard type so the field can hold Observable<ChannelData>
        // directly.
        this.channelEventObservable = (Function0) channelEventObservable;
        this.resourceProvider = resourceProvider;
        this.shouldShowH2HBand = shouldShowH2HBand;
        this.shouldShowGLBand = shouldShowGLBand;
        this.handler = handler;
    }

    public final Function0<Observable<ChannelData>> getChannelEventObservable() {
        return this.channelEventObservable;
    }

    public final ResourceProvider getResourceProvider() {
        return this.resourceProvider;
    }

    public final boolean getShouldShowH2HBand() {
        return this.shouldShowH2HBand;
    }

    public final boolean getShouldShowGLBand() {
        return this.shouldShowGLBand;
    }

    public final ChatListLiveHandler getHandler() {
        return this.handler;
    }

    public final ObservableArrayList<ChatListItemVM> getChatList() {
        return this.chatList;
    }

    /**
     * Replacing the list means earlier holders of the old list no longer see changes made here.
     */
    public final void setChatList(ObservableArrayList<ChatListItemVM> observableArrayList) {
        Checks.checkParameter(observableArrayList, "<set-?>");
        this.chatList = observableArrayList;
    }

    public final Function0<Observable<GroupTypingEvent>> getChannelTypingEventObservable() {
        return (Function0<Observable<GroupTypingEvent>>) (Function0) this.channelTypingEventObservable;
    }

    public final void setChannelTypingEventObservable(Function0<? extends Observable<GroupTypingEvent>> observableProvider) {
        this.channelTypingEventObservable = observableProvider;
    }

    public final Function1<String, Observable<ChannelCardDataQuery.Data>> getQueryObservable() {
        return (Function1<String, Observable<ChannelCardDataQuery.Data>>) (Function1) this.queryObservable;
    }

    public final void setQueryObservable(Function1<? super String, ? extends Observable<ChannelCardDataQuery.Data>> observableFunction) {
        this.queryObservable = observableFunction;
    }

    public final Function1<Integer, Observable<DMChatCardDataQuery.Data>> getDmQueryObservable() {
        return (Function1<Integer, Observable<DMChatCardDataQuery.Data>>) (Function1) this.dmQueryObservable;
    }

    public final void setDmQueryObservable(Function1<? super Integer, ? extends Observable<DMChatCardDataQuery.Data>> observableFunction) {
        this.dmQueryObservable = observableFunction;
    }

    public final Disposable getTypingEventDisposable() {
        return this.typingEventDisposable;
    }

    public final void setTypingEventDisposable(Disposable disposable) {
        this.typingEventDisposable = disposable;
    }

    public final Disposable getChannelEventDisposable() {
        return this.channelEventDisposable;
    }

    public final void setChannelEventDisposable(Disposable disposable) {
        this.channelEventDisposable = disposable;
    }

    public final TaggedViewTracker getTaggedViewEventHandler() {
        return this.taggedViewEventHandler;
    }

    public final void setTaggedViewEventHandler(TaggedViewTracker taggedViewHandler) {
        this.taggedViewEventHandler = taggedViewHandler;
    }

    /**
     * Disposing both subscriptions first means calling this twice leaves one live subscription per
     * stream, not two.
     */
    public final void subscribeForRealtimeUpdates() {
        Disposable typingDisposable = this.typingEventDisposable;
        if (typingDisposable != null) {
            typingDisposable.dispose();
        }
        Disposable channelDisposable = this.channelEventDisposable;
        if (channelDisposable != null) {
            channelDisposable.dispose();
        }
        Function0<? extends Observable<GroupTypingEvent>> typingProvider = this.channelTypingEventObservable;
        Observable<GroupTypingEvent> typingObservable;
        // If the provider is missing or returns null, the typing subscription is left null.
        if (typingProvider != null && (typingObservable = typingProvider.invoke()) != null) {
            // Errors from the typing stream are ignored
            typingDisposable = typingObservable.subscribe(groupTypingEvent -> {
                Checks.checkExpressionValue(groupTypingEvent, "it");
                updateTypingStatus(groupTypingEvent);
            }, th -> {
            });
        } else {
            typingDisposable = null;
        }
        this.typingEventDisposable = typingDisposable;
        // Errors from the channel event stream are ignored
        this.channelEventDisposable = this.channelEventObservable.invoke().subscribe(channelData -> {
            Checks.checkExpressionValue(channelData, "it");
            handleChannelEvent(channelData);
        }, th -> {
        });
    }

    /**
     * The fields are not cleared; a later subscribe disposes them again, and RxJava treats a
     * repeated dispose as harmless.
     */
    public final void unsubscribeForRealtimeUpdates() {
        Disposable observable;
        observable = this.typingEventDisposable;
        if (observable != null) {
            observable.dispose();
        }
        observable = this.channelEventDisposable;
        if (observable != null) {
            observable.dispose();
        }
    }

    /**
     * Item view models are built for every event kind, though UPDATE and MESSAGES_READ only read
     * their group URL and data; other event kinds change nothing.
     */
    public final void handleChannelEvent(ChannelData channelData) {
        Checks.checkParameter(channelData, "channelEvent");
        ArrayList<ChatListItemVM> convertChannelDataToVM = convertChannelDataToVM(channelData);
        ChatListLiveHandler chatListLiveHandler;
        if (channelData.getEvent() == ChannelEvent.INSERT) {
            // Putting the whole batch at index 0 keeps the event's order; channels [A, B] added to
            // list [C] give [A, B, C].
            this.chatList.addAll(0, convertChannelDataToVM);
            chatListLiveHandler = this.handler;
            if (chatListLiveHandler != null) {
                chatListLiveHandler.listScrollToTop();
            }
            chatListLiveHandler = this.handler;
            if (chatListLiveHandler != null) {
                chatListLiveHandler.onListUpdate(this.chatList.size());
            }
        } else if (channelData.getEvent() == ChannelEvent.ON_NEW_MESSAGE) {
            // Each channel moves to the top in turn, so the last one in the event ends up first:
            // [A, B] on list [X, B] gives [A, X, B] and then [B, A, X].
            for (ChatListItemVM moveChannel : convertChannelDataToVM) {
                moveChannel(moveChannel);
            }
            chatListLiveHandler = this.handler;
            if (chatListLiveHandler != null) {
                chatListLiveHandler.listScrollToTop();
            }
            chatListLiveHandler = this.handler;
            if (chatListLiveHandler != null) {
                chatListLiveHandler.onListUpdate(this.chatList.size());
            }
        } else if (channelData.getEvent() == ChannelEvent.REMOVE) {
            // Channels that are not in the list are skipped by removeChannel.
            for (ChatListItemVM chatChannel : convertChannelDataToVM) {
                removeChannel(chatChannel.getGroup().getChannelUrl());
            }
            chatListLiveHandler = this.handler;
            if (chatListLiveHandler != null) {
                chatListLiveHandler.listScrollToTop();
            }
            chatListLiveHandler = this.handler;
            if (chatListLiveHandler != null) {
                chatListLiveHandler.onListUpdate(this.chatList.size());
            }
        } else if (channelData.getEvent() == ChannelEvent.UPDATE) {
            // The existing item is kept with its own state and only gets the new group; channels
            // not in the list are not added.
            for (ChatListItemVM chatListItemVM : convertChannelDataToVM) {
                ChatListItemVM findGroup = findGroup(chatListItemVM.getGroup().getChannelUrl());
                if (findGroup != null) {
                    findGroup.setGroup(chatListItemVM.getGroup());
                }
            }
        } else if (channelData.getEvent() == ChannelEvent.MESSAGES_READ) {
            // Only unread counts of channels already in the list are reset.
            for (ChatListItemVM chatListItemVM2 : convertChannelDataToVM) {
                ChatListItemVM findGroup2 = findGroup(chatListItemVM2.getGroup().getChannelUrl());
                if (findGroup2 != null) {
                    findGroup2.resetUnreadCount();
                }
            }
        }
    }

    /**
     * Returns an empty list when the data or its channel list is null; otherwise it returns one
     * new item per channel, in order.
     */
    public final ArrayList<ChatListItemVM> convertChannelDataToVM(ChannelData channelData) {
        ArrayList<ChatListItemVM> arrayList = new ArrayList<>();
        if (channelData != null) {
            List<IChatChannel> chatChannelList = channelData.getChatChannelList();
            if (chatChannelList != null) {
                Iterable<IChatChannel> iterable = chatChannelList;
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (IChatChannel iChatChannel : iterable) {
                    ChatListItemVM chatListItemVM;
                    // Group channels get the channel-card query provider, and other channels get
                    // the DM query provider, each as it stands at this moment.
                    if (iChatChannel.isGroupChannel()) {
                        chatListItemVM = new ChatListItemVM(iChatChannel, this, this.resourceProvider, this.shouldShowH2HBand, this.shouldShowGLBand, this.queryObservable, null, 64, null);
                    } else {
                        chatListItemVM = new ChatListItemVM(iChatChannel, this, this.resourceProvider, this.shouldShowH2HBand, this.shouldShowGLBand, null, this.dmQueryObservable);
                    }
                    arrayList2.add(arrayList.add(chatListItemVM));
                }
            }
        }
        return arrayList;
    }

    /**
     * A linear scan that compares channel URLs by equality; it returns the first match, or null
     * when nothing matches.
     */
    public final ChatListItemVM findGroup(String str) {
        Checks.checkParameter(str, "id");
        Iterable iterable = this.chatList;
        CharSequence charSequence = str;
        Object obj = null;
        for (Object next : iterable) {
            if (Checks.areEqual(((ChatListItemVM) next).getGroup().getChannelUrl(), charSequence)) {
                obj = next;
                break;
            }
        }
        return (ChatListItemVM) obj;
    }

    /**
     * Only the first item with this URL is removed, and an unknown URL changes nothing.
     */
    public final void removeChannel(String str) {
        Checks.checkParameter(str, "channelUrl");
        ChatListItemVM findGroup = findGroup(str);
        if (findGroup != null) {
            this.chatList.remove(findGroup);
        }
    }

    /**
     * On an empty list nothing happens, so a new-message event for a channel is not added there.
     */
    public final void moveChannel(ChatListItemVM chatListItemVM) {
        Checks.checkParameter(chatListItemVM, "groupItem");
        if (!this.chatList.isEmpty()) {
            // When the channel is already first, the existing item takes the new group through
            // onNewMessage, and the passed item is dropped.
            if (Checks.areEqual(CollectionsKt.first(this.chatList).getGroup().getChannelUrl(), chatListItemVM.getGroup().getChannelUrl())) {
                CollectionsKt.first(this.chatList).onNewMessage(chatListItemVM.getGroup());
                return;
            }
            Unit result;
            ChatListItemVM findGroup = findGroup(chatListItemVM.getGroup().getChannelUrl());
            // When the channel is found further down, the old item is removed and the new one goes
            // to index 0 with the unread animation on.
            if (findGroup != null) {
                this.chatList.remove(findGroup);
                chatListItemVM.showUnreadAnim(true);
                this.chatList.add(0, chatListItemVM);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // When the channel is not in the list at all, it is still inserted at the top with the
            // unread animation.
            if (result == null) {
                chatListItemVM.showUnreadAnim(true);
                this.chatList.add(0, chatListItemVM);
            }
        }
    }

    /**
     * Gives the first item matching the event's channel URL the team names of the members now
     * typing; an event for an unknown channel is ignored.
     */
    public final void updateTypingStatus(GroupTypingEvent groupTypingEvent) {
        Checks.checkParameter(groupTypingEvent, "typingEvent");
        Iterable<ChatListItemVM> iterable = this.chatList;
        CharSequence channelUrl = groupTypingEvent.getChannelUrl();
        Object obj = null;
        for (Object next : iterable) {
            if (Checks.areEqual(((ChatListItemVM) next).getGroup().getChannelUrl(), channelUrl)) {
                obj = next;
                break;
            }
        }
        ChatListItemVM chatListItemVM = (ChatListItemVM) obj;
        if (chatListItemVM != null) {
            Iterable<IChatUser> listOfTypingMembers = groupTypingEvent.getListOfTypingMembers();
            // An event with no typing members passes an empty list, which lets the item clear its
            // typing state.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOfTypingMembers, 10));
            for (IChatUser iChatUser : listOfTypingMembers) {
                arrayList.add(iChatUser.getTeamName());
            }
            chatListItemVM.updateTypingStatus((List) arrayList);
        }
    }

    public final boolean isGLIxtelinTagSet() {
        return this.isGLIxtelinTagSet;
    }

    public final void setGLIxtelinTagSet(boolean z) {
        this.isGLIxtelinTagSet = z;
    }

    public final boolean isContestInviteIxtelinTagSet() {
        return this.isContestInviteIxtelinTagSet;
    }

    public final void setContestInviteIxtelinTagSet(boolean z) {
        this.isContestInviteIxtelinTagSet = z;
    }

    public final int getCounter() {
        return this.counter;
    }

    public final void setCounter(int i) {
        this.counter = i;
    }

    /**
     * Counts render callbacks, not distinct items, so the same top card rendered twice adds 2 to
     * counter.
     */
    @Override
    public void onCardDataRendered(ChatListItemVM chatListItemVM) {
        Checks.checkParameter(chatListItemVM, "item");
        int indexOf = this.chatList.indexOf(chatListItemVM);
        // indexOf returns -1 for an item no longer in the list, so such an item is never counted;
        // only indices 0 to 3 qualify.
        boolean z = indexOf >= 0 && indexOf < 4;
        // With counter at 4, no more cards are counted and the GL tag can no longer be set.
        if (Boolean.valueOf(z).booleanValue() && this.counter < 4 && chatListItemVM.isAttached()) {
            this.counter++;
            // The tag is set at most once in this view model, and only for an active GL user when
            // the GL band is shown.
            if (!this.isGLIxtelinTagSet && Checks.areEqual(chatListItemVM.getUserGlBandVm().isActiveGl().get(), Boolean.valueOf(true)) && this.shouldShowGLBand) {
                this.isGLIxtelinTagSet = true;
                // A tracker the item already has is left in place.
                if (chatListItemVM.getTaggedViewEventHandler().get() == null) {
                    chatListItemVM.getTaggedViewEventHandler().set(this.taggedViewEventHandler);
                }
                chatListItemVM.getGlIxtelinTag().set(this.resourceProvider.getString(R.string.gl_tag, new Object[0]));
            }
        }
    }

    /**
     * The click goes to the handler only if one was given; otherwise it is dropped.
     */
    @Override
    public void onChatListItemClick(ChatListItemVM chatListItemVM) {
        Checks.checkParameter(chatListItemVM, "item");
        ChatListLiveHandler chatListLiveHandler = this.handler;
        if (chatListLiveHandler != null) {
            chatListLiveHandler.onItemClicked(chatListItemVM);
        }
    }
}
