package com.app.dream11.chat.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatType;
import com.app.dream11.chat.sendbird.SendbirdDataExtractor;
import com.app.dream11.dream11.DreamApplication;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;

import common.ClockUtils;
import common.ResourceProvider;

import java.util.Collections;
import java.util.Date;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.AdapterChatMessageOtherBinding;

/** A member's text message in the chat window gets the other-message row, and the row shows its text. */
@RunWith(RobolectricTestRunner.class)
public class OtherMessageRowBindingTest {
    @After
    public void tearDown() {
        ClockUtils.setUse24Hour(false);
    }

    @Test
    public void otherMembersTextMessageRowShowsTheMessage() {
        SendBird.init("binding-test", null);
        SendBird.connect("1001", (user, e) -> assertNull(e));
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1002"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        UserMessage sent = created[0].sendUserMessage("Good luck tonight", "", "", (message, e) -> assertNull(e));
        ChatMessageVM vm = new ChatMessageVM(new SendbirdDataExtractor().getMessage(sent),
                new ResourceProvider(RuntimeEnvironment.getApplication()));

        Pair<Integer, Integer> pair = new BaseChatWindowVM(null, null).getBindingPair(vm);
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(pair.getSecond(), new FrameLayout(RuntimeEnvironment.getApplication()), false);
        AdapterChatMessageOtherBinding binding = new AdapterChatMessageOtherBinding(null, row);
        binding.setVariable(pair.getFirst(), vm);
        binding.executePendingBindings();

        assertEquals("Good luck tonight", binding.messageText.getText().toString());
    }

    @Test
    public void aMessagesTimeFollowsTheDevicesTwentyFourHourClock() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        app.configureTimeFormat();
        SendBird.init("clock-test", null);
        SendBird.connect("1001", (user, e) -> assertNull(e));
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1002"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        UserMessage sent = created[0].sendUserMessage("Good luck tonight", "", "", (message, e) -> assertNull(e));

        IMessage message = new SendbirdDataExtractor().getMessage(sent);

        assertEquals(DateFormat.getTimeFormat(app).format(new Date(message.getMessageTimestamp())),
                message.getReadableTimestamp());
    }
}
