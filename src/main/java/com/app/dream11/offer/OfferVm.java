package com.app.dream11.offer;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;

import common.LoadInstanceIds;

import java.util.List;

/**
 * The banners of one promotions load and the handler their clicks go to. refreshed is false for
 * the first load of a banner view and true for every later one.
 */
public final class OfferVm {
    public List<MyPromotionsQuery.PromotionFeedBanner> response;
    private valueOf handler;
    private final boolean refreshed;
    /** The component the banner images' load logs name, and this load's id. */
    private static final String SOURCE = "offer_card";
    private final String loadInstanceId = LoadInstanceIds.forComponent(SOURCE);

    public OfferVm(boolean refreshed) {
        this.refreshed = refreshed;
    }

    public List<MyPromotionsQuery.PromotionFeedBanner> getResponse() {
        return response;
    }

    public void setResponse(List<MyPromotionsQuery.PromotionFeedBanner> response) {
        this.response = response;
    }

    public valueOf getHandler() {
        return handler;
    }

    public void setHandler(valueOf handler) {
        this.handler = handler;
    }

    public boolean isRefreshed() {
        return refreshed;
    }

    public String getSource() {
        return SOURCE;
    }

    public String getLoadInstanceId() {
        return loadInstanceId;
    }

    /** Only the first banner of the first load logs its image load. */
    public boolean enableTracker(int position) {
        return !refreshed && position == 0;
    }

    /** The banner's title, read out for its image. */
    public String getContentDescriptionForBannerImage(int position) {
        return response.get(position).getTitle();
    }

    /** Receives a banner click with the banner's position in the list. */
    public interface valueOf {
        void onBannerClick(MyPromotionsQuery.PromotionFeedBanner banner, int position);
    }
}
