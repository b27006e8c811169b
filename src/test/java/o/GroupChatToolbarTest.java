/*
 * Builds a GroupChatVM around a BaseChatWindowVM that holds a group name and a participant count
 * of 3, binds it to the toolbar layout and checks the name and the count text. It then sets a new
 * name on the window, flushes the bindings and expects the toolbar to show it. The handler is a
 * dynamic proxy that only notes whether onBackClicked was called, so the back button's tap can be
 * asserted without a full handler class.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;

import common.ResourceProvider;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group chat window's toolbar shows the group's name (following a rename) and how many take part, and hands the back tap to the window. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatToolbarTest {
    @Test
    public void toolbarShowsGroupNameAndParticipantCount() {
        // A one-element array, because the proxy's lambda may only capture effectively final
        // locals but must still record the call.
        boolean[] back = new boolean[1];
        GroupChatVM.Handler handler = (GroupChatVM.Handler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GroupChatVM.Handler.class}, (proxy, method, args) -> {
                    // Every handler method returns null here; a proxy may return null only for
                    // methods declared void or returning a reference type.
                    back[0] |= method.getName().equals("onBackClicked");
                    return null;
                });
        BaseChatWindowVM window = new BaseChatWindowVM(null, null);
        window.getGroupName().set("Weekend League");
        window.setNumberOfParticipants(3);
        GroupChatVM vm = new GroupChatVM(handler, window, false, new ChatWindowInputBarVM(false, Observable.just(true), null, null),
                new GroupLeaderboardVM(), new ResourceProvider(RuntimeEnvironment.getApplication()));

        // The window's layout holds this toolbar as an include; the group window binding hands it the view model so.
        ToolbarGroupChatBinding toolbar = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                com.app.dream11.R.layout.toolbar_group_chat, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        toolbar.setChatViewModel(vm);
        toolbar.executePendingBindings();

        assertEquals("Weekend League", toolbar.groupNameText.getText().toString());
        assertEquals("3 participants", toolbar.participantCountText.getText().toString());
        // The rename goes to the window's observable name, not to the toolbar's view model; the
        // second executePendingBindings must carry it to the text.
        window.getGroupName().set("Sunday League");
        toolbar.executePendingBindings();
        assertEquals("Sunday League", toolbar.groupNameText.getText().toString());
        toolbar.backButton.performClick();
        assertEquals(true, back[0]);
    }
}
