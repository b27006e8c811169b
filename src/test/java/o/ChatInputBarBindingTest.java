package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.IChatInputBarHandler;
import com.app.dream11Pro.R;

import common.ChatInputBarBindingImpl;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat window's input bar: what the member types reaches the bar's view model, and send passes it on. */
@RunWith(RobolectricTestRunner.class)
public class ChatInputBarBindingTest {
    @Test
    public void typedTextEnablesSendAndSendHandsItToTheWindow() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        View bar = inflater.inflate(R.layout.layout_chat_input_bar, new FrameLayout(inflater.getContext()), false);
        ChatInputBarBindingImpl binding = new ChatInputBarBindingImpl(null, bar);
        List<String> sent = new ArrayList<>();
        ChatWindowInputBarVM vm = new ChatWindowInputBarVM(true, Observable.just(true), new IChatInputBarHandler() {
            @Override
            public void onUserMessageTyping(String text) {
            }

            @Override
            public void onSendTextMessageRequested(String text, LinkPreview urlPreview) {
                sent.add(text);
            }

            @Override
            public void onAddImageClick() {
            }

            @Override
            public void onAddGIFClick() {
            }

            @Override
            public void onCreateContestClick() {
            }
        }, null);
        binding.setViewModel(vm);
        binding.executePendingBindings();

        binding.messageInput.setText("Good luck tonight");
        binding.executePendingBindings();

        assertEquals("Good luck tonight", vm.getTypedText());
        assertTrue(binding.sendButton.isClickable());
        assertEquals(View.GONE, binding.addGifButton.getVisibility());
        binding.sendButton.performClick();
        assertEquals(Collections.singletonList("Good luck tonight"), sent);
    }
}
