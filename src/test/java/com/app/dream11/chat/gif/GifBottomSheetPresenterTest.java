/*
 * These tests run GifBottomSheetPresenter against SocialBackend, which supplies the search tags,
 * and against a local Giphy API server whose base URL goes in the d11.giphyUrl system property.
 * Each test subscribes a view through onResume, which collects ViewEvents into events, and then
 * calls onStart. The latest SHOW_SEARCH_CONTENT event carries a GPHContent, which is set on a
 * fresh GiphyGridView wired to the view model's callback. The grid's media ids are then compared
 * with the expected ones. tearDown disposes the subscription, drops the scheduler override, clears
 * the property and stops the server.
 */
package com.app.dream11.chat.gif;

import static o.SocialBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.network.GiphyApiStandIn;
import com.giphy.sdk.ui.Giphy;
import com.giphy.sdk.ui.views.GiphyGridView;

import common.ViewEvent;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import o.SocialBackend;
import o.GPHContent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The GIF sheet: the suggested tags and a typed search fetch media from the Giphy API into the grid, and a pick reaches the chat window. */
@RunWith(RobolectricTestRunner.class)
public class GifBottomSheetPresenterTest {
    /**
     * Holds every event the view received, in order; lastContent scans it from the end.
     */
    private final List<ViewEvent> events = new ArrayList<>();
    @Rule
    public final SocialBackend server = new SocialBackend();
    private GiphyApiStandIn giphy;
    /**
     * The subscription returned by onResume, kept so that tearDown can dispose it.
     */
    private Disposable view;

    @Before
    public void setUp() throws Exception {
        giphy = new GiphyApiStandIn().start();
        // Set before any presenter exists, so the Giphy requests reach this server, as the
        // request-path assert shows.
        System.setProperty("d11.giphyUrl", giphy.baseUrl());
    }

    @After
    public void tearDown() {
        if (view != null) view.dispose();
        // Passing null removes any TestScheduler handler a test installed, so later tests debounce
        // on the real computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        System.clearProperty("d11.giphyUrl");
        giphy.stop();
    }

    /**
     * Returns the newest SHOW_SEARCH_CONTENT event since the last clear, or null if there is none.
     */
    private ViewEvent lastContent() {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).getType() == GifBottomSheetPresenter.SHOW_SEARCH_CONTENT) return events.get(i);
        }
        return null;
    }

    private static List<String> ids(GiphyGridView grid) {
        List<String> ids = new ArrayList<>();
        for (Media media : grid.getMedia()) ids.add(media.getId());
        return ids;
    }

    @Test
    public void tagAndTypedSearchesFillTheGridAndAPickReachesTheWindow() throws Exception {
        // Cricket is the first tag, so it is the one searched as the sheet opens.
        server.backend.addSearchTag("GIF", "Cricket");
        server.backend.addSearchTag("GIF", "Party");
        // Of the three GIFs, g1 and g3 have "Cricket" in their titles and g2 does not.
        giphy.addMedia("gifs", "g1", "Cricket six", "https://media.example/g1.gif", 480, 270);
        giphy.addMedia("gifs", "g2", "Party time", "https://media.example/g2.gif", 320, 240);
        giphy.addMedia("gifs", "g3", "Cricket wicket", "https://media.example/g3.gif", 200, 200);
        GifBottomSheetPresenter presenter = new GifBottomSheetPresenter(server.social());
        List<Media> picked = new ArrayList<>();
        presenter.setGifBottomSheetListener(new IGifBottomSheetListener() {
            @Override public void onItemSelect(Media media) { picked.add(media); }
            @Override public void onMediaTypeSelected(String mediaType) { }
            @Override public void onMediaSearch(String mediaType, String searchType, String keyword, int results) { }
        });
        // Of the seven consumers, only the last keeps anything: it stores each event in events.
        view = presenter.onResume(state -> { }, vm -> { }, error -> { }, message -> { }, message -> { },
                progress -> { }, event -> events.add((ViewEvent) event));
        presenter.onStart(null);
        GifBottomSheetVM vm = presenter.getPageVM();

        // The first suggested tag is searched as the sheet opens; the grid loads what the API answers.
        await(() -> lastContent() != null && vm.getShouldShowSearchTags().get());
        assertEquals("Cricket", vm.getSelectedSearchTag());
        GiphyGridView grid = new GiphyGridView(RuntimeEnvironment.getApplication());
        grid.setCallback(vm.getGiphyCallback());
        // Uses the span count the presenter chooses, as the sheet would.
        grid.setSpanCount(presenter.getSpanCount());
        grid.setContent((GPHContent) lastContent().getValue());
        // Boolean.TRUE.equals guards against a null flag before the grid has loaded.
        await(() -> Boolean.TRUE.equals(vm.getShouldShowGiphyView().get()));
        assertEquals(List.of("g1", "g3"), ids(grid));
        assertTrue(giphy.requests().get(0).startsWith("/v1/gifs/search?q=Cricket&rating=g"));

        // A typed search goes out once typing pauses.
        events.clear();
        // Events were cleared first, so lastContent can only return content from this typed
        // search.
        vm.setTypedText("party");
        await(() -> lastContent() != null);
        grid.setContent((GPHContent) lastContent().getValue());
        // The grid loads asynchronously, so the test polls until it holds only g2.
        await(() -> ids(grid).equals(List.of("g2")));

        // Picking a media hands it to the window, keeps it in the recents and closes the sheet.
        vm.getGiphyCallback().didSelectMedia(grid.getMedia().get(0));
        // The listener must receive the picked media with its original GIF URL intact.
        assertEquals("https://media.example/g2.gif", picked.get(0).getImages().getOriginal().getGifUrl());
        // Giphy.recents is shared across the process, and the pick must come first in it.
        assertEquals("g2", Giphy.recents.getMedia().get(0).getId());
        assertEquals(GifBottomSheetPresenter.DISMISS_DIALOG, events.get(events.size() - 1).getType());
    }

    /** Clearing the box and then tapping another tag: the search the clearing set off, landing later, loads the tapped tag, not the one before. */
    @Test
    public void aTagTappedRightAfterClearingTheBoxStaysTheGridsContent() throws Exception {
        // The TestScheduler replaces the computation scheduler, so the typed-text debounce fires
        // only when the test advances time.
        TestScheduler debounce = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> debounce);
        server.backend.addSearchTag("GIF", "Cricket");
        server.backend.addSearchTag("GIF", "Party");
        GifBottomSheetPresenter presenter = opened();
        GifBottomSheetVM vm = presenter.getPageVM();
        await(() -> lastContent() != null && vm.getShouldShowSearchTags().get());

        // Typing "six" starts a debounced search that the cleared box and the tapped tag, Party at
        // index 1, both overtake.
        vm.setTypedText("six");
        vm.clearSearchText();
        presenter.onSearchTagSelected(1);
        await(() -> "Party".equals(((GPHContent) lastContent().getValue()).getSearchQuery()));
        events.clear();
        // Advancing 500 ms releases whatever the debounce still holds, and the content it emits
        // must still be Party.
        debounce.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        await(() -> lastContent() != null);
        assertEquals("Party", ((GPHContent) lastContent().getValue()).getSearchQuery());
    }

    /** The sheet's presenter as its sheet starts it: the view subscribed (its events go to events), then started. */
    private GifBottomSheetPresenter opened() {
        // Builds and opens the presenter the same way the first test does inline.
        GifBottomSheetPresenter presenter = new GifBottomSheetPresenter(server.social());
        view = presenter.onResume(state -> { }, vm -> { }, error -> { }, message -> { }, message -> { },
                progress -> { }, event -> events.add((ViewEvent) event));
        presenter.onStart(null);
        return presenter;
    }

    /** A word typed with the space a keyboard's suggestion leaves after it, then the sticker tab: stickers are searched for the word, as the GIFs were. */
    @Test
    public void theStickerTabSearchesTheTypedWordWithoutItsTrailingSpace() throws Exception {
        // Only the sticker endpoint has a match for "party".
        giphy.addMedia("stickers", "s1", "Birthday party", "https://media.example/s1.gif", 200, 200);
        GifBottomSheetPresenter presenter = opened();
        GifBottomSheetVM vm = presenter.getPageVM();
        // The trailing space matches what a keyboard suggestion leaves after a word.
        vm.setTypedText("party ");
        await(() -> lastContent() != null && "party".equals(((GPHContent) lastContent().getValue()).getSearchQuery()));

        events.clear();
        // Switching to the sticker tab re-runs the current search with the sticker media type.
        presenter.onBottomTabSelect(com.giphy.sdk.ui.GPHContentType.sticker);
        await(() -> lastContent() != null);
        GiphyGridView grid = new GiphyGridView(RuntimeEnvironment.getApplication());
        grid.setCallback(vm.getGiphyCallback());
        grid.setContent((GPHContent) lastContent().getValue());
        // Either flag ends the wait, because the ids asserted next decide the result.
        await(() -> vm.getShouldShowGiphyView().get() || vm.getShouldShowEmptyState().get());
        assertEquals(List.of("s1"), ids(grid));
    }

    /** The emoji tab fills the grid with Giphy's emoji set. */
    @Test
    public void theEmojiTabShowsTheEmojiSet() throws Exception {
        giphy.addMedia("emoji", "e1", "Clapping hands", "https://media.example/e1.gif", 200, 200);
        GifBottomSheetPresenter presenter = opened();
        GifBottomSheetVM vm = presenter.getPageVM();

        presenter.onBottomTabSelect(com.giphy.sdk.ui.GPHContentType.emoji);
        // Waits specifically for emoji content, skipping any earlier GIF content from opening the
        // sheet.
        await(() -> lastContent() != null && ((GPHContent) lastContent().getValue()).getMediaType() == MediaType.emoji);
        GiphyGridView grid = new GiphyGridView(RuntimeEnvironment.getApplication());
        grid.setCallback(vm.getGiphyCallback());
        grid.setContent((GPHContent) lastContent().getValue());
        await(() -> vm.getShouldShowGiphyView().get() || vm.getShouldShowEmptyState().get());
        assertEquals(List.of("e1"), ids(grid));
    }
}
