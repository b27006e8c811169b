package o;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;

/** Takes over a banner click from the presenter's own navigation. */
public interface PromotionClickListener {
    void onPromotionClicked(MyPromotionsQuery.PromotionFeedBanner banner, int position);
}
