/*
 * Binds a message's reaction rows by hand, as the list adapter would, to check the row layout
 * without a RecyclerView. A ChatReactionsVM gets a listener that records taps, then two reactions
 * and the current user id. bindRow turns rows 0 and 1 into bound views through the VM's
 * ItemBinding. The row whose users include that id should carry a background, the other none, and
 * a click passes that row's own item VM to the listener.
 */
package com.app.dream11.chat.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ItemChatReactionBindingImpl;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message's reaction bubbles: each reaction's row binding shows its icon, marks the user's own, and passes taps on. */
@RunWith(RobolectricTestRunner.class)
public class ReactionBubbleBindingTest {
    @Test
    public void reactionBubbleShowsTheReactionAndMarksTheUsersOwn() {
        Context context = RuntimeEnvironment.getApplication();
        List<ChatReactionItemVM> tapped = new ArrayList<>();
        ChatReactionsVM reactions = new ChatReactionsVM(new IReactionListener() {
            @Override
            public void onReactionClicked(View view, ChatReactionItemVM itemVM) {
                tapped.add(itemVM);
            }

            @Override
            public boolean onReactionLongClicked() {
                return true;
            }
        });
        // 1001 is among clap's users but not fire's, so row 0 is the user's own and row 1 is not.
        reactions.setList(new ChatReactionData(Arrays.asList(
                new ChatReactionModel("clap", Arrays.asList("1001", "1002")),
                new ChatReactionModel("fire", Arrays.asList("1002"))), "1001"));

        ItemChatReactionBindingImpl own = bindRow(context, reactions, 0);
        ItemChatReactionBindingImpl other = bindRow(context, reactions, 1);

        // The icon is read as the root's first child, so this depends on the row layout's child
        // order.
        ImageView icon = (ImageView) ((FrameLayout) own.getRoot()).getChildAt(0);
        assertEquals(R.drawable.ic_chat_reaction_clap, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotNull(own.getRoot().getBackground());
        assertNull(other.getRoot().getBackground());

        own.getRoot().performClick();
        assertEquals(1, tapped.size());
        // The listener must get the same instance, not only an equal one.
        assertSame(reactions.getReactions().get(0), tapped.get(0));
    }

    /**
     * Repeats one adapter bind: onItemBind picks the layout and variable for this position, so
     * layoutRes and variableId are read only after it.
     */
    private static ItemChatReactionBindingImpl bindRow(Context context, ChatReactionsVM reactions, int position) {
        ChatReactionItemVM item = reactions.getReactions().get(position);
        ItemBinding<Object> itemBinding = reactions.getItemBinding();
        itemBinding.onItemBind(position, item);
        View row = LayoutInflater.from(context).inflate(itemBinding.layoutRes(), new FrameLayout(context), false);
        ItemChatReactionBindingImpl binding = new ItemChatReactionBindingImpl(null, row);
        binding.setVariable(itemBinding.variableId(), item);
        // Applies the bindings now rather than on the next frame, so the caller sees the bound
        // icon and background.
        binding.executePendingBindings();
        return binding;
    }
}
