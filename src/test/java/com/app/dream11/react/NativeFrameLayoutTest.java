/*
 * Checks that NativeFrameLayout reports joining and leaving the window to its ViewAttachListener,
 * passing its own id and itself. Each callback records the id and the layout's isViewAttached
 * value at that moment. The expected list therefore also pins when the flag changes: it is already
 * true when onViewAttached runs and already false when onViewDetached runs. Setting the layout as
 * content attaches it, and destroying the activity detaches it.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shared.ViewAttachListener;

/** The native host view tells its listener when it joins and leaves the window. */
@RunWith(RobolectricTestRunner.class)
public class NativeFrameLayoutTest {
    @Test
    public void reportsAttachAndDetachWithItsId() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        NativeFrameLayout layout = new NativeFrameLayout(activity);
        // The id is arbitrary; it only has to come back in both callbacks.
        layout.setId(42);
        List<String> calls = new ArrayList<>();
        layout.setViewAttachListener(new ViewAttachListener() {
            @Override
            public void onViewAttached(int viewId, View view) {
                calls.add("attached " + viewId + " " + ((NativeFrameLayout) view).isViewAttached());
            }

            @Override
            public void onViewDetached(int viewId, View view) {
                calls.add("detached " + viewId + " " + ((NativeFrameLayout) view).isViewAttached());
            }
        });

        activity.setContentView(layout);
        assertTrue(layout.isViewAttached());
        controller.destroy();

        assertFalse(layout.isViewAttached());
        List<String> expected = new ArrayList<>();
        expected.add("attached 42 true");
        expected.add("detached 42 false");
        assertEquals(expected, calls);
    }
}
