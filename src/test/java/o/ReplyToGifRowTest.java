/*
 * Checks that a chat reply quoting a GIF message shows the quoted GIF. The test sends a GIF file
 * message and a reply through SendBird, then turns the reply into a ChatMessageVM. It inflates the
 * layout that BaseChatWindowVM picks for that view model and polls until the media view has
 * loaded. The quote must show its media view rather than its image, and that view loads the GIF
 * from the Giphy API server whose URL is set in the d11.giphyUrl system property.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.ChatFeatureContants;
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper;
import com.app.dream11.chat.models.ChatType;
import com.app.dream11.chat.sendbird.SendbirdDataExtractor;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.giphy.sdk.core.network.GiphyApiStandIn;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;

import common.ResourceProvider;

import java.lang.reflect.Proxy;
import java.util.Collections;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reply to a GIF message shows, above the reply, the GIF it quotes, fetched by its media id. */
@RunWith(RobolectricTestRunner.class)
public class ReplyToGifRowTest {
    /**
     * Server answering Giphy API calls, started before and stopped after each test.
     */
    private GiphyApiStandIn giphy;

    @Before
    public void setUp() throws Exception {
        giphy = new GiphyApiStandIn().start();
        // Registers media gif-42 with its title, URL and a 480 by 270 size; this is the id the
        // quoted message will ask for.
        giphy.addMedia("gifs", "gif-42", "Six!", "https://media.example/six.gif", 480, 270);
        // Points the app's Giphy requests at this server's base URL.
        System.setProperty("d11.giphyUrl", giphy.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        // The property is cleared before the server stops so nothing outlives this test;
        // GlideTagReset.reset runs last.
        System.clearProperty("d11.giphyUrl");
        giphy.stop();
        GlideTagReset.reset();
    }

    @Test
    public void replyToGifShowsTheQuotedGif() throws Exception {
        SendBird.init("reply-gif-test", null);
        // Connects as 1001, the same user id later passed to getMessageVM, so the reply is the
        // user's own message and binds to the self layout.
        SendBird.connect("1001", (user, e) -> assertNull(e));
        // A one-element array lets the callback hand out the channel; it is read on the next line,
        // so the callback must already have run.
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1002"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        // The gifSticker JSON carries the media id the quote later fetches by.
        JSONObject media = new JSONObject().put("mediaId", "gif-42").put("mediaType", "gif")
                .put("mediaUrl", "https://media.example/six.gif").put("width", 480).put("height", 270);
        FileMessage gif = created[0].sendFileMessage("https://media.example/six.gif", "Six!", "gif", 0,
                new JSONObject().put("gifSticker", media).toString(), "GIF_STICKER_MESSAGE", (m, e) -> assertNull(e));
        SendbirdDataExtractor extractor = new SendbirdDataExtractor();
        // The GIF message is converted to a reply message and serialized into the reply's
        // replyMessage data.
        String quoted = ChatFeatureContants.serializeReplyMessage(extractor.getMessage(gif).convertToReplyMessage());
        UserMessage reply = created[0].sendUserMessage("What a shot", new JSONObject().put("replyMessage", quoted).toString(),
                "", (m, e) -> assertNull(e));
        // The handler answers every call with null; the test triggers no handler action.
        IMessageHandler handler = (IMessageHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMessageHandler.class}, (proxy, method, args) -> null);
        ChatMessageVM vm = new ChatWindowMessagingHelper().getMessageVM(extractor.getMessage(reply), handler,
                new ResourceProvider(RuntimeEnvironment.getApplication()), "1001");

        // The pair gives the binding variable id first and the layout id second, which setVariable
        // and inflate below use.
        Pair<Integer, Integer> pair = new BaseChatWindowVM(null, null).getBindingPair(vm);
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        AdapterChatMessageSelfWithReplyMessageBinding row = DataBindingUtil.inflate(inflater, pair.getSecond(),
                new FrameLayout(RuntimeEnvironment.getApplication()), false);
        row.setVariable(pair.getFirst(), vm);
        // Runs bindings now instead of on the next frame, so visibility can be read at once.
        row.executePendingBindings();

        LayoutReplyParentMessageSelfMessageViewBinding quote = row.mboundView2;
        assertEquals(View.VISIBLE, quote.mediaView.getVisibility());
        assertEquals(View.GONE, quote.replyImage.getVisibility());
        // The media loads over HTTP on another thread; sleeping lets it progress and idling
        // delivers its main-thread callback, for up to 60 seconds.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && quote.mediaView.getMedia() == null; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(quote.mediaView.getMedia());
        // The loaded media must match the registered id and URL.
        assertEquals("gif-42", quote.mediaView.getMedia().getId());
        assertEquals("https://media.example/six.gif", quote.mediaView.getMedia().getImages().getOriginal().getGifUrl());
    }
}
