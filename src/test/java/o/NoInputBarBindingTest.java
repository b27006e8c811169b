/*
 * Binds a ChatWindowInputBarVM for a member who may not type to the no-input bar layout and checks
 * that the challenge text and the GIF image both show. Taps on the bar's layout and on the image
 * must reach the handler as onCreateContestClick and then onAddGIFClick. Clearing the challenge
 * text visibility and flushing the bindings must hide the text.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.IChatInputBarHandler;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where a member may not type, the chat shows the challenge call to action and the GIF button, and hands their taps to the window. */
@RunWith(RobolectricTestRunner.class)
public class NoInputBarBindingTest {
    @Test
    public void barShowsChallengeAndGifAndPassesTaps() {
        List<String> taps = new ArrayList<>();
        // The proxy records only method names starting with onAdd or onCreate, so other handler
        // calls made while binding cannot change the expected list.
        IChatInputBarHandler handler = (IChatInputBarHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IChatInputBarHandler.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("onAdd") || method.getName().startsWith("onCreate")) {
                        taps.add(method.getName());
                    }
                    return null;
                });
        ChatWindowInputBarVM vm = new ChatWindowInputBarVM(true, Observable.just(true), handler, null);

        // The one-to-one window hands the no-input bar its input bar model so.
        LayoutChatNoInputBarBinding bar = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                com.app.dream11.R.layout.layout_chat_no_input_bar, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        bar.setViewModel(vm);
        bar.executePendingBindings();

        assertEquals(View.VISIBLE, bar.textView.getVisibility());
        assertEquals(View.VISIBLE, bar.imageView.getVisibility());
        bar.layout.performClick();
        bar.imageView.performClick();
        assertEquals(List.of("onCreateContestClick", "onAddGIFClick"), taps);

        // The visibility is an observable flag on the view model; set to false and flushed, it
        // must give GONE, not INVISIBLE.
        vm.getChallengeCTATextVisibility().set(false);
        bar.executePendingBindings();
        assertEquals(View.GONE, bar.textView.getVisibility());
    }
}
