package o;

import app.BlockUserBottomSheetPresenter;
import app.BlockUserCallback;
import com.apollographql.apollo.ApolloClient;
import com.app.dream11.dream11.DreamApplication;


/**
 * Builds the promotions banner's presenter over the app's GraphQL endpoint (BaseUrls) for the site
 * the user is on (the stored site key), and the block and unblock sheets' presenters over the social feature.
 */
public final class PresenterProvider {

    private static final PresenterProvider INSTANCE = new PresenterProvider();

    private PresenterProvider() {
    }

    public static PresenterProvider getInstance() {
        return INSTANCE;
    }

    public PromotionPresenter createPresenter() {
        ApolloClient client = common.FeatureManager.apiGraphqlClient();
        String site = DreamApplication.getInstance().getSettings().getString(PrefKeys.KEY_SITE_KEY, "");
        return new PromotionPresenter(client, site);
    }

    public BlockUserBottomSheetPresenter getBlockUserPresenter(BlockUserCallback callback) {
        return new BlockUserBottomSheetPresenter(common.FeatureProvider.getInstance().socialFeature(), callback);
    }

    /** The partner login loader's presenter, on the feature updates the app's React side posts. */
    public common.FCLoginLoaderPresenter getFCLoginLoaderPresenter(common.FCLoginLoaderView view) {
        return new common.FCLoginLoaderPresenter(view, shared.FeatureFactory.getInstance().getEventService().getFeatureUpdates());
    }

    public UnBlockUserBottomSheetViewModel provideUnblockUserPresenter(BlockUserCallback callback) {
        return new UnBlockUserBottomSheetViewModel(common.FeatureProvider.getInstance().socialFeature(), callback);
    }
}
