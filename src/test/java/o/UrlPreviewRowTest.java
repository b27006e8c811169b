/*
 * Sends a user message containing a link in a Sendbird group channel and wraps it in a TextMessage
 * with a LinkPreview that has no image. It binds this message through the row layout that
 * BaseChatWindowVM picks for it. The view model is marked as sent by self, and the inflated
 * binding is cast to ChatMessageUrlSelfBinding, the self link-row binding. The assertions read the
 * preview binding nested inside that row.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.models.ChatType;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;

import common.ResourceProvider;

import java.util.Collections;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's own message with a link shows the link's preview: title, description and host, without an image when the page has none. */
@RunWith(RobolectricTestRunner.class)
public class UrlPreviewRowTest {
    @Test
    public void ownLinkMessageShowsThePreview() {
        SendBird.init("url-preview-test", null);
        SendBird.connect("1001", (user, e) -> assertNull(e));
        GroupChannel[] created = new GroupChannel[1];
        // The channel callback must have run by the next statement, which reads created[0].
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1002"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        UserMessage sent = created[0].sendUserMessage("Lineups: https://news.example/lineups", "", "", (m, e) -> assertNull(e));
        // The preview is given a url, title and description, with null for the image; the row
        // derives its host text from the url.
        TextMessage message = new TextMessage(sent, new ChatUser(sent.getSender(), null, null, true),
                new LinkPreview("https://news.example/lineups", "Tonight's lineups", "Both XIs announced", null), null);
        ChatMessageVM vm = new ChatMessageVM(message, new ResourceProvider(RuntimeEnvironment.getApplication()));
        // Marks the message as the user's own, so the self variant of the link row is chosen.
        vm.setSentBySelf(true);

        Pair<Integer, Integer> pair = new BaseChatWindowVM(null, null).getBindingPair(vm);
        ChatMessageUrlSelfBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                pair.getSecond(), new FrameLayout(RuntimeEnvironment.getApplication()), false);
        row.setVariable(pair.getFirst(), vm);
        row.executePendingBindings();

        LayoutUrlPreviewChatMessageSelfBinding preview = row.urlPreviewBinding;
        assertEquals(View.VISIBLE, preview.container.getVisibility());
        assertEquals("Tonight's lineups", preview.titleText.getText().toString());
        assertEquals("Both XIs announced", preview.descriptionText.getText().toString());
        // Only the url's host is shown: its scheme and path are dropped.
        assertEquals("news.example", preview.hostText.getText().toString());
        // With a null image the image view is GONE, not an empty placeholder.
        assertEquals(View.GONE, preview.previewImage.getVisibility());
    }
}
