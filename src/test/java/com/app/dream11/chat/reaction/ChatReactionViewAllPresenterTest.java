/*
 * Drives the view-all reactions sheet's presenter with a real social feature and resource
 * provider. A removal listener and a view-event sink are registered first. onStart then receives
 * two reactions, and the test reads back the tabs, the summed count text and the tab visibility.
 * It then removes a reaction and checks the lowered count, the UPDATE_COUNT event and the listener
 * call; with the I/O scheduler run in place, each event is in the list before the next line runs.
 */
package com.app.dream11.chat.reaction;

import static org.junit.Assert.assertEquals;

import androidx.databinding.Observable;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.chat.SocialFeatureImpl;
import com.app.dream11.dream11.DreamApplication;

import common.ResourceProvider;
import common.ViewEvent;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The view-all reactions sheet: one tab per reaction with its users, the total in the title; removing one's reaction lowers it and tells the window. */
@RunWith(RobolectricTestRunner.class)
public class ChatReactionViewAllPresenterTest {
    /**
     * Holds the subscription returned by onResume; tearDown disposes it so the presenter stops
     * posting after the test.
     */
    private Disposable views;

    /** The presenter subscribes its view events on the I/O scheduler: run it in place so none is posted before the view listens. */
    @Before
    public void runIoInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Stays null if the test failed before onResume returned.
        if (views != null) views.dispose();
        // Restores every scheduler handler, so the trampoline swap does not reach later tests in
        // the same run.
        RxJavaPlugins.reset();
    }

    @Test
    public void opensOneTabPerReactionAndRemovingOnesOwnLowersTheTotal() {
        ApolloClient apollo = ApolloClient.builder().serverUrl("http://localhost:1/")
                .okHttpClient(new OkHttpClient()).build();
        ChatReactionViewAllPresenter presenter = new ChatReactionViewAllPresenter(
                new SocialFeatureImpl(RuntimeEnvironment.getApplication(), apollo, DreamApplication.getInstance().getSettings()),
                new ResourceProvider(RuntimeEnvironment.getApplication()));
        List<String> removed = new ArrayList<>();
        // Records each removal as messageId:key, so the flow state's 42L and the key like give
        // 42:like.
        presenter.setListener((messageId, key) -> removed.add(messageId + ":" + key));
        List<Object> events = new ArrayList<>();
        // The first six callbacks do nothing; the last collects the view events checked at the
        // end.
        views = presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, s -> { }, b -> { }, events::add);
        ArrayList<ChatReactionModel> reactions = new ArrayList<>();
        reactions.add(new ChatReactionModel("like", List.of("1002", "1003", "1001")));
        reactions.add(new ChatReactionModel("fire", List.of("1004", "1005")));
        presenter.onStart(new ChatReactionViewAllBottomSheetFlowState(reactions, 42L, "group-1", "1002", false));

        presenter.getPageVM().getCountText().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
            }
        });
        List<String> tabs = new ArrayList<>();
        for (ReactionTabVM tab : presenter.getReactionTabs()) {
            tabs.add(tab.getKey() + ":" + tab.getCount());
        }
        // Tabs follow the list order and each counts its user ids: like has three, fire has two.
        assertEquals(List.of("like:3", "fire:2"), tabs);
        // 3 + 2 gives 5 users in all.
        assertEquals("View all (5)", presenter.getPageVM().getCountText().get());
        assertEquals(true, presenter.getPageVM().getShowTabs());

        // The total drops from 5 to 4, and the index 0 comes back in the event's value.
        presenter.removeReaction("like", 0);
        assertEquals("View all (4)", presenter.getPageVM().getCountText().get());
        ViewEvent update = (ViewEvent) events.get(0);
        assertEquals(ChatReactionViewAllPresenter.UPDATE_COUNT, update.getType());
        assertEquals(new Pair<>("like", 0), update.getValue());
        assertEquals(List.of("42:like"), removed);
    }
}
