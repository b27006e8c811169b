package com.alneren.video.players;

import static org.junit.Assert.assertEquals;

import com.alneren.video.players.alneren.AlnerenPlayerView;
import com.google.android.exoplayer2.PlaybackException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import common.VideoEvent;

@RunWith(RobolectricTestRunner.class)
public class FCBaseExoPlayerViewTest {

    @Test
    public void playerErrorsAndRateReachTheListenersAndThePlayer() {
        AlnerenPlayerView view = new AlnerenPlayerView(RuntimeEnvironment.getApplication());
        List<VideoEvent> events = new ArrayList<>();
        view.addEventListener(events::add);
        view.addEventListener(events::add);

        view.onPlayerError(new PlaybackException("gone", null,
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS));
        view.setPlayBackRate(2f);
        view.setPlayBackRate(0f);

        assertEquals(2, events.size());
        assertEquals("onError", events.get(0).name());
        assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", events.get(0).value("errorCode"));
        assertEquals("PLAYER_ERROR", events.get(0).value("retryType"));
        assertEquals(2f, view.getPlayer().getPlaybackParameters().speed, 0f);
        view.getPlayer().release();
    }
}
