package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Binding for the self image message layout; pending updates are tracked as bits in dirtyFlags.
 */
public class AdapterChatMessageSelfWithImageBinding extends ChatSelfImageMessageBinding {
    /**
     * Reserves slots for nine bindings, which sets the length of the arrays it holds.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    /**
     * Null, so no extra view ids are mapped for this layout.
     */
    private static final SparseIntArray viewIdMap = null;
    // 1: view model, 2: highlight flag, 4: reactions, 8/16/32: view model properties, 64: full rebind
    private long dirtyFlags;
    private final updateStatusGuardColorPlaceholderGuard unusedGuard = null;
}
