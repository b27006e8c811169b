package com.app.dream11.react;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/** JS mounts a NativeFragmentView naming a fragment: it shows inside the view while the view is on screen. */
@RunWith(RobolectricTestRunner.class)
public class NativeFragmentViewGroupManagerTest {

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
        js.context.onHostResume(screen);
        FrameLayout root = new FrameLayout(screen);
        screen.setContentView(root);
        NativeFragmentViewGroupManager manager = new NativeFragmentViewGroupManager(js.context);
        NativeFrameLayout view = manager.createView(21, new ThemedReactContext(js.context, screen),
                new ReactStylesDiffMap(JavaOnlyMap.of("fragment", GreetingFragment.class.getName(),
                        "params", JavaOnlyMap.of("greeting", "hello"))), null, null);

        root.addView(view);
        ShadowLooper.idleMainLooper();
        Fragment shown = screen.getSupportFragmentManager().findFragmentByTag("GreetingFragment");
        assertTrue(shown instanceof GreetingFragment);
        assertSame(view, shown.getView().getParent());
        assertTrue(((TextView) shown.getView()).getText().toString().equals("hello"));

        root.removeView(view);
        ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("GreetingFragment"));
    }

    /** JS mounts the chat list in the native chat view; the chat tab's focus events reach it and open or close its chat connection. */
    @Test
    public void chatTabFocusEventsReachTheChatListJsMounted() {
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", "1001");
        IChatFeature chat = DreamApplication.getInstance().getFeatureManager().getChatFeature();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        JsSide js = new JsSide();
        js.context.onHostResume(home);
        FrameLayout tab = new FrameLayout(home);
        home.setContentView(tab);
        NativeFrameLayout view = new NativeChatWindowViewGroupManager(js.context).createView(31,
                new ThemedReactContext(js.context, home),
                new ReactStylesDiffMap(JavaOnlyMap.of("fragment", ChatListFragment.class.getName())), null, null);
        tab.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        D11ReactJSIModuleImpl jsi = new D11ReactJSIModuleImpl(js.context);

        jsi.triggerFromNative("CHAT_TAB_IN_FOCUS", new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isConnected());

        jsi.triggerFromNative("CHAT_TAB_LOST_FOCUS", new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.isConnected());
    }
}
