/*
 * Sends a text message from user 1001 into a new group and checks two things. First,
 * BaseChatWindowVM.getBindingPair picks the other-message row, whose binding shows the text.
 * Second, SendbirdDataExtractor formats the message time with the device's 24-hour setting. The
 * helper sentToTheGroup runs the SendBird init, connect, create and send steps in order. The
 * tearDown resets the static ClockUtils flag so one test's clock setting does not carry into the
 * next.
 */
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
        // Runs after each test, whatever its outcome, so the 24-hour flag never leaks into another
        // test class.
        ClockUtils.setUse24Hour(false);
    }

    /** User 1001's text message in a new group with 1002, sent through the chat stand-in under the app id. */
    private static UserMessage sentToTheGroup(String appId) {
        SendBird.init(appId, null);
        SendBird.connect("1001", (user, e) -> assertNull(e));
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1002"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        // sendUserMessage returns the message object; the callback only asserts that no error was
        // reported.
        return created[0].sendUserMessage("Good luck tonight", "", "", (message, e) -> assertNull(e));
    }

    @Test
    public void otherMembersTextMessageRowShowsTheMessage() {
        UserMessage sent = sentToTheGroup("binding-test");
        ChatMessageVM vm = new ChatMessageVM(new SendbirdDataExtractor().getMessage(sent),
                new ResourceProvider(RuntimeEnvironment.getApplication()));

        // Same lookup as the admin row test, but this message should map to the
        // AdapterChatMessageOtherBinding layout used next.
        Pair<Integer, Integer> pair = new BaseChatWindowVM(null, null).getBindingPair(vm);
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(pair.getSecond(), new FrameLayout(RuntimeEnvironment.getApplication()), false);
        AdapterChatMessageOtherBinding binding = new AdapterChatMessageOtherBinding(null, row);
        binding.setVariable(pair.getFirst(), vm);
        // Without this the bound text would only be applied on the next frame and the assertion
        // would read it unset.
        binding.executePendingBindings();

        assertEquals("Good luck tonight", binding.messageText.getText().toString());
    }

    @Test
    public void aMessagesTimeFollowsTheDevicesTwentyFourHourClock() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // The system setting is written and configureTimeFormat called before the message is sent
        // and extracted, so the readable timestamp is built under the 24-hour clock.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        app.configureTimeFormat();
        // Uses its own app id for SendBird.init, separate from the binding test's.
        UserMessage sent = sentToTheGroup("clock-test");

        IMessage message = new SendbirdDataExtractor().getMessage(sent);

        // The expected text comes from Android's DateFormat.getTimeFormat for the same context and
        // timestamp, which follows the TIME_12_24 setting. The test therefore holds whatever the
        // clock reads when it runs.
        assertEquals(DateFormat.getTimeFormat(app).format(new Date(message.getMessageTimestamp())),
                message.getReadableTimestamp());
    }
}
