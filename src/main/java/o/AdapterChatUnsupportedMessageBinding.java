/*
 * Binds a chat message of an unsupported kind from one ChatMessageVM: a timestamp text, a
 * highlight on the root layout and an included reactions binding. The view model is observed as
 * local field 0 and its reactions object as local field 1. Changes on either, or a new view model,
 * set bits in mDirtyFlags: 1 for a new view model, 2 for a reactions change, 4 for property id 57
 * and 8 for a full invalidate. executeBindings reads and clears these bits and refreshes only the
 * parts whose mask matches.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class AdapterChatUnsupportedMessageBinding extends ChatUnsupportedMessageBinding
{

    /**
     * Seven binding slots: the root at 0, the timestamp at 1, the included reactions layout at 2,
     * and the views listed in sViewsWithIds at 3 to 6.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final ChatReactionsBinding reactionsBinding;

    static
    {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {
            "layout_chat_message_reactions"
        }, new int[] {
            2
        }, new int[] {
            2131558811
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363099, 3);
        sViewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 4);
        sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 5);
        sViewsWithIds.put(2131364012, 6);
    }

    public AdapterChatUnsupportedMessageBinding(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 7, sIncludes, sViewsWithIds));
    }

    private AdapterChatUnsupportedMessageBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // Two local fields are observed, the view model and its reactions, and slot 1 becomes the
        // base class's timestampText.
        super(databindingcomponent, view, 2, (CustomTextView)aobj[1]);
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout)aobj[0];
        rootLayout.setTag(null);
        reactionsBinding = (ChatReactionsBinding)aobj[2];
        setContainedBinding(reactionsBinding);
        timestampText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 8L;
        }
        // The included binding is invalidated too, since hasPendingBindings and executeBindings
        // also depend on its state.
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        if (reactionsBinding.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        boolean flag = true;
        if (115 != i)
        {
            flag = false;
        } else
        {
            setMessageVm((ChatMessageVM)obj);
        }
        return flag;
    }

    public void setMessageVm(ChatMessageVM chatmessagevm)
    {
        // Observation moves to the new view model as local field 0, so its property changes reach
        // onFieldChange with i equal to 0.
        updateRegistration(0, chatmessagevm);
        messageVm = chatmessagevm;
        synchronized (this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleowner)
    {
        super.setLifecycleOwner(lifecycleowner);
        reactionsBinding.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        if (i != 0)
        {
            if (i != 1)
            {
                return false;
            }
            return handleFlag1(j);
        }
        return handleFlag0(j);
    }

    private boolean handleFlag0(int i)
    {
        // Property id 0 means every property changed, so it sets bit 1, which all three masks in
        // executeBindings include.
        if (i == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        // Only this property id sets bit 4, which only the highlight mask 0xd includes; any other
        // id returns false.
        if (i == 57)
        {
            synchronized (this)
            {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean handleFlag1(int i)
    {
        // A change in the reactions object sets only bit 2, which only the reactions mask 0xb
        // includes.
        if (i == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // Reading and clearing under one lock means a change that lands during this pass sets its
        // bit again for the next pass.
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatMessageVM vm = messageVm;
        boolean highlightNeeded = false;
        ChatReactionsVM reactions = null;
        String timestamp = null;
        long highlightDuration;
        // 0xf covers all four bits. When none is set, every value keeps its default and nothing
        // below runs.
        if ((dirtyFlags & 0xfL) != 0L)
        {
            // 0xb is bits 1, 2 and 8. A null view model yields null reactions, and local field 1
            // is re-registered to the current reactions object.
            if ((dirtyFlags & 0xbL) != 0L)
            {
                if (vm != null)
                {
                    reactions = vm.getReactions();
                } else
                {
                    reactions = null;
                }
                updateRegistration(1, reactions);
            } else
            {
                reactions = null;
            }
            // 0xd is bits 1, 4 and 8. For example, a property-57 change gives flags 4, so only the
            // highlight is recomputed; with a null view model it gets false and 0.
            if ((dirtyFlags & 0xdL) != 0L && vm != null)
            {
                highlightNeeded = vm.isMessageHighLightNeeded();
                highlightDuration = vm.getMessageHighlightDuration();
            } else
            {
                highlightDuration = 0L;
            }
            // 9 is bits 1 and 8. A null view model or message leaves the timestamp null, which
            // clears the text.
            if ((dirtyFlags & 9L) != 0L)
            {
                IMessage message;
                if (vm != null)
                {
                    message = vm.getIMessage();
                } else
                {
                    message = null;
                }
                if (message != null)
                {
                    timestamp = message.getReadableTimestamp();
                }
            }
        } else
        {
            highlightDuration = 0L;
            timestamp = null;
            highlightNeeded = false;
        }
        if ((dirtyFlags & 0xdL) != 0L)
        {
            LinearLayout layout = rootLayout;
            ChatMessageBindingAdapters.setHighlight(layout, getColorFromResource(layout, 2131099702), getColorFromResource(rootLayout, 2131100852), highlightDuration, highlightNeeded, null, false, null);
        }
        if ((dirtyFlags & 0xbL) != 0L)
        {
            reactionsBinding.setVm(reactions);
        }
        if ((dirtyFlags & 9L) != 0L)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timestampText, timestamp);
        }
        // The included binding is executed on every pass, after it may have received new reactions
        // above.
        executeBindingsOn(reactionsBinding);
    }
}
