/*
 * Carries the banner size and banner types for a promotions query as an immutable value made
 * through a Builder. Any field left unset stays null.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;

import java.util.List;

/** Which banners a promotions load asks for: their size and types (null asks for any). */
public final class PromotionArguments {
    private final Size size;
    private final List<FeedBannerType> bannerType;

    private PromotionArguments(Size size, List<FeedBannerType> bannerType) {
        this.size = size;
        this.bannerType = bannerType;
    }

    /**
     * Each call starts a new Builder with both fields null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public Size getSize() {
        return size;
    }

    public List<FeedBannerType> getBannerType() {
        return bannerType;
    }

    public static final class Builder {
        private Size size;
        private List<FeedBannerType> bannerType;

        public Builder setSize(Size size) {
            this.size = size;
            return this;
        }

        public Builder setBannerType(List<FeedBannerType> bannerType) {
            this.bannerType = bannerType;
            return this;
        }

        /**
         * Reads the builder's current values, so one builder can make several argument objects.
         * The list is passed on as the same object, not a copy.
         */
        public PromotionArguments build() {
            return new PromotionArguments(size, bannerType);
        }
    }
}
