/*
 * A single test binds ChatListGLBandBinding to ChatListUserGLBandVM and checks the band's state
 * after data arrives. It binds the view model while the model still has no data, then sets a
 * ChatListGLModel and binds again. The test then asserts the tour name, the rank text and the
 * visibility of the rank-change view.
 */
package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ChatListGLBandBinding;

/** A chat's group-leaderboard band shows the user's tour and rank once its rank arrives. */
@RunWith(RobolectricTestRunner.class)
public class GroupLeaderboardBandBindingTest {
    @Test
    public void bandShowsTourAndRankWhenRanked() {
        View band = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_chat_list_item_gl_band, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        // The band is bound directly on the inflated view; the null is the data binding component.
        ChatListGLBandBinding binding = new ChatListGLBandBinding(null, band);
        ChatListUserGLBandVM vm = new ChatListUserGLBandVM();
        binding.setViewModel(vm);
        // The first pass binds the band while the view model has no data, as happens when the list
        // draws before the rank arrives.
        binding.executePendingBindings();

        // Sets tour "IPL Mega League", rank 42 and a rank change of INC.
        vm.setData(new ChatListGLModel("IPL Mega League", 42, RankChange.INC));
        binding.executePendingBindings();

        assertEquals("IPL Mega League", binding.tourNameText.getText().toString());
        assertEquals("42", binding.rankText.getText().toString());
        // With a RankChange of INC, the rank-change view must be visible.
        assertEquals(View.VISIBLE, binding.rankChangeView.getVisibility());
    }
}
