package com.app.dream11.chat.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.core.service.graphql.BackendStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import common.ClockUtils;
import common.FeatureManager;
import common.FeatureProvider;
import common.ResourceProvider;
import common.SocialFeature;

import java.lang.reflect.Proxy;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A contest card sent to a group comes back as a contest-card message; in the chat window it shows
 * its contest's live data, and after a join that JS reports, the card fetches its joined state.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestCardMessageTest {
    private BackendStandIn backend;
    private SocialFeature social;
    private SendbirdChatFeature chat;
    private IChatChannel group;
    private GroupChatWindowPresenter window;

    @After
    public void tearDown() throws Exception {
        if (window != null) window.onDestroy();
        System.clearProperty("d11.baseUrl");
        ClockUtils.setServerOffset(0);
        if (backend != null) {
            backend.stop();
        }
    }

    /** Sends a card of contest c-1 (its round starting at roundStartTime) to a new group; its message's view model. */
    private ChatMessageVM sendContestCard(String roundStartTime) throws Exception {
        backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
        backend.addContest("c-1", 3, "Premier League", 42, "Mega", 100, 49.5, "NOT_STARTED",
                "2026-12-20T14:00:00.000Z");
        // the chat feature as the app's start builds it, its GraphQL client on the backend here
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", "1001");
        FeatureManager features = new FeatureManager();
        features.start(RuntimeEnvironment.getApplication());

        SendBird.init("contest-card-test", null);
        social = (SocialFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SocialFeature.class},
                (proxy, method, args) -> method.getReturnType() == String.class ? "" : null);
        chat = (SendbirdChatFeature) features.getChatFeature();
        chat.connectChat().blockingFirst();
        group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/wl", "token")
                .blockingFirst();
        ChatContestCard card = new ChatContestCard(new ChatContestCardMatch(roundStartTime,
                new ChatContestCardTour(3, "PL"), "cricket", "1", "Cricket", 42,
                Arrays.asList(new ChatContestCardSquad(1, "MI", ""), new ChatContestCardSquad(2, "CSK", "")),
                new ChatContestCardMetaInfo("c-1", null, "Mega", 49.5, "100", 100, "49.5", "public", "PAID",
                        false, true, 100.0, false), null));
        IMessage message = group.sendContestToGroup(card, false, false).blockingFirst().getMessage();
        return new ChatMessageVM(message, new ResourceProvider(RuntimeEnvironment.getApplication()));
    }

    /** The card decides whether its round has locked by the app's clock, the server's, not the device's. */
    @Test
    public void contestCardTellsTheRoundLockByTheServersClock() throws Exception {
        // The server's clock is an hour behind the device's: by the device, this round locked half an hour ago.
        ClockUtils.setServerOffset(-3_600_000L);
        String roundStart = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
                .format(Instant.ofEpochMilli(ClockUtils.now() + 1_800_000));

        assertFalse(sendContestCard(roundStart).getChatDynamicContestCard().isDeadlinePassed().get());
    }

    /**
     * The group window shows a sent contest card's live data, its entry fee with paise as money, two decimals, as
     * the app's rupee formatter writes it (49.5 is ₹49.50); a join JS reports brings the card its joined state.
     */
    @Test
    public void aContestJoinReportedByJsShowsJoinedOnTheWindowsCard() throws Exception {
        openWindowOnASentCard();
        ChatMessageVM vm = window.getPageVM().getBaseChatWindowVM().getLastMessage();
        DynamicChatContestCardVM cardVM = vm.getChatDynamicContestCard();
        // the card's row comes on screen, as its binding reports
        vm.getViewAttachedCallbackFun().invoke(true);
        awaitLoaded(cardVM);
        assertEquals("Premier League", cardVM.getContestData().getValue().get().getContest().getTour().getName());
        assertFalse(cardVM.getContestData().getValue().get().getContest().getHasJoined());
        // the button's binding watches its text
        cardVM.getJoinButtonText().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u20b949.50", String.valueOf(cardVM.getJoinButtonText().get()));

        backend.joinContest("c-1", 11, "Team 1", 1001);
        // what ReactActionTask posts for JS's rn_join_performed (its payload key is hidden)
        FeatureProvider.getInstance().featureUpdater().postFeatureUpdate(new RNJoinFeatureUpdate(true, "", true, ""));
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                !cardVM.getContestData().getValue().get().getContest().getHasJoined(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cardVM.getContestData().getValue().get().getContest().getHasJoined());
    }

    /** Sends a contest card to the group and opens the group's window until its messages are in. */
    private void openWindowOnASentCard() throws Exception {
        sendContestCard("2026-12-20T14:00:00.000Z");
        window = new GroupChatWindowPresenter(chat, social, new ResourceProvider(RuntimeEnvironment.getApplication()));
        window.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, s -> { }, b -> { }, e -> { });
        window.onStart(new GroupChatFlowState(group.getChannelUrl(), "chat_list"));
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                window.getPageVM().getBaseChatWindowVM().listOfSections().isEmpty(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void awaitLoaded(DynamicChatContestCardVM cardVM) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                !Boolean.TRUE.equals(cardVM.isDataLoaded().get()); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Boolean.TRUE.equals(cardVM.isDataLoaded().get()));
    }

    /** A join JS reports on its thread as others' messages arrive: the window's pass over its cards runs to its end. */
    @Test
    public void aJoinReportedAsMessagesArrivePassesOverTheWholeWindow() throws Exception {
        openWindowOnASentCard();
        // a pass cut short goes to Rx's error handler (the app's drops it): the cards after that point stay as they were
        List<Throwable> failures = new CopyOnWriteArrayList<>();
        Consumer<? super Throwable> appHandler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(failures::add);
        try {
            for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end && failures.isEmpty(); ) {
                Thread js = new Thread(() -> FeatureProvider.getInstance().featureUpdater()
                        .postFeatureUpdate(new RNJoinFeatureUpdate(true, "", true, "")));
                js.start();
                js.join();
                for (int i = 0; i < 5; i++) {
                    GroupChannel.sendAdminMessage(group.getChannelUrl(), "Toss at 7", "", "");
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        } finally {
            RxJavaPlugins.setErrorHandler(appHandler);
        }
        assertEquals(Collections.emptyList(), failures);
    }
}
