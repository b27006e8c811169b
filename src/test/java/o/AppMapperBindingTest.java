package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.helpers.ChatWindowMessagingHelper;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatType;
import com.app.dream11.chat.sendbird.SendbirdDataExtractor;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import common.ResourceProvider;

import java.lang.reflect.Proxy;
import java.util.Collections;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataBindingUtil binds a chat row by the number the chat window gives it, through the app mapper. */
@RunWith(RobolectricTestRunner.class)
public class AppMapperBindingTest {
    @Test
    public void ownReplyRowBindsWithItsQuotedMessage() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // The layout BaseChatWindowVM.getBindingPair names for an own message that replies to another.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, 2131558475, new FrameLayout(inflater.getContext()), false);

        assertTrue(binding instanceof AdapterChatMessageSelfWithReplyMessageBinding);
        assertNotNull(((AdapterChatMessageSelfWithReplyMessageBinding) binding).mboundView2);
    }

    /** The window's item binding lays out an own photo message and binds it under the window's variable (7). */
    @Test
    public void ownPhotoRowTakesItsMessageAndShowsItsTime() {
        SendBird.init("own-photo-test", null);
        SendBird.connect("1001", (user, e) -> assertNull(e));
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1002"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        FileMessage photo = created[0].sendFileMessage("https://media.example/team.jpg", "team.jpg", "image/jpeg", 0,
                "{}", "", (m, e) -> assertNull(e));
        IMessage message = new SendbirdDataExtractor().getMessage(photo);
        IMessageHandler handler = (IMessageHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMessageHandler.class}, (proxy, method, args) -> null);
        ChatMessageVM vm = new ChatWindowMessagingHelper().getMessageVM(message, handler,
                new ResourceProvider(RuntimeEnvironment.getApplication()), "1001");

        ItemBinding<ChatMessageVM> rows = new BaseChatWindowVM(null, null).getChatMessageItemBinding();
        rows.onItemBind(0, vm);
        ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                rows.layoutRes(), new FrameLayout(RuntimeEnvironment.getApplication()), false);
        assertTrue(rows.bind(row, vm));
        row.executePendingBindings();

        assertEquals(message.getReadableTimestamp(), ((AdapterChatMessageSelfWithImageBinding) row).timestampText.getText().toString());
    }
}
