package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.helpers.ChatWindowMessagingHelper;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.interfaces.IUnsupportedMessages;
import com.app.dream11.chat.models.ChatType;
import com.app.dream11.chat.sendbird.SendbirdDataExtractor;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.bumptech.glide.request.target.ViewTarget;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import common.ResourceProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.junit.After;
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

    /** The window's item binding lays out a message's row under the variable and layout it picks, and binds it. */
    private static ViewDataBinding windowRow(IMessage message) {
        IMessageHandler handler = (IMessageHandler) Proxy.newProxyInstance(AppMapperBindingTest.class.getClassLoader(),
                new Class<?>[]{IMessageHandler.class}, (proxy, method, args) -> null);
        ChatMessageVM vm = new ChatWindowMessagingHelper().getMessageVM(message, handler,
                new ResourceProvider(RuntimeEnvironment.getApplication()), "1001");
        ItemBinding<ChatMessageVM> rows = new BaseChatWindowVM(null, null).getChatMessageItemBinding();
        rows.onItemBind(0, vm);
        ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                rows.layoutRes(), new FrameLayout(RuntimeEnvironment.getApplication()), false);
        assertTrue(rows.bind(row, vm));
        row.executePendingBindings();
        return row;
    }

    /** The texts the row shows. */
    private static List<String> shownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /** An own photo message's row loads its picture and shows its time. */
    @Test
    public void ownPhotoRowShowsItsPictureAndTime() throws Exception {
        SendBird.init("own-photo-test", null);
        SendBird.connect("1001", (user, e) -> assertNull(e));
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1002"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        FileMessage photo = created[0].sendFileMessage("http://127.0.0.1:9/team.jpg", "team.jpg", "image/jpeg", 0,
                "{}", "", (m, e) -> assertNull(e));
        IMessage message = new SendbirdDataExtractor().getMessage(photo);

        AdapterChatMessageSelfWithImageBinding row = (AdapterChatMessageSelfWithImageBinding) windowRow(message);

        Field tagId = ViewTarget.class.getDeclaredField("tagId");
        tagId.setAccessible(true);
        Object request = row.sharedImage.getTag(tagId.getInt(null));
        assertNotNull("no image load", request);
        assertTrue(request.toString(), request.toString().contains("model=http://127.0.0.1:9/team.jpg"));
        assertTrue(shownTexts(row.getRoot(), new ArrayList<>()).contains(message.getReadableTimestamp()));
    }

    /** A message this version cannot show gets the unsupported row, which shows its time. */
    @Test
    public void unsupportedMessageRowShowsItsTime() {
        IMessage message = (IMessage) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IUnsupportedMessages.class}, (proxy, method, args) ->
                        method.getName().equals("getReadableTimestamp") ? "9:41 PM"
                                : method.getReturnType() == long.class ? 0L : method.getReturnType() == int.class ? 0
                                : method.getReturnType() == boolean.class ? false : null);

        ViewDataBinding row = windowRow(message);

        assertTrue(row instanceof AdapterChatUnsupportedMessageBinding);
        assertEquals(Collections.singletonList("9:41 PM"), shownTexts(row.getRoot(), new ArrayList<>()));
    }

    @After
    public void tearDown() throws Exception {
        GlideTagReset.reset();
    }
}
