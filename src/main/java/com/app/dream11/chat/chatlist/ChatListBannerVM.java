/*
 * Holds the state for the chat list's promotional banner and turns fetch requests into events for
 * whoever subscribes to fetchPromotions. fetchPromotion publishes a request only when banners are
 * enabled, and the caller reacts to it. The promotion listener later reports the result back into
 * promotionVisibility, which drives whether the banner is shown.
 */
package com.app.dream11.chat.chatlist;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.offer.MyPromotionView;

import common.Checks;
import common.FlowListener;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.PromotionArguments;

public final class ChatListBannerVM extends BaseObservable {
    private final FlowListener listener;
    private final long scrollDuration;
    private ObservableField<Boolean> promotionVisibility;
    private final String source;
    private final BehaviorSubject<Pair<Boolean, PromotionArguments>> fetchPromotions;
    private final MyPromotionView.PromotionFetchListener promotionListener;

    public ChatListBannerVM(boolean shouldShowBanners, FlowListener listener, long scrollDuration) {
        this.shouldShowBanners = shouldShowBanners;
        this.listener = listener;
        this.scrollDuration = scrollDuration;
        this.promotionVisibility = new ObservableField<>(false);
        this.source = "chat_tab";
        // The subject starts with no value, so subscribers receive nothing until the first
        // fetchPromotion call. After that, being a BehaviorSubject, it replays the latest request
        // to each new subscriber.
        BehaviorSubject<Pair<Boolean, PromotionArguments>> create = BehaviorSubject.create();
        Checks.checkExpression(create, "create<Pair<Boolean, PromotionArguments>>()");
        this.fetchPromotions = create;
        this.promotionListener = new MyPromotionView.PromotionFetchListener() {
            @Override
            public void onPromotionFetchComplete(boolean isEmpty, boolean isLoaded) {
                // The banner is shown only when loading finished and returned something. For
                // example, isLoaded true with isEmpty true gives false. The listener goes through
                // the getter, so a field swapped in by setPromotionVisibility still receives these
                // updates.
                ChatListBannerVM.this.getPromotionVisibility().set(isLoaded && !isEmpty);
            }
        };
    }

    private final boolean shouldShowBanners;

    // Uses defaults for the arguments whose bit is set in defaultsMask.
    public ChatListBannerVM(boolean shouldShowBanners, FlowListener chatBannerListener, long scrollDuration, int defaultsMask, DefaultConstructorMarker defaultArgsMarker) {
        // For example, a defaultsMask of 6 gives a null listener and a scroll duration of 0. A
        // mask of 2 nulls only the listener and keeps the passed duration.
        this(shouldShowBanners, (defaultsMask & 2) != 0 ? null : chatBannerListener, (defaultsMask & 4) != 0 ? 0 : scrollDuration);
    }

    public final boolean getShouldShowBanners() {
        return this.shouldShowBanners;
    }

    public final FlowListener getListener() {
        return this.listener;
    }

    public final long getScrollDuration() {
        return this.scrollDuration;
    }

    public final ObservableField<Boolean> getPromotionVisibility() {
        return this.promotionVisibility;
    }

    public final void setPromotionVisibility(ObservableField<Boolean> promotionVisibility) {
        Checks.checkParameter(promotionVisibility, "<set-?>");
        this.promotionVisibility = promotionVisibility;
    }

    public final String getSource() {
        return this.source;
    }

    public final BehaviorSubject<Pair<Boolean, PromotionArguments>> getFetchPromotions() {
        return this.fetchPromotions;
    }

    public final MyPromotionView.PromotionFetchListener getPromotionListener() {
        return this.promotionListener;
    }

    public final void fetchPromotion(boolean forceRefresh) {
        // With banners disabled the call does nothing, so fetchPromotions never emits and
        // promotionVisibility stays false.
        if (this.shouldShowBanners) {
            PromotionArguments promotionArgs = PromotionArguments.builder().setSize(Size.SMALL)
                    .setBannerType(CollectionsKt.listOf(FeedBannerType.CHAT_BANNER)).build();
            Checks.checkExpression(promotionArgs, "builder.build()");
            // The pair's first element carries forceRefresh. Its second element asks for small
            // chat-banner promotions only.
            this.fetchPromotions.onNext(new Pair<>(Boolean.valueOf(forceRefresh), promotionArgs));
        }
    }
}
