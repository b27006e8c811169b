package com.app.dream11.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes;

import java.util.Collections;

import o.OfferBannerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A promotion banner card bound to its offer view model: its title is read out, and a tap reaches the handler with the banner and its place. */
@RunWith(RobolectricTestRunner.class)
public class OfferBannerBindingTest {
    @Test
    public void bannerCardTapReachesHandlerWithBannerAndPosition() {
        MyPromotionsQuery.PromotionFeedBanner banner = new MyPromotionsQuery.PromotionFeedBanner("PromotionFeedBanner", 7,
                "Weekend cashback", false, RedirectionTypes.UNKNOWN__, null,
                Collections.singletonList(new MyPromotionsQuery.Artwork("Artwork", "")));
        OfferVm vm = new OfferVm(false);
        vm.setResponse(Collections.singletonList(banner));
        Object[] clicked = new Object[2];
        vm.setHandler((b, position) -> {
            clicked[0] = b;
            clicked[1] = position;
        });

        View card = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(2131558926, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        OfferBannerBinding binding = new OfferBannerBinding(null, card);
        binding.setVariable(33, vm.getHandler());
        binding.setVariable(63, vm);
        binding.setVariable(79, 0);
        binding.setVariable(64, banner);
        binding.executePendingBindings();

        assertEquals("Weekend cashback", ((FrameLayout) binding.bannerCard).getChildAt(0).getContentDescription().toString());
        binding.bannerCard.performClick();
        assertSame(banner, clicked[0]);
        assertEquals(0, clicked[1]);
    }
}
