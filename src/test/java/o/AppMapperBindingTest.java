package o;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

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
}
