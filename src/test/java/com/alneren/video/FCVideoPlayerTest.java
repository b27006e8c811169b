/*
 * Robolectric tests that run FCVideoPlayer through a session on a generated 30-second silent WAV
 * clip, record each emitted event name in a thread-safe list, and pump the main looper until an
 * expected name appears. ClockedAudioTrack replaces Robolectric's AudioTrack shadow so the clip
 * plays in step with the test clock rather than at once. The network tests fetch the callbacks
 * registered with the shadow ConnectivityManager and call onAvailable and onLost on them directly.
 * wavUrl and clip are public and static so the other player test classes can build the same
 * source.
 */
package com.alneren.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.alneren.video.base.VideoSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Config swaps in ClockedAudioTrack for every test in this class, and the other test classes
 * that name it do the same.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FCVideoPlayerTest.ClockedAudioTrack.class)
public class FCVideoPlayerTest {
    /**
     * Robolectric's AudioTrack counts every written frame as played at once, so the player runs
     * through a whole clip as fast as it can write it and may reach its end before the test looks.
     * This one plays its frames at the pace of the (test) clock while playing.
     */
    @Implements(AudioTrack.class)
    public static class ClockedAudioTrack extends ShadowAudioTrack {
        /**
         * The real track behind this shadow, read for its play state and sample rate.
         */
        @RealObject
        private AudioTrack track;
        /**
         * Frames counted as played so far; flush resets it to zero.
         */
        private long playedFrames;
        /**
         * Uptime of the previous head-position query; -1 means there was none yet, so the first
         * query adds no frames.
         */
        private long lastMs = -1;

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            // SystemClock under Robolectric follows the test's clock, which moves when the tests
            // idle the main looper for a set time.
            long now = SystemClock.uptimeMillis();
            if (lastMs >= 0 && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                // Elapsed milliseconds times frames per second, divided by 1000; for the 8000 Hz
                // clip, 10 ms gives 10 * 8000 / 1000 = 80 frames. Multiplying first keeps short
                // intervals from rounding to zero.
                playedFrames += (now - lastMs) * track.getSampleRate() / 1000;
            }
            // The time is taken even while paused, so a paused stretch is never counted as played
            // later.
            lastMs = now;
            // Capped at the base shadow's count of written frames, so the head never runs ahead of
            // what was written.
            playedFrames = Math.min(playedFrames, super.getPlaybackHeadPosition());
            // The 30-second clip at 8000 Hz is 240000 frames, well inside int range.
            return (int) playedFrames;
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            // A flush discards queued audio, so the played count starts again from zero.
            playedFrames = 0;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Thirty seconds of 8 kHz 16-bit mono silence as a WAV file in the test's folder (it outlasts each test), as a URL. */
    public static String wavUrl(TemporaryFolder folder) throws Exception {
        // 8000 samples per second, 2 bytes each, for 30 seconds: 480000 bytes of samples.
        int dataSize = 16000 * 30;
        // The 44-byte header followed by the samples; RIFF fields are little-endian, and the
        // freshly allocated buffer is all zeros, which is silence.
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus its first 8 bytes: 36 + 480000.
        wav.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        // fmt chunk of 16 bytes: PCM format 1, one channel, 8000 Hz, byte rate 8000 * 2 = 16000,
        // block align 2, 16 bits per sample.
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(dataSize);
        // newFile throws if clip.wav already exists, so a test may call this only once per folder.
        File file = folder.newFile("clip.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return file.toURI().toURL().toString();
    }

    /** A session's source for the clip at the URL, its flags as every player test sets them. */
    public static VideoSource clip(String id, String url) {
        // Every argument apart from the id and the flag mask is null; the URL is set afterwards.
        VideoSource source = new VideoSource(null, null, null, id, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 262143 & ~8);
        source.setUrl(url);
        return source;
    }

    /**
     * Polls for up to 60 seconds of real time, each round advancing the main looper by 10 ms of
     * test time and sleeping 2 ms so playback threads can progress. It returns quietly on timeout,
     * and the assertions that follow fail with the names printed.
     */
    private void runUntil(List<String> names, String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!names.contains(name) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    @Test
    public void aLocalSourceLoadsAndPlaysThroughItsSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VideoSource source = clip("clip-1", wavUrl(folder));
        FCVideoPlayer player = new FCVideoPlayer(context);
        List<String> names = new CopyOnWriteArrayList<>();
        player.addEventListener(event -> names.add(event.name()));

        // Each session test here calls this before startVideoSession.
        player.addOnOrientationChangeListener();
        player.startVideoSession(source);
        runUntil(names, "play");

        assertTrue(names.toString(), names.contains("session_started"));
        assertTrue(names.toString(), names.contains("ready"));
        assertTrue(names.toString(), names.contains("play"));
        assertTrue(names.toString(), player.isPlaying());
        assertTrue(player.isSessionActive());

        // Pausing is checked through both the pause event and isPlaying.
        player.setPlay(false);
        runUntil(names, "pause");
        assertTrue(names.toString(), names.contains("pause"));
        assertFalse(player.isPlaying());
        player.stopVideoSession();
    }

    @Test
    public void losingTheNetworkPausesWithANoInternetErrorAndItsReturnPlaysAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VideoSource source = clip("clip-2", wavUrl(folder));
        FCVideoPlayer player = new FCVideoPlayer(context);
        List<String> names = new CopyOnWriteArrayList<>();
        List<Map<String, Object>> errors = new CopyOnWriteArrayList<>();
        // Besides the names, errors keeps the data of each onError event, so its retryType can be
        // read.
        player.addEventListener(event -> {
            names.add(event.name());
            if (event.name().equals("onError")) errors.add(event.data());
        });
        player.addOnOrientationChangeListener();
        player.startVideoSession(source);
        runUntil(names, "play");
        assertTrue(names.toString(), player.isPlaying());
        // the system tells the default-network callbacks: the network is there, then gone
        Network network = ShadowNetwork.newInstance(1);
        // A copy of the registered callbacks, so callbacks that register or unregister while being
        // called do not alter the list being walked.
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(
                shadowOf(context.getSystemService(ConnectivityManager.class)).getNetworkCallbacks());
        // The network is first reported present; clearing the names afterwards leaves only what
        // the loss produces.
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onAvailable(network);
        names.clear();

        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onLost(network);
        runUntil(names, "pause");

        assertFalse(names.toString(), player.isPlaying());
        // Exactly one onError is expected for the loss, with retryType NO_INTERNET.
        assertEquals(names.toString(), 1, errors.size());
        assertEquals("NO_INTERNET", errors.get(0).get("retryType"));

        names.clear();
        // The network's return should bring playback back without the test calling setPlay.
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onAvailable(network);
        runUntil(names, "play");
        assertTrue(names.toString(), player.isPlaying());
        player.stopVideoSession();
    }

    /** A player taken off the screen while its clip loads and then destroyed no longer acts on the network. */
    @Test
    public void aPlayerDestroyedAfterItsDetachIgnoresTheNetwork() throws Exception {
        // The player is placed in a real activity's view tree, so removing it detaches it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        FCVideoPlayer player = new FCVideoPlayer(activity);
        root.addView(player);
        List<String> names = new CopyOnWriteArrayList<>();
        player.addEventListener(event -> names.add(event.name()));
        player.addOnOrientationChangeListener();
        player.startVideoSession(clip("clip-3", wavUrl(folder)));

        // Detaching comes before onHostDestroy, and both come before the network events, while the
        // clip may still be loading.
        root.removeView(player);
        player.onHostDestroy();
        Network network = ShadowNetwork.newInstance(1);
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).getNetworkCallbacks());
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onAvailable(network);
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onLost(network);
        // Runs whatever the callbacks posted to the main looper, without advancing time.
        ShadowLooper.idleMainLooper();

        assertFalse(names.toString(), names.contains("onError"));
    }
}
