/*
 * Checks that a view made by NativeFragmentViewGroupManager from JS props holds a fragment while
 * it is attached. The props name the fragment class and pass a params map, which the test fragment
 * reads back as its arguments. Attaching the view to an activity's layout and running the main
 * looper adds the fragment inside the view, tagged with its simple class name. Removing the view
 * and running the looper again removes the fragment.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** JS mounts a NativeFragmentView naming a fragment: it shows inside the view while the view is on screen. */
@RunWith(RobolectricTestRunner.class)
public class NativeFragmentViewGroupManagerTest {

    /**
     * Public and static with a no-argument constructor, so it can be instantiated from the class
     * name in the props. It shows the greeting argument so the test can see that the params
     * arrived.
     */
    public static class GreetingFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView text = new TextView(inflater.getContext());
            text.setText(requireArguments().getString("greeting"));
            return text;
        }
    }

    @Test
    public void theNamedFragmentIsAddedOnAttachAndRemovedOnDetach() {
        JsSide js = new JsSide();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // onHostResume gives the React context a current activity, and that activity's support
        // FragmentManager is where the fragment is later looked up.
        js.context.onHostResume(screen);
        FrameLayout root = new FrameLayout(screen);
        screen.setContentView(root);
        NativeFragmentViewGroupManager manager = new NativeFragmentViewGroupManager(js.context);
        NativeFrameLayout view = manager.createView(21, new ThemedReactContext(js.context, screen),
                new ReactStylesDiffMap(JavaOnlyMap.of("fragment", GreetingFragment.class.getName(),
                        "params", JavaOnlyMap.of("greeting", "hello"))), null, null);

        root.addView(view);
        // The looper is run so any posted fragment transaction finishes before the lookup.
        ShadowLooper.idleMainLooper();
        Fragment shown = screen.getSupportFragmentManager().findFragmentByTag("GreetingFragment");
        assertTrue(shown instanceof GreetingFragment);
        // The fragment's view is parented by the host view itself, not by the activity's root
        // layout.
        assertSame(view, shown.getView().getParent());
        assertTrue(((TextView) shown.getView()).getText().toString().equals("hello"));

        root.removeView(view);
        ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("GreetingFragment"));
    }
}
