/*
 * Runs a VideoSession against a real FCVideoPlayer and AlnerenPlayerView under Robolectric, with
 * FCVideoPlayerTest.ClockedAudioTrack installed as a shadow. Each test builds a session from a
 * clip source, drives it with loadSession, startPlaying, pause, play or stopSession, and waits for
 * asynchronous player work with runUntil. Shared fields collect the states the session's listener
 * reports, the retry types of player errors and the number of completed callbacks. JUnit creates a
 * new instance for each test, so these fields start empty every time.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.FCVideoPlayerTest;
import com.alneren.video.base.VideoSource;
import com.alneren.video.players.alneren.AlnerenPlayerView;
import com.alneren.video.session.VideoSessionState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import common.Logger;
import common.SessionCallback;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FCVideoPlayerTest.ClockedAudioTrack.class)
public class VideoSessionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Copy-on-write lists let listener callbacks append while the test thread reads or compares
     * them.
     */
    private final List<VideoSessionState> states = new CopyOnWriteArrayList<>();
    private final List<Object> playerErrors = new CopyOnWriteArrayList<>();
    private int completed;

    private final SessionCallback done = new SessionCallback() {
        @Override
        public void onComplete() {
            completed++;
        }
    };

    /**
     * Alternates 10 ms of main-looper time with a 2 ms real sleep until the condition holds. After
     * 60 s of wall time it returns without failing, and the caller's assertions then report the
     * stall.
     */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    private VideoSession newSession(String url, AlnerenPlayerView view) {
        Context context = RuntimeEnvironment.getApplication();
        VideoSource source = FCVideoPlayerTest.clip("clip-1", url);
        FCVideoPlayer player = new FCVideoPlayer(context);
        // Only onError events are kept, and only their retryType value, so playerErrors lists the
        // player-level error kinds in the order they came.
        player.addEventListener(event -> {
            if (event.name().equals("onError")) playerErrors.add(event.value("retryType"));
        });
        VideoSession session = new VideoSession(source, view, new NoCastDevice(), player, new Logger(this));
        // Each state the listener reports is appended, which gives the full transition history the
        // tests compare against.
        session.setStateListener(s -> states.add(s.getSessionState()));
        return session;
    }

    @Test
    public void aSessionLoadsPlaysPausesAndStopsItsSourceOnTheDevice() throws Exception {
        AlnerenPlayerView view = new AlnerenPlayerView(RuntimeEnvironment.getApplication());
        VideoSession session = newSession(FCVideoPlayerTest.wavUrl(folder), view);

        session.loadSession();
        runUntil(() -> session.getSessionState() == VideoSessionState.LOADED);
        session.startPlaying(done);
        runUntil(view::isPlaying);

        assertTrue(view.isPlaying());
        assertEquals(VideoSessionState.PLAYING, session.getSessionState());
        // These are the states recorded from load through first playback, in order; the later
        // pause, play and stop are checked only through getSessionState.
        assertEquals(Arrays.asList(VideoSessionState.LOADING, VideoSessionState.LOADED,
                VideoSessionState.STARTED, VideoSessionState.RESUMED, VideoSessionState.PLAYING), states);
        assertFalse(session.isCasting());

        session.pause();
        runUntil(() -> !view.isPlaying());
        assertFalse(view.isPlaying());
        assertEquals(VideoSessionState.PAUSED, session.getSessionState());

        session.play(done);
        runUntil(view::isPlaying);
        assertTrue(view.isPlaying());
        assertEquals(VideoSessionState.PLAYING, session.getSessionState());

        session.stopSession(done);
        assertFalse(view.isPlaying());
        assertEquals(VideoSessionState.FINISHED, session.getSessionState());
        // Three calls received done, and two onComplete calls are expected by this point.
        assertEquals(2, completed);
        view.release();
    }

    /** With a receiver connected, starting the session is completed for its caller. */
    @Test
    public void startingASessionWhileCastingTellsTheCallerItIsDone() throws Exception {
        AlnerenPlayerView view = new AlnerenPlayerView(RuntimeEnvironment.getApplication());
        VideoSource source = FCVideoPlayerTest.clip("clip-1", FCVideoPlayerTest.wavUrl(folder));
        RemoteMedia.Manager connected = new RemoteMedia.Manager() {
            @Override
            public RemoteMedia.CastStatus getCastStatus() {
                // getCastStatus always answers the same status, and both callback methods do
                // nothing, so the session is never told of a cast change.
                return new RemoteMedia.CastStatus(3);
            }

            @Override
            public void addCastCallback(RemoteMediaEvent.CastCallback callback) {
            }

            @Override
            public void removeCastCallback(RemoteMediaEvent.CastCallback callback) {
            }
        };
        VideoSession session = new VideoSession(source, view, connected,
                new FCVideoPlayer(RuntimeEnvironment.getApplication()), new Logger(this));

        // No loadSession and no looper idling come first, so the completion and the PLAYING state
        // must be in place as soon as startPlaying returns.
        session.startPlaying(done);

        assertEquals(1, completed);
        assertEquals(VideoSessionState.PLAYING, session.getSessionState());
        view.release();
    }

    @Test
    public void aFailingSourceIsReplayedThenReportedAsASourceError() throws Exception {
        AlnerenPlayerView view = new AlnerenPlayerView(RuntimeEnvironment.getApplication());
        List<Object> viewErrors = new CopyOnWriteArrayList<>();
        view.addEventListener(event -> {
            if (event.name().equals("onError")) viewErrors.add(event.value("retryType"));
        });
        // A file URL under the temporary folder that is never created, so opening it fails with an
        // IO error.
        File missing = new File(folder.getRoot(), "missing.wav");
        VideoSession session = newSession(missing.toURI().toURL().toString(), view);

        session.loadSession();
        // Waits on the player's list, not the view's; the view's four errors are expected to be in
        // by the time the player reports its one.
        runUntil(() -> !playerErrors.isEmpty());

        // The file's IO error is a player error: replayed three times, then the source failed.
        assertEquals(Arrays.asList("PLAYER_ERROR", "PLAYER_ERROR", "PLAYER_ERROR", "PLAYER_ERROR"), viewErrors);
        assertEquals(Arrays.asList("SOURCE_ERROR"), playerErrors);
        // The states' text is the failure message, so the whole history shows when ERROR is
        // missing; the session still ends in FINISHED.
        assertTrue(states.toString(), states.contains(VideoSessionState.ERROR));
        assertEquals(VideoSessionState.FINISHED, session.getSessionState());
        view.release();
    }
}
