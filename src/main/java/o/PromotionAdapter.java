/*
 * Feeds an OfferVm's promotion banners to a ViewPager. bind swaps in the banner list and refreshes
 * the pager, and each page is a new ImageView built when the pager asks for it and removed when
 * the pager drops it.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/** One page per banner: its artwork, and a click handed to the view model's handler. */
public final class PromotionAdapter extends PagerAdapter {

    private OfferVm offerVm;
    private List<MyPromotionsQuery.PromotionFeedBanner> banners = Collections.emptyList();

    public void bind(OfferVm offerVm) {
        this.offerVm = offerVm;
        // A null response becomes an empty list, so getCount returns 0 and no page is built.
        this.banners = offerVm.getResponse() != null ? offerVm.getResponse()
                : Collections.<MyPromotionsQuery.PromotionFeedBanner>emptyList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged,
        // so a new banner list does not leave old images on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MyPromotionsQuery.PromotionFeedBanner banner = banners.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setContentDescription(banner.getTitle());
        // Only the first artwork is loaded. A banner without artwork keeps a blank image.
        if (!banner.getArtwork().isEmpty()) {
            Glide.with(imageView).load(banner.getArtwork().get(0).getSrc()).into(imageView);
        }
        // Before bind the list is empty, so this point is never reached with a null offerVm. The
        // handler is read on each tap, and a tap is ignored while the handler is null.
        OfferVm vm = offerVm;
        imageView.setOnClickListener(v -> {
            if (vm.getHandler() != null) {
                vm.getHandler().onBannerClick(banner, position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
