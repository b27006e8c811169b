/*
 * Mounts the chat window view through its manager and checks its background image view and the
 * image Glide is asked to load into it. The background URL comes from remote config. A test
 * publishes a value to RemoteConfigBackend, then fetches and activates it, and only then builds
 * the view. The @After step publishes an empty value and resets Glide's tag state, so no config
 * value or load leaks into the next test.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.app.dream11.R;
import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.JsSide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigBackend;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * JS mounts the native chat window: a fragment host (NativeChatWindowView) over the chat
 * background the app's social feature names, reached through the feature the start built.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeChatWindowViewGroupManagerTest {

    @After
    public void unpublishTheBackground() throws Exception {
        // Publish, fetch and activate run in this order, so the empty value is the one served to
        // the next test.
        RemoteConfigBackend.publish("chat_background_image", "");
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activate();
        o.GlideTagReset.reset();
    }

    @Test
    public void theChatWindowHostsFragmentsOverTheChatBackground() {
        JsSide js = new JsSide();
        NativeChatWindowViewGroupManager manager = new NativeChatWindowViewGroupManager(js.context);

        NativeFrameLayout view = manager.createViewInstance(new ThemedReactContext(js.context, js.context));

        assertEquals("NativeChatWindowView", manager.getName());
        // imgGroupAdmin is the id under which the chat window holds its background image view; the
        // next test reads the image request from the same view.
        ImageView background = view.findViewById(R.id.imgGroupAdmin);
        assertNotNull(background);
    }

    /** The background is the image the remote config names (the first commit's SocialChatManager reads it there). */
    @Test
    public void theChatBackgroundIsTheImageTheRemoteConfigNames() throws Exception {
        // The URL points at a loopback host, so the test needs no real download; it checks only
        // the request Glide records.
        RemoteConfigBackend.publish("chat_background_image", "http://127.0.0.1:9/chat-bg.png");
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activate();
        JsSide js = new JsSide();

        NativeFrameLayout view = new NativeChatWindowViewGroupManager(js.context)
                .createViewInstance(new ThemedReactContext(js.context, js.context));

        // Glide's ViewTarget stores its request as a view tag under a private static id.
        // Reflection reads that id so the test can fetch the request from the image view.
        Field tagId = ViewTarget.class.getDeclaredField("tagId");
        tagId.setAccessible(true);
        Object request = view.findViewById(R.id.imgGroupAdmin).getTag(tagId.getInt(null));
        assertNotNull("no image load", request);
        // The request's string form includes its model, the URL handed to Glide. A match shows the
        // configured URL was loaded, and the string itself is the failure message.
        assertTrue(request.toString(), request.toString().contains("model=http://127.0.0.1:9/chat-bg.png"));
    }
}
