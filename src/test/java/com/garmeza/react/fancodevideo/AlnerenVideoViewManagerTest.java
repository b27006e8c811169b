package com.garmeza.react.fancodevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReadableMap;
import com.garmeza.react.JsSide;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** JS drives the live video wrapper through the view manager's props and commands. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.alneren.video.FCVideoPlayerTest.ClockedAudioTrack.class)
public class AlnerenVideoViewManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final JsSide js = new JsSide();
    private final AlnerenVideoViewManager manager = new AlnerenVideoViewManager(js.context);

    /**
     * The wrapper as it stands once attached with the SDK on (its attach also starts a layout pass
     * on every frame, which would keep the test's looper busy for ever, so the view is put in place
     * the way the wrapper's own createVideoView does).
     */
    private AlnerenVideoWrapperView wrapperWithVideo() {
        AlnerenVideoWrapperView wrapper = manager.createViewInstance(null);
        manager.setShouldEnableAlnerenSDK(wrapper, true);
        manager.setFcMatchId(wrapper, 42);
        AlnerenVideoView videoView = new AlnerenVideoView(wrapper.getContext());
        wrapper.setAlnerenVideoView(videoView);
        videoView.attachWrapper(wrapper);
        wrapper.addView(videoView);
        return wrapper;
    }

    /** Thirty seconds of 8 kHz 16-bit mono silence as a WAV file (it outlasts the test). */
    private String wavUrl() throws Exception {
        int dataSize = 16000 * 30;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(dataSize);
        File file = folder.newFile("live.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return file.toURI().toURL().toString();
    }

    private ReadableMap streamingData(AlnerenVideoWrapperView wrapper) {
        manager.receiveCommand(wrapper, "GET_STREAMING_DATA", null);
        Object[] last = js.args.get(js.args.size() - 1);
        assertEquals("streamingData", last[0]);
        return (ReadableMap) last[1];
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    @Test
    public void aStreamPlaysAndPausesOnJsCommands() throws Exception {
        AlnerenVideoWrapperView wrapper = wrapperWithVideo();
        wrapper.playUrl(wavUrl());

        runUntil(() -> streamingData(wrapper).getBoolean("isPlaying"));
        ReadableMap playing = streamingData(wrapper);
        assertTrue(playing.getBoolean("isPlaying"));
        assertTrue(playing.getBoolean("isLive"));

        manager.receiveCommand(wrapper, "pauseVideo", null);
        runUntil(() -> !streamingData(wrapper).getBoolean("isPlaying"));
        assertFalse(streamingData(wrapper).getBoolean("isPlaying"));
        wrapper.stopPlayback();
    }

    @Test
    public void aStreamThatCannotPlayGivesWayToTheFallback() throws Exception {
        AlnerenVideoWrapperView wrapper = wrapperWithVideo();
        AlnerenVideoView videoView = wrapper.getAlnerenVideoView();
        wrapper.playUrl(new File(folder.getRoot(), "missing.m3u8").toURI().toURL().toString());

        runUntil(() -> videoView.getParent() == null);
        assertNull(videoView.getParent());
        assertEquals(1, wrapper.getChildCount());
        assertTrue(js.calls.toString(), js.calls.toString().contains("emit [hideControlsLayout"));
    }
}
