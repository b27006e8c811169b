package com.instabug.library.visualusersteps.inspector;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user-steps inspector finds the app view a touch lands on. */
@RunWith(RobolectricTestRunner.class)
public class InspectorViewFinderTest {

    private static View child(FrameLayout root, View view, int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        root.addView(view, params);
        return view;
    }

    @Test
    public void findsTheTopmostAppViewAtTheTouchPoint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View button = child(root, new View(activity), 10, 10, 200, 100);
        View card = child(root, new View(activity), 100, 50, 200, 250);
        View sdkOverlay = child(root, new View(activity) { }, 0, 0, 300, 300);
        View hidden = child(root, new View(activity), 100, 50, 200, 250);
        hidden.setVisibility(View.INVISIBLE);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        int[] origin = new int[2];
        root.getLocationOnScreen(origin);

        ViewFinder finder = new InspectorViewFinder(Arrays.asList(root, button, card, sdkOverlay, hidden));

        // Inside both the button and the card drawn over it: the card; the root, the SDK's own
        // view and the hidden view don't count.
        assertSame(card, finder.findViewsAt(origin[0] + 150, origin[1] + 80).blockingGet());
        // Only the button there.
        assertSame(button, finder.findViewsAt(origin[0] + 20, origin[1] + 20).blockingGet());
    }
}
