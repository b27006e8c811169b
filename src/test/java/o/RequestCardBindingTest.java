/*
 * Checks that a RequestCenterItemVM wrapping a SendBird group channel binds into the request
 * carousel card. The card must show the channel's name and last message and take the width passed
 * in. Its accept and reject buttons must reach the RequestHandler. The channel and message come
 * from SendBird calls whose callbacks must have run before the next line reads their results.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.models.ChatType;
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel;
import com.app.dream11.chat.sendbird.SendbirdDataExtractor;
import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message request's card in the request carousel shows the chat and its last message at the carousel's width, and hands accept and reject to the request centre. */
@RunWith(RobolectricTestRunner.class)
public class RequestCardBindingTest {
    @Test
    public void cardShowsTheRequestAndPassesTheAnswer() {
        SendBird.init("request-card-test", null);
        SendBird.connect("2001", (user, e) -> assertNull(e));
        // A one-element array lets the callback hand back the channel, read right after.
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1001"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        // This becomes the channel's last message, which the card shows.
        created[0].sendUserMessage("Join us tonight", "", "", (m, e) -> assertNull(e));
        // Records each handler call in order.
        List<String> answers = new ArrayList<>();
        // The 300 after the handler is the width the card container must take.
        RequestCenterItemVM request = new RequestCenterItemVM(new Dream11GroupChatChannel(created[0], new SendbirdDataExtractor()),
                new RequestCenterItemVM.RequestHandler() {
                    @Override
                    public void onRequestClicked(String channelId) {
                        answers.add("open");
                    }

                    @Override
                    public void onRequestAcceptClicked(RequestCenterItemVM item) {
                        answers.add("accept");
                    }

                    @Override
                    public void onRequestRejectClicked(RequestCenterItemVM item) {
                        answers.add("reject");
                    }
                }, 300, 0, null, "", false);

        // The layout and variable the request carousel's loader names for each card.
        AdapterPendingRequestCarousalItemBinding card = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                2131558491, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        card.setVariable(46, request);
        // Applies bindings now so the text and layout params are set before the assertions.
        card.executePendingBindings();

        assertEquals("Weekend League", card.nameText.getText().toString());
        assertEquals("Join us tonight", card.messageText.getText().toString());
        assertEquals(300, card.cardContainer.getLayoutParams().width);
        // Only accept and reject fire, and onRequestClicked never does, so the list ends as accept
        // then reject.
        card.acceptButton.performClick();
        card.rejectButton.performClick();
        assertEquals(List.of("accept", "reject"), answers);
    }
}
