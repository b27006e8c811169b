package o;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat window shows who is typing while its view model says someone is. */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowBindingTest {
    @Test
    public void windowShowsTheTypingIndicator() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        View window = inflater.inflate(R.layout.layout_chat_window, new FrameLayout(inflater.getContext()), false);
        ChatWindowBinding binding = new ChatWindowBinding(null, window);
        BaseChatWindowVM vm = new BaseChatWindowVM(null, null);
        binding.setViewModel(vm);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.titleText.getVisibility());

        vm.setTypingIndicatorText("Rahul is typing...");
        binding.executePendingBindings();

        assertEquals("Rahul is typing...", binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
    }
}
