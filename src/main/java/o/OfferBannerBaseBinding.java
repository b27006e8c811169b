/*
 * Holds the card view handed to the constructor and four bindable fields that only subclasses
 * write, through the abstract setters declared at the end; this base reads none of them.
 */
package o;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

/** Base binding of offer_card: one promotion banner card, its view model, click handler and place. */
public abstract class OfferBannerBaseBinding extends ViewDataBinding {
    public final CardView bannerCard;
    @Bindable
    protected OfferVm offerVm;
    @Bindable
    protected OfferVm.valueOf offerState;
    /**
     * position is a boxed Integer, so it may be null until a setter supplies one.
     */
    @Bindable
    protected Integer position;
    @Bindable
    protected MyPromotionsQuery.PromotionFeedBanner banner;

    /**
     * Only bannerCard is kept here; the other three arguments pass straight to ViewDataBinding.
     */
    protected OfferBannerBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView bannerCard) {
        super(bindingComponent, root, localFieldCount);
        this.bannerCard = bannerCard;
    }

    public abstract void setOfferVm(OfferVm offerVm);

    public abstract void setOfferState(OfferVm.valueOf offerState);

    public abstract void setPosition(Integer position);

    public abstract void setBanner(MyPromotionsQuery.PromotionFeedBanner banner);
}
