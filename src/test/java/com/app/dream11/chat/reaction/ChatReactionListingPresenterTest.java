/*
 * Robolectric tests of the list of who reacted to a message. The presenter is either driven
 * directly through openLikes or reached through ChatReactionListingFragment hosted in
 * ReactHomeActivity. The SocialBackend rule supplies fake users and a SocialFeature. The fragment
 * tests put that feature into the FeatureProvider singleton, and tearDown restores the previous
 * one. Loads finish asynchronously, so the tests poll for up to 60 seconds, sleeping and idling
 * the main looper until rows appear. The sheet listener records removals as "key:index" strings.
 */
package com.app.dream11.chat.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.dream11.ReactHomeActivity;

import com.app.dream11.dream11.DreamApplication;
import com.garmeza.androidhelpers.adapters.BaseAdapter;

import common.FeatureProvider;
import common.GroupDividerAdapter;
import common.ResourceProvider;
import common.SocialFeature;
import io.reactivex.disposables.Disposable;
import o.ChatReactionUserItemBinding;
import o.SocialBackend;
import o.UserInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A message's reaction list: who reacted comes from the backend, the signed-in user first; removing one's own reaction tells the sheet. */
@RunWith(RobolectricTestRunner.class)
public class ChatReactionListingPresenterTest {
    /**
     * Fake backend: addUser registers an id with a team name, and social() returns a SocialFeature
     * that reads from it.
     */
    @Rule
    public final SocialBackend server = new SocialBackend();
    private Disposable views;
    /**
     * The app's own feature, saved before a test replaces it in FeatureProvider.
     */
    private SocialFeature appSocialFeature;
    /**
     * Set only by tests that replace the feature, so tearDown restores FeatureProvider just in
     * those cases.
     */
    private boolean socialFeatureSet;

    @Before
    public void setUp() throws Exception {
        // Signs in user 1001; rows for this id are treated as the self user.
        DreamApplication.getAppComponent().getUserComponent().getUserSession()
                .saveUserInfo(new UserInfo("1001", "Me", "", "", ""));
    }

    @After
    public void tearDown() {
        if (views != null) views.dispose();
        if (socialFeatureSet) FeatureProvider.getInstance().setSocialFeature(appSocialFeature);
    }

    @Test
    public void listsWhoReactedWithTheUserFirstAndRemovesTheUsersOwnReaction() throws Exception {
        server.backend.addUser(1001, "Team A");
        server.backend.addUser(1002, "Team B");
        server.backend.addUser(1003, "Team C");
        List<String> removed = new ArrayList<>();
        // 1001 is last in the input order, but the assertions below expect that row first, shown
        // as "You".
        ChatReactionListingPresenter presenter = openLikes(List.of("1002", "1003", "1001"), "1002", removed);

        List<String> rows = new ArrayList<>();
        for (ChatReactionUserItemVM row : presenter.getPageVM().getUserList()) {
            rows.add(row.getTeamNameText() + "/" + row.getReactionKey());
        }
        // The self row shows "You" instead of its team name, Team A.
        assertEquals(List.of("You/like", "Team B/like", "Team C/like"), rows);
        assertTrue(presenter.getPageVM().getUserList().get(0).isSelfUser());
        assertFalse(presenter.getPageVM().isLoading().get());
        // Three rows fit in one page, so pagination stays off and loading has ended.
        assertFalse(presenter.getPageVM().isPaginationEnabled().get());

        // The listing fragment's rows: its adapter over the page model's rows and item binding.
        GroupDividerAdapter<Object> adapter = new GroupDividerAdapter<>();
        adapter.setItems(presenter.getPageVM().getUserList());
        adapter.setItemBinding(presenter.getPageVM().getItemBinding());
        BaseAdapter.ViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        ChatReactionUserItemBinding row = DataBindingUtil.getBinding(holder.itemView);
        assertEquals("You", row.teamNameView.getText().toString());

        presenter.getPageVM().getUserList().get(0).getTapToRemoveClick().invoke();
        // The index reported is the count left after removal: 3 reacted, minus 1, gives 2. The row
        // is also dropped from the list, leaving 2.
        assertEquals(List.of("like:2"), removed);
        assertEquals(2, presenter.getPageVM().getUserList().size());
    }

    /** Opens the listing of who reacted "like" (the message's sender given), once its first rows show; the removals it reports go to removed. */
    private ChatReactionListingPresenter openLikes(List<String> likedBy, String senderId, List<String> removed) throws InterruptedException {
        ChatReactionListingPresenter presenter = new ChatReactionListingPresenter(server.social(),
                new ResourceProvider(RuntimeEnvironment.getApplication()));
        presenter.setListener(new IChatReactionBottomSheetListener() {
            @Override
            public void removeReaction(String reactionKey, int index) {
                removed.add(reactionKey + ":" + index);
            }

            @Override
            public void dismissBottomSheet() {
                // Recorded in the same list as removals, so a test would see a dismissal and its
                // position among them.
                removed.add("dismissed");
            }
        });
        // Every callback ignores its input; only the disposable is kept, for tearDown.
        views = presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, s -> { }, b -> { }, e -> { });
        ArrayList<ChatReactionModel> reactions = new ArrayList<>();
        reactions.add(new ChatReactionModel("like", likedBy));
        // The single reaction is "like", and senderId is the message's sender.
        presenter.onStart(new ChatReactionUserListingFlowState(reactions, 42L, "group-1", senderId, false));
        // Polls every 50 ms while idling the main looper, until rows show or 60 seconds pass.
        // After a timeout it returns anyway and leaves the failure to the caller's assertions.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                presenter.getPageVM().getUserList().isEmpty(); ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return presenter;
    }

    /** 25 reacted, one page (20) shown: taking one's own reaction off leaves the tab at 24, not at the rows loaded. */
    @Test
    public void removingTheUsersOwnReactionCountsThoseNotYetLoaded() throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            // The signed-in user's id 1001 is the 25th of 25, placed after the first page of 20 in
            // input order.
            int id = i == 25 ? 1001 : 3000 + i;
            server.backend.addUser(id, "Team " + i);
            ids.add(String.valueOf(id));
        }
        List<String> removed = new ArrayList<>();
        ChatReactionListingPresenter presenter = openLikes(ids, "3001", removed);
        // A page holds 20 rows, so 5 of the 25 are not yet loaded.
        assertEquals(20, presenter.getPageVM().getUserList().size());

        presenter.getPageVM().getUserList().get(0).getTapToRemoveClick().invoke();
        // 25 reacted minus the user's own reaction gives 24, counted from all reacted ids and not
        // from the 20 loaded rows, which would give 19.
        assertEquals(List.of("like:24"), removed);
    }

    /** More than a page (20) of users reacted: the list's end asks for the next page, so every one of them shows. */
    @Test
    public void theListsEndLoadsTheNextPageOfWhoReacted() throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            server.backend.addUser(2000 + i, "Team " + i);
            ids.add(String.valueOf(2000 + i));
        }
        ArrayList<ChatReactionModel> reactions = new ArrayList<>();
        reactions.add(new ChatReactionModel("like", ids));
        // The fragment gets its SocialFeature from FeatureProvider, so the backend's feature is
        // installed there and the app's is saved for tearDown.
        appSocialFeature = FeatureProvider.getInstance().socialFeature();
        socialFeatureSet = true;
        FeatureProvider.getInstance().setSocialFeature(server.social());
        ChatReactionListingFragment fragment = new ChatReactionListingFragment();
        fragment.setFlowState(new ChatReactionUserListingFlowState(reactions, 42L, "group-1", "2001", false));
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.requireView().findViewById(R.id.rvUsers);
        // Each pass idles the main looper for 20 ms and lays the list out 20,000 px tall, so every
        // loaded row is placed and the list's end is reached, which asks for the next page. The
        // sleep lets background work finish, and the loop stops at 25 rows or after 60 seconds.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && (list.getAdapter() == null || list.getAdapter().getItemCount() != 25); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20_000);
            Thread.sleep(20);
        }
        assertEquals(25, list.getAdapter().getItemCount());
    }
    /** Message on a row of who reacted, Rx's io work on its own threads as in the app: the loader shows while the app asks for the chat with that user, and once it has it the loader is gone and the user's message request form opens. */
    @Test
    public void messageOnARowShowsTheLoaderUntilThatUsersMessageRequestFormOpens() throws Exception {
        server.backend.addUser(6001, "Team A");
        server.backend.addUser(6002, "Team B");
        // Only 6002, the row whose message button is tapped, is given a guid.
        server.backend.addUserGuid(6002, "guid-6002");
        ArrayList<ChatReactionModel> reactions = new ArrayList<>();
        reactions.add(new ChatReactionModel("like", List.of("6001", "6002")));
        appSocialFeature = FeatureProvider.getInstance().socialFeature();
        socialFeatureSet = true;
        FeatureProvider.getInstance().setSocialFeature(server.social());
        ChatReactionListingFragment fragment = new ChatReactionListingFragment();
        fragment.setFlowState(new ChatReactionUserListingFlowState(reactions, 42L, "group-1", "6001", false));
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ChatReactionListingPresenter presenter = fragment.getPresenter();
        // Waits until both rows have loaded before the events callback is hooked up.
        SocialBackend.await(() -> presenter.getPageVM().getUserList().size() == 2);
        // Copy-on-write, because once real io threads run, events may be added off the test
        // thread.
        List<Integer> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        views = presenter.onCreateView(e -> events.add(((common.DataViewEvent) e).getId()));

        // With no handler, Schedulers.io() falls back to its own thread pool, so the request for
        // the chat runs as it would in the app.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        presenter.getPageVM().getUserList().get(1).getMessageButtonClickHandler().invoke();
        // Waits for either outcome, so that an error ends the wait and the set assertion below
        // reports it.
        SocialBackend.await(() -> events.contains(ChatReactionListingPresenter.OPEN_MESSAGE_REQUEST_FORM)
                || events.contains(ChatReactionListingPresenter.SHOW_ERROR));
        // A set comparison ignores order and repeats and requires that SHOW_ERROR is absent.
        assertEquals(java.util.Set.of(ChatReactionListingPresenter.MESSAGE_BUTTON_CLICK,
                ChatReactionListingPresenter.OPEN_MESSAGE_REQUEST_FORM), new java.util.HashSet<>(events));
        android.app.Dialog loader = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof android.app.ProgressDialog);
        // The latest dialog is the loader, a ProgressDialog, and it must have been dismissed once
        // the form opened.
        assertTrue(shadowOf(loader).hasBeenDismissed());
        assertFalse(loader.isShowing());
    }

    /** Page 2 of who reacted fails once: scrolling back to the list's end asks for it again and shows every row. */
    @Test
    public void aFailedNextPageIsAskedAgainAtTheListsEnd() throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            server.backend.addUser(4000 + i, "Team " + i);
            ids.add(String.valueOf(4000 + i));
        }
        ArrayList<ChatReactionModel> reactions = new ArrayList<>();
        reactions.add(new ChatReactionModel("like", ids));
        // The real feature that the proxy delegates to.
        SocialFeature social = server.social();
        List<Integer> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        appSocialFeature = FeatureProvider.getInstance().socialFeature();
        socialFeatureSet = true;
        // Records the size of the id list passed to each getChannelUsers call and fails only the
        // second call; every other call is delegated. The cause of InvocationTargetException is
        // rethrown so the failure looks like one raised by the feature itself.
        FeatureProvider.getInstance().setSocialFeature((SocialFeature) java.lang.reflect.Proxy.newProxyInstance(
                SocialFeature.class.getClassLoader(), new Class<?>[]{SocialFeature.class}, (proxy, m, args) -> {
                    if (m.getName().equals("getChannelUsers")) {
                        asked.add(((List<?>) args[0]).size());
                        if (asked.size() == 2) return io.reactivex.Observable.error(new java.io.IOException("down"));
                    }
                    try {
                        return m.invoke(social, args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        ChatReactionListingFragment fragment = new ChatReactionListingFragment();
        fragment.setFlowState(new ChatReactionUserListingFlowState(reactions, 42L, "group-1", "4001", false));
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.requireView().findViewById(R.id.rvUsers);
        // The scroll target starts at 19, the last row of the first page of 20.
        int[] at = {19};
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && (list.getAdapter() == null || list.getAdapter().getItemCount() < 25); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Scrolls to the end while the failed page is out, then to the top and back to the end.
            at[0] = asked.size() == 2 && fragment.getPresenter().getPageVM().getPaginationVM().isLoading() ? 19
                    : asked.size() == 2 && at[0] == 19 ? 0 : 19;
            // Trace: the first request asks for 20 and the end at 19 asks for 5, which fails. Once
            // that attempt is no longer loading, the target moves to 0 and then back to 19, and
            // that asks for the 5 again.
            list.scrollToPosition(at[0]);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            Thread.sleep(20);
        }
        // 20 for the first page, 5 for the failed page, and 5 again for the retry, which completes
        // the 25 rows.
        assertEquals(List.of(20, 5, 5), asked);
        assertEquals(25, fragment.getPresenter().getPageVM().getUserList().size());
    }
}
