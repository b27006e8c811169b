/*
 * Creates a group channel and an image file message through the Sendbird SDK, turns the message
 * into a ChatMessageVM and lets BaseChatWindowVM.getBindingPair choose the row layout and binding
 * variable for it. The row is bound and its background must be transparent. After
 * setMessageHighLightNeeded(true) and a rebind it must turn to the highlight colour. GlideTagReset
 * runs after the test, as the row loads an image.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.models.ChatType;
import com.app.dream11.chat.sendbird.SendbirdDataExtractor;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import common.ResourceProvider;

import java.util.Collections;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member's photo row shows the plain background, and the highlight colour once the message is to be highlighted. */
@RunWith(RobolectricTestRunner.class)
public class MessageHighlightColorTest {
    @After
    public void tearDown() throws Exception {
        GlideTagReset.reset();
    }

    @Test
    public void photoRowTakesTheHighlightColourWhenHighlighted() {
        SendBird.init("binding-test", null);
        // The test reads created[0] right after createChannelWithUserIds returns, so the channel
        // callback must have run by then.
        SendBird.connect("1001", (user, e) -> assertNull(e));
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1002"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        FileMessage sent = created[0].sendFileMessage("https://media.example/catch.jpg", "catch.jpg", "image/jpeg", 1024,
                "What a catch!", "FILE_IMAGE", (message, e) -> assertNull(e));
        ChatMessageVM vm = new ChatMessageVM(new SendbirdDataExtractor().getMessage(sent),
                new ResourceProvider(RuntimeEnvironment.getApplication()));

        // The pair answers the binding variable id first and the layout resource second; the
        // inflate below uses the second and setVariable the first.
        Pair<Integer, Integer> pair = new BaseChatWindowVM(null, null).getBindingPair(vm);
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(pair.getSecond(), new FrameLayout(RuntimeEnvironment.getApplication()), false);
        ChatMessageItemBinding binding = new ChatMessageItemBinding(null, row);
        binding.setVariable(pair.getFirst(), vm);
        binding.executePendingBindings();
        assertEquals("What a catch!", binding.messageText.getText().toString());
        // 0x00000000 has alpha 0, a fully transparent background, while 0xFFFFF4C2 below is
        // opaque.
        assertEquals(0x00000000, ((ColorDrawable) binding.getRoot().getBackground()).getColor());

        vm.setMessageHighLightNeeded(true);
        binding.executePendingBindings();
        assertEquals(0xFFFFF4C2, ((ColorDrawable) binding.getRoot().getBackground()).getColor());
    }
}
