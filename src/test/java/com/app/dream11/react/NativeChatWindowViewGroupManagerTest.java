package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.app.dream11.R;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * JS mounts the native chat window: a fragment host (NativeChatWindowView) over the chat
 * background the app's social feature names, reached through the feature the start built.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeChatWindowViewGroupManagerTest {

    @Test
    public void theChatWindowHostsFragmentsOverTheChatBackground() {
        JsSide js = new JsSide();
        NativeChatWindowViewGroupManager manager = new NativeChatWindowViewGroupManager(js.context);

        NativeFrameLayout view = manager.createViewInstance(new ThemedReactContext(js.context, js.context));

        assertEquals("NativeChatWindowView", manager.getName());
        ImageView background = view.findViewById(R.id.imgGroupAdmin);
        assertNotNull(background);
    }
}
