package common;

/**
 * The app's features as the screens and React modules reach them: the social feature the chat
 * screens read their settings from, once the app has set it.
 */
public final class FeatureProvider {
    private static final FeatureProvider INSTANCE = new FeatureProvider();
    private SocialFeature socialFeature;

    private FeatureProvider() {
    }

    public static FeatureProvider getInstance() {
        return INSTANCE;
    }

    public SocialFeature socialFeature() {
        return socialFeature;
    }

    public void setSocialFeature(SocialFeature socialFeature) {
        this.socialFeature = socialFeature;
    }

    public shared.AppFeature appFeature() {
        return shared.AppFeature.INSTANCE;
    }

    public shared.DeepLinkingFeature deepLinkingFeature() {
        return shared.DeepLinkingFeature.INSTANCE;
    }

    public shared.DepositFeature depositFeature() {
        return shared.DepositFeature.INSTANCE;
    }

    public shared.HomeFeature homeFeature() {
        return shared.HomeFeature.INSTANCE;
    }

    public shared.LeagueListingFeature leagueListingFeature() {
        return shared.LeagueListingFeature.INSTANCE;
    }

    public shared.LoginFeature loginFeature() {
        return shared.LoginFeature.INSTANCE;
    }

    /** Where feature updates are posted for the screens listening to them. */
    public shared.FeatureFactory.EventService featureUpdater() {
        return shared.FeatureFactory.getInstance().getEventService();
    }
}
