/*
 * Builds a ScreenshotLog from an 800x1200 bitmap with a screen name, orientation and timestamp,
 * then scales it with a BitmapScaler of 400. It checks the identifier, the short screen name, the
 * scaled size and the JSON form.
 */
package com.instabug.library.sessionreplay.model;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.bitmap.BitmapScaler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A session-replay screenshot becomes a log named after its screen, scaled down for storing. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotLogTest {

    @Test
    public void screenshotLogIsNamedAndScaled() throws Exception {
        Bitmap shot = Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888);

        ScreenshotLog log = new ScreenshotLogBuilder(shot)
                .setScreenName("com.example.ui.HomeActivity")
                .setOrientation("portrait")
                .setTimestamp(12345L)
                .build();
        log.scaleBitmap(new BitmapScaler(400));

        // The identifier is "sr_", the timestamp and ".jpeg", so 12345 gives sr_12345.jpeg.
        assertEquals("sr_12345.jpeg", log.getScreenshotIdentifier());
        // Only the part after the last dot of the class name is kept here, while the JSON below
        // keeps the full name.
        assertEquals("HomeActivity", log.getScreenName());
        // A quarter (200 x 300) would be under 400, so the shorter side becomes 400.
        assertEquals(400, log.getBitmap().getWidth());
        // The height keeps the 2:3 aspect: 400 * 1200 / 800 = 600.
        assertEquals(600, log.getBitmap().getHeight());
        JSONObject json = log.getSrJsonRep();
        // log_type marks the entry as a screenshot among the other replay logs.
        assertEquals("SCREENSHOT", json.getString("log_type"));
        assertEquals("com.example.ui.HomeActivity", json.getString("screen_long_name"));
    }
}
