/*
 * Checks that the promotions adapter turns the banners in an OfferVm's response into bound
 * OfferBannerBinding rows, shows each banner's title as the content description of the card's
 * first child view, and passes a tap on the card to the view model's handler with the banner and
 * its row position. Both tests go through bindFirstCard, which creates and binds row 0 directly,
 * so setOfferVm must be called before it.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes;
import com.app.dream11.offer.OfferVm;

import java.util.Collections;

import o.OfferBannerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promotions list: an offer view model's banners become offer cards that show their title and pass a tap on. */
@RunWith(RobolectricTestRunner.class)
public class PromotionBannerAdapterTest {
    @Test
    public void offerBannersBecomeBoundCards() {
        MyPromotionsQuery.PromotionFeedBanner banner = new MyPromotionsQuery.PromotionFeedBanner("PromotionFeedBanner", 7,
                "Weekend cashback", false, RedirectionTypes.UNKNOWN__, null,
                Collections.singletonList(new MyPromotionsQuery.Artwork("Artwork", "")));
        OfferVm vm = new OfferVm(false);
        vm.setResponse(Collections.singletonList(banner));
        // A lambda cannot assign a local variable, so the handler writes into this array: slot 0
        // gets the banner and slot 1 its position.
        Object[] clicked = new Object[2];
        vm.setHandler((b, position) -> {
            clicked[0] = b;
            clicked[1] = position;
        });
        PromotionBannerAdapter adapter = new PromotionBannerAdapter();
        adapter.setOfferVm(vm);

        OfferBannerBinding card = bindFirstCard(adapter);

        assertEquals(1, adapter.getItemCount());
        // The title is read from the content description of the card's first child, with the card
        // cast to FrameLayout; a card of another view type would fail this cast.
        assertEquals("Weekend cashback", ((FrameLayout) card.bannerCard).getChildAt(0).getContentDescription().toString());
        // performClick runs the handler before it returns, so the next assertions can read what
        // the handler stored.
        card.bannerCard.performClick();
        assertSame(banner, clicked[0]);
        // The only banner sits in row 0, so the handler must get position 0.
        assertEquals(0, clicked[1]);
    }

    @Test
    public void aBannerWithNoArtworkIsBoundAsACard() {
        // The artwork list is empty, and the test checks only that the title still reaches the
        // card, so a bind that needed an artwork entry would fail here.
        MyPromotionsQuery.PromotionFeedBanner banner = new MyPromotionsQuery.PromotionFeedBanner("PromotionFeedBanner", 8,
                "Refer a friend", false, RedirectionTypes.UNKNOWN__, null, Collections.emptyList());
        OfferVm vm = new OfferVm(false);
        vm.setResponse(Collections.singletonList(banner));
        PromotionBannerAdapter adapter = new PromotionBannerAdapter();
        adapter.setOfferVm(vm);

        OfferBannerBinding card = bindFirstCard(adapter);
        assertEquals("Refer a friend", ((FrameLayout) card.bannerCard).getChildAt(0).getContentDescription().toString());
    }

    /** Binds the adapter's first row the way a RecyclerView does and returns its offer card. */
    private static OfferBannerBinding bindFirstCard(PromotionBannerAdapter adapter) {
        // The RecyclerView only serves as the parent passed to onCreateViewHolder, with view type
        // 0, the way the list itself would create a row.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        BindingListAdapter.BindingHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        // The holder's binding is cast to the offer card binding, so a row built from another
        // layout fails here with a ClassCastException.
        return (OfferBannerBinding) holder.binding;
    }
}
