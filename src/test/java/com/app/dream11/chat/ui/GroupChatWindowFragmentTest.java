package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.dream11.DreamApplication;

import java.util.List;

import o.AbstractGroupChatBinding;
import o.ChatInputBarBinding;
import o.GlideTagReset;
import o.SocialBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The group window opens in its activity on the group's flow state, and a text sent from its input bar reaches the group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DreamApplication.class)
public class GroupChatWindowFragmentTest {
    @Rule
    public final SocialBackend server = new SocialBackend();

    @After
    public void tearDown() throws Exception {
        GlideTagReset.reset();
    }

    @Test
    public void textSentFromTheOpenedWindowReachesTheGroup() throws Exception {
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", "1001");
        IChatFeature chat = DreamApplication.getInstance().getFeatureManager().getChatFeature();
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g1", "token").blockingFirst();

        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(group.getChannelUrl(), "chat_list"));
        activity.getFragmentHelper().addFragment(window, "GROUP_CHAT");
        ShadowLooper.idleMainLooper();

        ChatInputBarBinding inputBar = ((AbstractGroupChatBinding) window.getRootBinding()).panelHandler;
        inputBar.messageInput.setText("hello group");
        inputBar.sendButton.performClick();
        ShadowLooper.idleMainLooper();

        List<IMessage> inChannel = chat.getGroupById(group.getChannelUrl()).blockingFirst().fetchInitialMessages(true).blockingFirst();
        assertEquals("hello group", inChannel.get(inChannel.size() - 1).getMessage());
        assertEquals("", inputBar.messageInput.getText().toString());
    }
}
