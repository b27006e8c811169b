package o;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.chatlist.ChatListLiveVM;
import com.app.dream11.chat.groups.GroupListQuery;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11Pro.R;
import com.sendbird.android.SendBird;

import common.MessageOptions;
import common.ResourceProvider;
import common.SocialFeature;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat list row shows its channel's name, last message and whether it is muted. */
@RunWith(RobolectricTestRunner.class)
public class ChatListItemBindingTest {
    private String userId = "1001";

    @After
    public void tearDown() throws Exception {
        GlideTagReset.reset();
    }

    @Test
    public void rowShowsChannelNameLastMessageAndMute() {
        SendBird.init("chat-list-row-test", null);
        SocialFeature social = (SocialFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SocialFeature.class}, (proxy, method, args) -> null);
        ApolloClient apollo = ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql")
                .okHttpClient(new OkHttpClient()).build();
        SendbirdChatFeature chat = new SendbirdChatFeature(RuntimeEnvironment.getApplication(), apollo, social, () -> userId, "", "", true);
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/wl", "token").blockingFirst();
        group.sendTextMessage("Team locked?", new MessageOptions(), "chat_window", null).blockingFirst();
        userId = "1002";
        chat.connectChat().blockingFirst();
        chat.getGroupById(group.getChannelUrl()).blockingFirst().joinChannel().blockingFirst();
        chat.getGroupChannelById(group.getChannelUrl()).blockingFirst().setPushPreference(false).blockingFirst();

        ChatListLiveVM live = new ChatListLiveVM(() -> chat.subscribeChannelEvents(),
                new ResourceProvider(RuntimeEnvironment.getApplication()), false, false, null);
        GroupListQuery query = new GroupListQuery(chat.getChatListQuery(10), chat.getSendBirdDataExtractor());
        ChatListItemVM item = live.convertChannelDataToVM(query.fetchGroupList().blockingFirst()).get(0);

        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.adapter_chat_list_item, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        ChatListItemBinding binding = new ChatListItemBinding(null, row);
        binding.setItemVm(item);
        binding.executePendingBindings();

        assertEquals("Weekend League", binding.groupName.getText().toString());
        assertEquals("Team locked?", binding.lastMessageText.getText().toString());
        assertEquals(View.VISIBLE, binding.muteIcon.getVisibility());
    }
}
