package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-to-one chat's toolbar shows the chat's title and subtitle, hides minimise unless asked, and hands taps to the handler. */
@RunWith(RobolectricTestRunner.class)
public class ChatToolbarHeaderTest {
    @Test
    public void toolbarShowsTheChatAndPassesTaps() {
        List<String> taps = new ArrayList<>();
        ChatToolbarVM vm = new ChatToolbarVM("Rahul", "", "Playing with you in 2 contests", false, new ChatToolbarVM.Handler() {
            @Override
            public void onToolBarClick() {
                taps.add("toolbar");
            }

            @Override
            public void onBackClicked() {
                taps.add("back");
            }

            @Override
            public void onMinimizeClick() {
                taps.add("minimize");
            }
        });
        // The one-to-one window's binding hands its include the toolbar model so.
        LayoutChatToolbarHeaderBinding toolbar = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                com.app.dream11.R.layout.layout_chat_toolbar_header, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        toolbar.setViewModel(vm);
        toolbar.executePendingBindings();

        assertEquals("Rahul", toolbar.titleView.getText().toString());
        assertEquals("Playing with you in 2 contests", toolbar.subtitleView.getText().toString());
        assertEquals(View.GONE, toolbar.menuView.getVisibility());
        vm.isMinimizeButtonVisible().set(true);
        toolbar.executePendingBindings();
        assertEquals(View.VISIBLE, toolbar.menuView.getVisibility());

        toolbar.backView.performClick();
        toolbar.menuView.performClick();
        toolbar.getRoot().performClick();
        assertEquals(List.of("back", "minimize", "toolbar"), taps);
    }

    /** A chat whose other member has no picture shows the default profile picture the toolbar names. */
    @Test
    public void aChatWithNoPictureShowsTheDefaultProfilePicture() {
        ChatToolbarVM vm = new ChatToolbarVM("Rahul", "", "", false, null);
        LayoutChatToolbarHeaderBinding toolbar = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                com.app.dream11.R.layout.layout_chat_toolbar_header, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        toolbar.setViewModel(vm);
        toolbar.executePendingBindings();

        assertNotNull(toolbar.avatarView.getDrawable());
        assertEquals(com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile, shadowOf(toolbar.avatarView.getDrawable()).getCreatedFromResId());
    }
}
