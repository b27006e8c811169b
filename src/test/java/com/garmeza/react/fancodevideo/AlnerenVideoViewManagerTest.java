/*
 * Drives the live video wrapper and its video view through AlnerenVideoViewManager props and
 * commands, playing a WAV file written into a temporary folder. State is read back from what the
 * view sends to the JS side. Two private helpers build a playing setup, one through the wrapper
 * and one with the video view shown alone. streamingData and playing fetch the current map by
 * asking the view to send it and reading the last recorded call. runUntil polls those reads,
 * idling the main looper and sleeping briefly, until they change.
 */
package com.garmeza.react.fancodevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import com.alneren.video.players.FCBaseExoPlayerView;
import com.facebook.react.bridge.ReadableMap;
import com.garmeza.react.JsSide;
import com.google.android.exoplayer2.ExoPlayer;

import common.VideoSessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** JS drives the live video wrapper through the view manager's props and commands. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.alneren.video.FCVideoPlayerTest.ClockedAudioTrack.class)
public class AlnerenVideoViewManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Created anew with each test instance, so recorded calls do not carry over between tests.
     */
    private final JsSide js = new JsSide();
    private final AlnerenVideoViewManager manager = new AlnerenVideoViewManager(js.context);

    /**
     * The wrapper as it stands once attached with the SDK on (its attach also starts a layout pass
     * on every frame, which would keep the test's looper busy for ever, so the view is put in place
     * the way the wrapper's own createVideoView does).
     */
    private AlnerenVideoWrapperView wrapperWithVideo() {
        // A null context is passed; the video view below is built from the wrapper's own context.
        AlnerenVideoWrapperView wrapper = manager.createViewInstance(null);
        // The SDK flag and match id go through the manager's prop setters, as JS would set them.
        manager.setShouldEnableAlnerenSDK(wrapper, true);
        manager.setFcMatchId(wrapper, 42);
        AlnerenVideoView videoView = new AlnerenVideoView(wrapper.getContext());
        wrapper.setAlnerenVideoView(videoView);
        videoView.attachWrapper(wrapper);
        wrapper.addView(videoView);
        return wrapper;
    }

    private ReadableMap streamingData(AlnerenVideoWrapperView wrapper) {
        manager.receiveCommand(wrapper, "GET_STREAMING_DATA", null);
        // Reads the last call's arguments, which must be the streamingData event the command just
        // produced, with its map second.
        Object[] last = js.args.get(js.args.size() - 1);
        assertEquals("streamingData", last[0]);
        return (ReadableMap) last[1];
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Polls for at most a minute of wall time and then returns quietly, so callers assert the
        // state themselves afterwards.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // The short sleep lets playback advance in real time between looper passes.
            Thread.sleep(2);
        }
    }

    @Test
    public void aStreamPlaysAndPausesOnJsCommands() throws Exception {
        AlnerenVideoWrapperView wrapper = wrapperWithVideo();
        wrapper.playUrl(com.alneren.video.FCVideoPlayerTest.wavUrl(folder));

        runUntil(() -> streamingData(wrapper).getBoolean("isPlaying"));
        ReadableMap playing = streamingData(wrapper);
        assertTrue(playing.getBoolean("isPlaying"));
        assertTrue(playing.getBoolean("isLive"));

        manager.receiveCommand(wrapper, "pauseVideo", null);
        runUntil(() -> !streamingData(wrapper).getBoolean("isPlaying"));
        ReadableMap paused = streamingData(wrapper);
        assertFalse(paused.getBoolean("isPlaying"));
        // paused where it was, not stopped by the 30 s clip's end
        assertTrue(paused.toString(), paused.getDouble("currentPosition") < 29_000);
        wrapper.stopPlayback();
    }

    @Test
    public void aStreamIsMutedAndUnmutedOnJsCommands() throws Exception {
        AlnerenVideoWrapperView wrapper = wrapperWithVideo();
        wrapper.playUrl(com.alneren.video.FCVideoPlayerTest.wavUrl(folder));
        runUntil(() -> streamingData(wrapper).getBoolean("isPlaying"));
        // The active session's player view is cast to reach the ExoPlayer and read its volume
        // directly.
        ExoPlayer exoPlayer = ((FCBaseExoPlayerView) VideoSessionManager.activeSession().getPlayerView()).getPlayer();

        manager.receiveCommand(wrapper, "muteVideo", null);
        // Mute sets the player volume to 0 and unmute sets it back to 1, with no wait between
        // command and check.
        assertEquals(0f, exoPlayer.getVolume(), 0f);
        manager.receiveCommand(wrapper, "unmuteVideo", null);
        assertEquals(1f, exoPlayer.getVolume(), 0f);
        wrapper.stopPlayback();
    }

    @Test
    public void aStreamPausedByJsPlaysAgainOnJsPlay() throws Exception {
        AlnerenVideoWrapperView wrapper = wrapperWithVideo();
        wrapper.playUrl(com.alneren.video.FCVideoPlayerTest.wavUrl(folder));
        runUntil(() -> streamingData(wrapper).getBoolean("isPlaying"));
        manager.receiveCommand(wrapper, "pauseVideo", null);
        runUntil(() -> !streamingData(wrapper).getBoolean("isPlaying"));

        manager.receiveCommand(wrapper, "playVideo", null);
        runUntil(() -> streamingData(wrapper).getBoolean("isPlaying"));
        assertTrue(streamingData(wrapper).getBoolean("isPlaying"));
        wrapper.stopPlayback();
    }

    @Test
    public void aStreamPausedByJsPlaysAgainOnJsStart() throws Exception {
        AlnerenVideoWrapperView wrapper = wrapperWithVideo();
        wrapper.playUrl(com.alneren.video.FCVideoPlayerTest.wavUrl(folder));
        runUntil(() -> streamingData(wrapper).getBoolean("isPlaying"));
        manager.receiveCommand(wrapper, "pauseVideo", null);
        runUntil(() -> !streamingData(wrapper).getBoolean("isPlaying"));

        // startVideo resumes a JS pause just as playVideo does in the test above.
        manager.receiveCommand(wrapper, "startVideo", null);
        runUntil(() -> streamingData(wrapper).getBoolean("isPlaying"));
        assertTrue(streamingData(wrapper).getBoolean("isPlaying"));
        wrapper.stopPlayback();
    }

    @Test
    public void aStreamThatCannotPlayGivesWayToTheFallback() throws Exception {
        AlnerenVideoWrapperView wrapper = wrapperWithVideo();
        AlnerenVideoView videoView = wrapper.getAlnerenVideoView();
        // A playlist URL to a file that does not exist in the temporary folder, so the stream
        // cannot load.
        wrapper.playUrl(new File(folder.getRoot(), "missing.m3u8").toURI().toURL().toString());

        runUntil(() -> videoView.getParent() == null);
        assertNull(videoView.getParent());
        // The video view is removed and one child remains, the fallback; JS is also told to hide
        // the controls layout.
        assertEquals(1, wrapper.getChildCount());
        assertTrue(js.calls.toString(), js.calls.toString().contains("emit [hideControlsLayout"));
    }

    @Test
    public void aLostNetworkPausesTheStreamInPlaceAndItsReturnPlaysItAgain() throws Exception {
        AlnerenVideoWrapperView wrapper = wrapperWithVideo();
        AlnerenVideoView videoView = wrapper.getAlnerenVideoView();
        wrapper.playUrl(com.alneren.video.FCVideoPlayerTest.wavUrl(folder));
        runUntil(() -> streamingData(wrapper).getBoolean("isPlaying"));
        // the system tells the default-network callbacks: the network is there, then gone
        Network network = ShadowNetwork.newInstance(1);
        // The registered callbacks are copied, so each loop walks a fixed list even if a callback
        // changes the registrations.
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).getNetworkCallbacks());
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onAvailable(network);
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onLost(network);
        runUntil(() -> !streamingData(wrapper).getBoolean("isPlaying"));
        // Unlike the fallback case, the video view stays in the wrapper while paused.
        assertSame(wrapper, videoView.getParent());

        // The same network coming back is enough to resume playback.
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onAvailable(network);
        runUntil(() -> streamingData(wrapper).getBoolean("isPlaying"));
        assertTrue(streamingData(wrapper).getBoolean("isPlaying"));
        wrapper.stopPlayback();
    }

    @Test
    public void aStreamPausesWhileTheAppIsAwayAndPlaysAgainOnReturn() throws Exception {
        AlnerenVideoView videoView = playingOnScreen();

        js.context.onHostPause();
        // Checked at once without polling: the host pause has stopped playback by the time
        // onHostPause returns.
        assertFalse(playing(videoView));

        // A null activity is passed to the resume.
        js.context.onHostResume(null);
        runUntil(() -> playing(videoView));
        assertTrue(playing(videoView));
        videoView.stopStream();
    }

    @Test
    public void aStreamPausedByJsStaysPausedWhenItsViewIsShownAgain() throws Exception {
        AlnerenVideoView videoView = playingOnScreen();
        // back from another app: the player follows whether its view is shown
        js.context.onHostPause();
        js.context.onHostResume(null);
        runUntil(() -> playing(videoView));
        // Hiding the view stops playback, and showing it again restarts it.
        videoView.setVisibility(View.GONE);
        runUntil(() -> !playing(videoView));
        videoView.setVisibility(View.VISIBLE);
        runUntil(() -> playing(videoView));

        videoView.pausePlayer(); // JS's pauseVideo, through the wrapper
        runUntil(() -> !playing(videoView));
        videoView.setVisibility(View.GONE);
        // A fixed idle is used rather than runUntil, since the expected result is that nothing
        // changes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        videoView.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(playing(videoView));
        videoView.stopStream();
    }

    /**
     * The video view on screen (its wrapper's layout pass on every frame never lets the test's
     * looper idle, so the view is shown on its own), in the React host's lifecycle, playing.
     */
    private AlnerenVideoView playingOnScreen() throws Exception {
        AlnerenVideoView videoView = new AlnerenVideoView(js.context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(videoView);
        runUntil(videoView::isAttachedToWindow);
        // The host resume comes before playStream, so the view starts in a resumed host.
        js.context.onHostResume(null);
        videoView.playStream(com.alneren.video.FCVideoPlayerTest.wavUrl(folder));
        runUntil(() -> playing(videoView));
        return videoView;
    }

    private boolean playing(AlnerenVideoView videoView) {
        // sendStreamingData records a call whose second argument is the map read below.
        videoView.sendStreamingData();
        Object[] last = js.args.get(js.args.size() - 1);
        return ((ReadableMap) last[1]).getBoolean("isPlaying");
    }
}
