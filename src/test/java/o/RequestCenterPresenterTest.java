/*
 * Drives RequestCenterPresenter over a SendbirdChatFeature whose GraphQL calls go to the
 * SocialBackend rule's server. Each request is made by requestFrom, which connects as the sender,
 * creates a channel, invites user 1001 and registers the request on the backend. Each test then
 * switches userId to 1001, and openCentre starts the presenter and subscribes its view. After a
 * refresh and an await for the page items, the tests check accept and reject, the errors each can
 * show, the thread their progress bar runs on, that a refresh shows no duplicates, and the request
 * icon's count.
 */
package o;

import static o.SocialBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.SocialFeatureImpl;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.social.pendingrequest.PendingRequestIconComponent;
import com.app.dream11.social.pendingrequest.RequestComponentType;
import com.sendbird.android.GroupChannel;

import common.FeatureProvider;
import common.ResourceProvider;
import common.SocialFeature;
import common.Settings;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message requests in the request centre: accepting one opens the chat, rejecting one declines the invite. */
@RunWith(RobolectricTestRunner.class)
public class RequestCenterPresenterTest {
    /**
     * Every view event the presenter emits through onResume's first callback.
     */
    private final List<Object> viewEvents = new ArrayList<>();
    @Rule
    public final SocialBackend server = new SocialBackend();
    /**
     * Read through the supplier given to SendbirdChatFeature, so changing it changes who the next
     * connectChat signs in as.
     */
    private String userId;
    private SendbirdChatFeature chat;
    private Disposable view;

    @Before
    public void setUp() throws Exception {
        com.sendbird.android.SendBird.init("request-centre-test", null);
        Settings settings = DreamApplication.getInstance().getSettings();
        // Set on the app's shared Settings before the chat feature is built from them.
        settings.putBoolean("team_share_enabled", true);
        ApolloClient apollo = server.apollo();
        chat = new SendbirdChatFeature(RuntimeEnvironment.getApplication(), apollo,
                new SocialFeatureImpl(RuntimeEnvironment.getApplication(), apollo, settings), () -> userId, "", "", true);
    }

    @After
    public void tearDown() {
        if (view != null) view.dispose();
    }

    private String requestFrom(int senderId) {
        // The sender is the current user while the channel is made, so the sender issues the
        // invite.
        userId = String.valueOf(senderId);
        // blockingFirst waits for the connection to emit, so the channel calls below run while
        // connected.
        chat.connectChat().blockingFirst();
        AtomicReference<GroupChannel> created = new AtomicReference<>();
        // With an empty member list, 1001 can join only through the invitation, which keeps the
        // request pending.
        GroupChannel.createChannelWithUserIds(Collections.emptyList(), false, "", "", "", "DM", (c, e) -> created.set(c));
        created.get().inviteWithUserIds(Collections.singletonList("1001"), e -> { });
        // The backend maps the sender's id to a guid and lists the channel URL as a request from
        // that guid; the returned URL identifies this request later.
        server.backend.addUserGuid(senderId, "guid-" + senderId);
        server.backend.addMessageRequest(created.get().getUrl(), "guid-" + senderId);
        return created.get().getUrl();
    }

    /** The request centre as its screen starts it: started, then its view subscribed. */
    private RequestCenterPresenter openCentre() {
        RequestCenterPresenter presenter = new RequestCenterPresenter(chat.getFeature(), chat,
                new ResourceProvider(RuntimeEnvironment.getApplication()));
        // onStart comes before onResume.
        presenter.onStart();
        view = presenter.onResume(viewEvents::add, state -> { });
        return presenter;
    }

    /** The request menu the centre tells its errors to, keeping them in shown. */
    private static void showErrorsIn(RequestCenterPresenter presenter, List<ErrorModel> shown) {
        // Only showErrorMessage records anything; progress calls are ignored.
        presenter.setMenuData(new MenuData("Requests", RequestComponentType.REQUEST_INDICATOR_ICON, true, new MenuData.MenuView() {
            @Override
            public void showHideProgressBar(boolean show) { }

            @Override
            public void showErrorMessage(ErrorModel error) {
                shown.add(error);
            }
        }));
    }

    /** The request menu whose progress bar keeps each show and hide with the thread it ran on. */
    private static List<String> progressOf(RequestCenterPresenter presenter) {
        List<String> progress = Collections.synchronizedList(new ArrayList<>());
        presenter.setMenuData(new MenuData("Requests", RequestComponentType.REQUEST_INDICATOR_ICON, true, new MenuData.MenuView() {
            @Override
            public void showHideProgressBar(boolean show) {
                // Records the thread as well, so the test can require both calls on the main
                // looper.
                progress.add((show ? "show" : "hide") + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
            }

            @Override
            public void showErrorMessage(ErrorModel error) { }
        }));
        return progress;
    }

    @Test
    public void acceptOpensTheChatAndRejectDeclinesTheInvite() throws Exception {
        // Both requests are made as their senders before userId switches to 1001, the invitee who
        // sees them.
        String accepted = requestFrom(2001);
        String rejected = requestFrom(2002);
        userId = "1001";

        RequestCenterPresenter presenter = openCentre();
        RequestCenterPageVM page = (RequestCenterPageVM) presenter.getPageVM();
        // This menu has no view; this test checks page state and view events, not progress or
        // errors.
        presenter.setMenuData(new MenuData("Requests", RequestComponentType.REQUEST_INDICATOR_ICON, true, null));
        presenter.refreshChannels();
        // Waits on both the item list and the count, which are separate observables.
        await(() -> page.getItems().size() == 2 && page.getRequestCount().get() == 2);

        // The item order is not fixed, so the item is picked by its channel URL.
        RequestCenterItemVM first = page.getItems().get(0).getGroup().getChannelUrl().equals(accepted)
                ? page.getItems().get(0) : page.getItems().get(1);
        presenter.onRequestAcceptClicked(first);
        await(() -> !viewEvents.isEmpty());
        RequestCenterViewEvent open = (RequestCenterViewEvent) viewEvents.get(viewEvents.size() - 1);
        // The open event's id and its OneToOneChatFlowState payload name the accepted channel.
        assertEquals(2, open.getId());
        assertEquals(accepted, ((OneToOneChatFlowState) open.getPayload()).getChatUrl());
        // Accepting adds guid-2001 as a member on the backend and drops the item from the page.
        assertTrue(server.backend.isMember("guid-2001", accepted));
        assertEquals(1, page.getItems().size());

        // Each reject test connects as 1001 first.
        chat.connectChat().blockingFirst();
        presenter.rejectRequest(page.getItems().get(0));
        await(() -> page.getItems().isEmpty());
        // Declining leaves only the sender as a member, since 1001 never joined.
        assertEquals(1, chat.getGroupById(rejected).blockingFirst().getMemberCount());
        // The pending count drops from 2 to 0 once both requests are handled.
        assertEquals(Integer.valueOf(0), page.getRequestCount().get());
    }

    /** An accept the server refuses in its errors, beside data, shows the server's message and opens no chat. */
    @Test
    public void anAcceptTheServerRefusesShowsItsMessageAndOpensNoChat() throws Exception {
        requestFrom(2001);
        userId = "1001";
        // The backend answers AcceptMessageRequest with this error message alongside its data.
        server.backend.refuse("AcceptMessageRequest", "This request has expired");
        List<ErrorModel> shown = new ArrayList<>();
        RequestCenterPresenter presenter = openCentre();
        RequestCenterPageVM page = (RequestCenterPageVM) presenter.getPageVM();
        showErrorsIn(presenter, shown);
        presenter.refreshChannels();
        await(() -> page.getItems().size() == 1);

        presenter.onRequestAcceptClicked(page.getItems().get(0));
        await(() -> !shown.isEmpty());

        assertEquals("This request has expired", shown.get(0).getMessage());
        // No RequestCenterViewEvent of any kind is emitted, and the item stays on the page.
        assertTrue(viewEvents.stream().noneMatch(e -> e instanceof RequestCenterViewEvent));
        assertEquals(1, page.getItems().size());
    }

    /** A reject the chat service refuses (the invite was declined elsewhere) shows the service's message. */
    @Test
    public void aRejectTheChatServiceRefusesShowsItsMessage() throws Exception {
        String url = requestFrom(2001);
        userId = "1001";
        List<ErrorModel> shown = new ArrayList<>();
        RequestCenterPresenter presenter = openCentre();
        RequestCenterPageVM page = (RequestCenterPageVM) presenter.getPageVM();
        showErrorsIn(presenter, shown);
        presenter.refreshChannels();
        await(() -> page.getItems().size() == 1);
        chat.connectChat().blockingFirst();
        // Declines the invitation directly through SendBird first, so the presenter's decline has
        // nothing left to decline.
        GroupChannel.getChannel(url, (channel, e) -> channel.declineInvitation(error -> { }));

        presenter.rejectRequest(page.getItems().get(0));
        await(() -> !shown.isEmpty());

        // The error shown is the chat service's own message.
        assertEquals("No invitation to decline.", shown.get(0).getMessage());
    }

    /** Accepting shows the progress bar and hides it again, both on the main thread. */
    @Test
    public void anAcceptShowsAndHidesItsProgressOnTheMainThread() throws Exception {
        requestFrom(2001);
        userId = "1001";
        RequestCenterPresenter presenter = openCentre();
        RequestCenterPageVM page = (RequestCenterPageVM) presenter.getPageVM();
        List<String> progress = progressOf(presenter);
        presenter.refreshChannels();
        await(() -> page.getItems().size() == 1);

        presenter.onRequestAcceptClicked(page.getItems().get(0));
        // Waits for exactly two progress calls, then checks their order and thread.
        await(() -> progress.size() == 2);

        assertEquals(List.of("show on main", "hide on main"), progress);
    }

    /** Rejecting shows the progress bar and hides it again, both on the main thread. */
    @Test
    public void aRejectShowsAndHidesItsProgressOnTheMainThread() throws Exception {
        requestFrom(2001);
        userId = "1001";
        RequestCenterPresenter presenter = openCentre();
        RequestCenterPageVM page = (RequestCenterPageVM) presenter.getPageVM();
        List<String> progress = progressOf(presenter);
        presenter.refreshChannels();
        await(() -> page.getItems().size() == 1);
        chat.connectChat().blockingFirst();

        presenter.rejectRequest(page.getItems().get(0));
        await(() -> progress.size() == 2);

        assertEquals(List.of("show on main", "hide on main"), progress);
    }

    /** Refreshing the centre loads its requests again: each shows once. */
    @Test
    public void aRefreshShowsEachRequestOnce() throws Exception {
        requestFrom(2001);
        requestFrom(2002);
        userId = "1001";
        RequestCenterPresenter presenter = openCentre();
        RequestCenterPageVM page = (RequestCenterPageVM) presenter.getPageVM();
        // A one-element array lets the anonymous callback increment the count.
        int[] loads = {0};
        page.getItems().addOnListChangedCallback(new androidx.databinding.ObservableList.OnListChangedCallback<androidx.databinding.ObservableList<RequestCenterItemVM>>() {
            @Override public void onChanged(androidx.databinding.ObservableList<RequestCenterItemVM> sender) { }
            @Override public void onItemRangeChanged(androidx.databinding.ObservableList<RequestCenterItemVM> sender, int start, int count) { }
            // Only insertions count as a load: each refresh must insert its items in exactly one
            // range.
            @Override public void onItemRangeInserted(androidx.databinding.ObservableList<RequestCenterItemVM> sender, int start, int count) { loads[0]++; }
            @Override public void onItemRangeMoved(androidx.databinding.ObservableList<RequestCenterItemVM> sender, int from, int to, int count) { }
            @Override public void onItemRangeRemoved(androidx.databinding.ObservableList<RequestCenterItemVM> sender, int start, int count) { }
        });
        presenter.refreshChannels();
        await(() -> loads[0] == 1);
        presenter.refreshChannels();
        await(() -> loads[0] == 2);
        // After two refreshes the page still has two items, not four.
        assertEquals(2, page.getItems().size());
    }

    /** The request icon, as a layout builds it, counts the user's pending requests once it has its menu data. */
    @Test
    public void theRequestIconCountsThePendingRequests() throws Exception {
        // Requests are registered with no channels behind them, since only the count is checked.
        server.backend.addMessageRequest("request-1", "guid-2001");
        server.backend.addMessageRequest("request-2", "guid-2002");
        // Saves the app-wide social feature and swaps in one on the test server; the finally block
        // restores it so later tests see the original.
        SocialFeature appSocial = FeatureProvider.getInstance().socialFeature();
        FeatureProvider.getInstance().setSocialFeature(server.social());
        try {
            // Built from a context alone, as a layout would build it.
            PendingRequestIconComponent icon = new PendingRequestIconComponent(RuntimeEnvironment.getApplication());
            icon.setData(new MenuData("Requests", RequestComponentType.REQUEST_INDICATOR_ICON, true, null));
            // The page checked is the one held by the icon's own presenter.
            RequestCenterPageVM page = (RequestCenterPageVM) icon.getPendingRequestPresenter$app_proProdRelease().getPageVM();
            // Compares through Integer.valueOf(2).equals, because the count may still be null
            // before the load finishes.
            await(() -> Integer.valueOf(2).equals(page.getRequestCount().get()));
        } finally {
            FeatureProvider.getInstance().setSocialFeature(appSocial);
        }
    }
}
