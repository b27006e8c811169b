/*
 * Tests that UIManager shows a video in-app campaign over an activity's decor view, with a player
 * set to the campaign's video_url plus close and play/pause controls, and that the close control
 * removes the player. A listener registered for "app_events" records event names, so the test can
 * check that inapp_shown is sent on showing and inapp_dismissed on closing. UIManager outlives a
 * test, so the teardown closes the player if it is still shown and then clears the campaign state
 * the manager keeps.
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A video in-app campaign the SDK shows: its player over the screen, then its close button. */
@RunWith(RobolectricTestRunner.class)
public class VideoInAppTest {
    /**
     * The .invalid top-level name is reserved and never resolves, so the test only compares the
     * URI the player is given.
     */
    private static final String VIDEO = "https://videos.invalid/intro.mp4";
    /**
     * A copy-on-write list lets the listener add names while an assertion message iterates the
     * list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final EventListener listener = event -> events.add(event.getEventName());

    @After
    public void closeTheInApp() {
        // the SDK's UI manager outlives a test: its in-app, campaigns and listeners go with it
        UIManager manager = UIManager.getInstance();
        // Closes the player only when a failed assertion left it open.
        if (manager.videoInApp.isShown()) {
            manager.videoInApp.closePip();
        }
        // Runs the close work posted to the main looper before the manager's maps are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        manager.inAppConfigs.clear();
        manager.showing.clear();
        manager.shownInAppId = null;
        SDKController.getInstance().deregisterFromEvent("app_events", listener);
    }

    @Test
    public void aVideoCampaignShowsItsPlayerAndControlsUntilClosed() throws Exception {
        SDKController.getInstance().registerToEvent("app_events", listener);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppCampaign campaign = new InAppCampaign(new JSONObject().put("id", "v1").put("name", "Intro")
                .put("video_url", VIDEO));

        // showInApp reports with its boolean result whether it showed the campaign.
        assertTrue(UIManager.getInstance().showInApp(activity, campaign));

        View decor = activity.getWindow().getDecorView();
        PlayerView playerView = decor.findViewById(R.id.player_view);
        // Checks the URI of the player's current media item, not what is on screen.
        assertEquals(Uri.parse(VIDEO), playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        View close = decor.findViewById(R.id.apx_close);
        assertTrue(close.isShown());
        assertTrue(decor.findViewById(R.id.apx_play_pause).isShown());
        assertTrue(events.toString(), events.contains("inapp_shown"));

        close.performClick();
        // After the click the player view is no longer found anywhere under the decor view.
        assertNull(decor.findViewById(R.id.player_view));
        assertTrue(events.toString(), events.contains("inapp_dismissed"));
    }
}
