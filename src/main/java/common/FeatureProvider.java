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
}
