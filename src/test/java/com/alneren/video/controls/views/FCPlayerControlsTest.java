/*
 * Robolectric tests for FCPlayerControls and PlayPauseButton driving an FCVideoPlayer that plays
 * the silent WAV clip from FCVideoPlayerTest, under the same clocked AudioTrack shadow. Most tests
 * build an activity, place the player and then the controls in one FrameLayout, bind the controls
 * to the player, and start a clip. They then click or touch views and pump the main looper until
 * an event name appears, and check content descriptions, visibility and the player's state.
 */
package com.alneren.video.controls.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.FCVideoPlayerTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The clocked AudioTrack keeps the clip from ending before a test can act on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FCVideoPlayerTest.ClockedAudioTrack.class)
public class FCPlayerControlsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Waits up to 60 seconds of real time, advancing the main looper 10 ms per round with a 2 ms
     * sleep; on timeout it returns and the assertions report the failure.
     */
    private void runUntil(List<String> names, String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!names.contains(name) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    @Test
    public void theControlsFollowThePlayerAndTheirButtonPausesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FCPlayerControls controls = new FCPlayerControls(activity);
        List<String> names = new CopyOnWriteArrayList<>();
        FCVideoPlayer player = playerUnder(controls, names);

        // Before any clip starts, rewind carries its label and the full-screen button is hidden.
        View rewind = controls.findViewById(R.id.fc_rew_with_amount);
        assertEquals("Rewind 10 seconds", rewind.getContentDescription());
        View fullScreen = controls.findViewById(R.id.fc_fullscreen);
        assertEquals(View.GONE, fullScreen.getVisibility());

        startClip(player, names);

        View playPause = controls.findViewById(R.id.fc_play_pause);
        // While the clip plays, the play/pause button's description is "Play".
        assertEquals("Play", playPause.getContentDescription());

        // The click runs at once; the pause event arrives through the looper.
        playPause.performClick();
        runUntil(names, "pause");
        assertFalse(player.isPlaying());
        assertEquals("Pause", playPause.getContentDescription());

        // A one-element array lets the lambda write a value the test can read.
        boolean[] fullScreenMode = {false};
        controls.setOnFullScreenModeChangedListener(isFullScreen -> fullScreenMode[0] = isFullScreen);
        // After a listener is set, the full-screen button shows, and clicking it passes true to
        // the listener.
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        fullScreen.performClick();
        assertTrue(fullScreenMode[0]);
        player.stopVideoSession();
    }

    /** hide() takes the shown controls out of view. */
    @Test
    public void hideTakesTheControlsOutOfView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FCPlayerControls controls = new FCPlayerControls(activity);
        activity.setContentView(controls);
        assertEquals(View.VISIBLE, controls.getVisibility());

        controls.hide();
        // One second of test time lets any posted or animated hiding finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(View.GONE, controls.getVisibility());
        assertFalse(controls.isControlsShowing());
    }

    /** A player shown under the controls in their activity, its event names going to names. */
    private static FCVideoPlayer playerUnder(FCPlayerControls controls, List<String> names) {
        // The controls must have been built with an Activity, or this cast fails.
        Activity activity = (Activity) controls.getContext();
        FrameLayout root = new FrameLayout(activity);
        // setContentView replaces what the activity shows, so the new root holds both views.
        activity.setContentView(root);
        FCVideoPlayer player = new FCVideoPlayer(activity);
        root.addView(player);
        // Added after the player, so the controls lie above it in the layout.
        root.addView(controls);
        player.addEventListener(event -> names.add(event.name()));
        // The event listener goes on before the controls are bound, so no event is missed.
        controls.setPlayer(player);
        return player;
    }

    private void startClip(FCVideoPlayer player, List<String> names) throws Exception {
        player.addOnOrientationChangeListener();
        player.startVideoSession(FCVideoPlayerTest.clip("clip-1", FCVideoPlayerTest.wavUrl(folder)));
        runUntil(names, "play");
    }

    /**
     * Returns only once a play event has arrived, or after the 60-second wait.
     */
    private FCVideoPlayer playingPlayerUnder(FCPlayerControls controls, List<String> names) throws Exception {
        FCVideoPlayer player = playerUnder(controls, names);
        startClip(player, names);
        return player;
    }

    /** The player stops for the seek and plays on: the button shows pause again, not play. */
    @Test
    public void fastForwardWhilePlayingKeepsThePauseIcon() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FCPlayerControls controls = new FCPlayerControls(activity);
        List<String> names = new CopyOnWriteArrayList<>();
        FCVideoPlayer player = playingPlayerUnder(controls, names);

        // Cleared, so the awaited play must follow the fast-forward click.
        names.clear();
        controls.findViewById(R.id.fc_ffwd_with_amount).performClick();
        runUntil(names, "play");

        assertTrue(names.toString(), player.isPlaying());
        assertEquals("Play", controls.findViewById(R.id.fc_play_pause).getContentDescription());
        player.stopVideoSession();
    }

    /** At the clip's end the button offers play, and one tap plays the clip again from its start. */
    @Test
    public void anEndedClipShowsPlayAndReplaysOnOneTap() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FCPlayerControls controls = new FCPlayerControls(activity);
        List<String> names = new CopyOnWriteArrayList<>();
        FCVideoPlayer player = playingPlayerUnder(controls, names);
        View playPause = controls.findViewById(R.id.fc_play_pause);

        // 29000 ms is one second before the 30-second end, so the clocked track reaches the end
        // after about one second of pumped time.
        player.seekTo(29_000);
        runUntil(names, "end");
        assertEquals("Pause", playPause.getContentDescription());

        names.clear();
        playPause.performClick();
        runUntil(names, "play");
        assertTrue(names.toString(), player.isPlaying());
        // A position under 29000 shows the tap restarted the clip rather than going on from the
        // end.
        assertTrue(String.valueOf(player.getCurrentPosition()), player.getCurrentPosition() < 29_000);
        player.stopVideoSession();
    }

    /** The hide countdown stops while the time bar is dragged: the controls stay in view. */
    @Test
    public void theControlsStayWhileTheTimeBarIsDragged() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FCPlayerControls controls = new FCPlayerControls(activity);
        // A 60-second timeout keeps the controls in view while waiting for progress; the 1-second
        // timeout set afterwards is the one the drag must hold off.
        controls.setShowTimeoutMs(60_000);
        List<String> names = new CopyOnWriteArrayList<>();
        FCVideoPlayer player = playingPlayerUnder(controls, names);
        runUntil(names, "progress");
        controls.setShowTimeoutMs(1000);

        View bar = controls.findViewById(R.id.exo_progress);
        // A down event at the bar's centre with no up event, so the drag is still under way;
        // dispatchTouchEvent returns true when the bar takes it.
        assertTrue(bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                bar.getWidth() / 2f, bar.getHeight() / 2f, 0)));
        // Five seconds of test time is well past the 1-second timeout.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals(View.VISIBLE, controls.getVisibility());
        player.stopVideoSession();
    }

    /** A play/pause button built as a layout builds it (attributes, then its icon child) pauses its player. */
    @Test
    public void aPlayPauseButtonFromALayoutPausesItsPlayer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        FCVideoPlayer player = new FCVideoPlayer(activity);
        root.addView(player);
        // Built from an empty attribute set, with the icon added afterwards, in the order
        // inflation uses.
        PlayPauseButton button = new PlayPauseButton(activity, Robolectric.buildAttributeSet().build());
        ImageView icon = new ImageView(activity);
        icon.setId(R.id.fc_play_pause);
        button.addView(icon);
        root.addView(button);
        List<String> names = new CopyOnWriteArrayList<>();
        player.addEventListener(event -> names.add(event.name()));
        startClip(player, names);
        // The button is bound only after the clip is playing.
        button.setPlayer(player);

        icon.performClick();

        // Checked straight after the click, with no looper pumping in between.
        assertFalse(player.isSessionActive());
        assertEquals("Pause", icon.getContentDescription());
        player.stopVideoSession();
    }
}
