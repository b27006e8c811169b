package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;

/** What the promotions presenter drives: the banner view. */
public interface PromotionContract {
    void setupView();

    void bindOffers(OfferVm offerVm);

    void onError(Throwable throwable);

    void onFlowState(FlowState flowState);
}
