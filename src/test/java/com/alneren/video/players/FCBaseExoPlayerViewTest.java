/*
 * Robolectric tests of AlnerenPlayerView and TrackSelectionManager on ExoPlayer. One test calls
 * the view's error and rate methods directly. Another points the view at a local HttpServer that
 * answers 404 and checks both events that result. The third prepares a real ExoPlayer on the
 * silent WAV clip with a side-loaded SRT file, then checks which text renderer the shared selector
 * leaves enabled.
 */
package com.alneren.video.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.view.accessibility.CaptioningManager;

import app.PlayerLogger;
import app.TrackSelectionManager;

import com.alneren.video.FCVideoPlayerTest;
import com.alneren.video.players.alneren.AlnerenPlayerView;
import com.alneren.video.base.ExoPlayerConfig;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import common.VideoEvent;

@RunWith(RobolectricTestRunner.class)
public class FCBaseExoPlayerViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playerErrorsAndRateReachTheListenersAndThePlayer() {
        AlnerenPlayerView view = new AlnerenPlayerView(RuntimeEnvironment.getApplication());
        List<VideoEvent> events = new ArrayList<>();
        // The same list is registered through two listeners, so the count covers deliveries to
        // both.
        view.addEventListener(events::add);
        view.addEventListener(events::add);

        // The error is passed in directly, with no playback; errorCode is expected to be the name
        // of the code's constant.
        view.onPlayerError(new PlaybackException("gone", null,
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS));
        view.setPlayBackRate(2f);
        // A rate of 0 follows 2, and the player's speed is expected to stay at 2.
        view.setPlayBackRate(0f);

        assertEquals(2, events.size());
        assertEquals("onError", events.get(0).name());
        assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", events.get(0).value("errorCode"));
        assertEquals("PLAYER_ERROR", events.get(0).value("retryType"));
        assertEquals(2f, view.getPlayer().getPlaybackParameters().speed, 0f);
        view.getPlayer().release();
    }

    /** A source request the server refuses reaches the listeners as an httpLoadError with its url, and the player's error report names that url. */
    @Test
    public void aRefusedSourceRequestIsReportedAsAnHttpLoadErrorAndNamedByThePlayerError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets 404 with no body.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
        AlnerenPlayerView view = new AlnerenPlayerView(RuntimeEnvironment.getApplication());
        List<VideoEvent> loadErrors = new CopyOnWriteArrayList<>();
        List<VideoEvent> errors = new CopyOnWriteArrayList<>();
        view.addEventListener(event -> {
            if (event.name().equals("httpLoadError")) loadErrors.add(event);
            if (event.name().equals("onError")) errors.add(event);
        });
        try {
            view.setVideoSource(FCVideoPlayerTest.clip("clip-1", url));
            // Pumps the main looper until both an httpLoadError and an onError arrive, or 60
            // seconds pass.
            for (long end = System.currentTimeMillis() + 60_000; (loadErrors.isEmpty() || errors.isEmpty()) && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(2);
            }
        } finally {
            // Released and stopped even if setting the source or waiting throws.
            view.getPlayer().release();
            server.stop(0);
        }
        assertEquals(1, loadErrors.size());
        assertEquals(url, loadErrors.get(0).value("url"));
        assertEquals(1, errors.size());
        // failedUrls is read as a map keyed by the failed URL.
        Map<?, ?> failed = (Map<?, ?>) errors.get(0).value("failedUrls");
        assertTrue(String.valueOf(failed), failed.containsKey(url));
    }

    /** With the system's captions on, a text track asked for by a type with no rule of its own is selected by default, not disabled: the text renderer's index (2) is not the text type (3). */
    @Test
    public void aDefaultTextTrackIsSelectedWhenCaptionsAreOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The track callback does nothing; only the selector's parameters are checked.
        TrackSelectionManager manager = new TrackSelectionManager(app, (format, group) -> { },
                new ExoPlayerConfig(), new PlayerLogger("player-1"));
        // The selector comes from a static method, so its parameters are saved here and put back
        // in the finally block for later tests.
        DefaultTrackSelector selector = TrackSelectionManager.requireSelector();
        DefaultTrackSelector.Parameters before = selector.getParameters();
        File captions = folder.newFile("captions.srt");
        // One SRT cue, one second long.
        Files.write(captions.toPath(), "1\n00:00:00,000 --> 00:00:01,000\nHello\n".getBytes());
        ExoPlayer player = new ExoPlayer.Builder(app).setTrackSelector(selector).build();
        try {
            player.setMediaItem(new MediaItem.Builder().setUri(FCVideoPlayerTest.wavUrl(folder))
                    .setSubtitleConfigurations(Collections.singletonList(
                            new MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(captions))
                                    .setMimeType(MimeTypes.APPLICATION_SUBRIP).setLanguage("en").build()))
                    .build());
            player.prepare();
            // Waits until the selector has mapped tracks, which it does once the player has made
            // its first selection.
            for (long end = System.currentTimeMillis() + 60_000; selector.getCurrentMappedTrackInfo() == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(2);
            }
            // The player is attached only after its tracks are mapped.
            manager.attachPlayer(player);
            // System captions are turned on through the shadow CaptioningManager before the text
            // track is chosen.
            shadowOf(app.getSystemService(CaptioningManager.class)).setEnabled(true);

            manager.selectTextTrack("system", "");

            assertFalse(selector.getParameters().getRendererDisabled(2));
        } finally {
            player.release();
            selector.setParameters(before);
        }
    }
}
