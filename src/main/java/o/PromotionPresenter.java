/*
 * The presenter is attached to a view and then given arguments. Arguments may come before attach,
 * because a response that arrives with no view is dropped. Each new set of arguments, and each
 * refresh, runs one promotions query on the io scheduler and handles the result on the main
 * thread. A successful result goes into an OfferVm whose handler is this presenter, so banner
 * clicks come back to onBannerClick. One CompositeDisposable holds both the query and the
 * deep-link subscriptions, and load and detach both clear it.
 */
package o;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes;
import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;
import com.app.dream11.utils.FlowStates;
import com.garmeza.infra.graphql.models.GraphQLError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import shared.AppFlowNavigator;

/**
 * Loads the site's promotion banners for the arguments the banner view is given and hands them to
 * the view; a banner click goes to the custom click listener when one is set, else it opens the
 * banner's URL by its redirection type: outside the app (external browser), in the in-app web page
 * (internal browser), else as a deep link to the screen it names.
 */
public final class PromotionPresenter implements OfferVm.valueOf {

    private final ApolloClient client;
    private final String site;
    /**
     * This is shared by queries and deep-link lookups, so a new load also cancels a deep-link
     * lookup that is still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private OfferFlowListener view;
    private PromotionArguments arguments;
    private PromotionClickListener customClickListener;
    private String bannerSource = "";
    /**
     * This is false for the first OfferVm and true for every later one, refreshes included, and it
     * is passed to the OfferVm constructor.
     */
    private boolean hasLoaded;

    public PromotionPresenter(ApolloClient client, String site) {
        this.client = client;
        this.site = site;
    }

    public void attach(OfferFlowListener view) {
        this.view = view;
        view.setupView();
    }

    public void setPromotionArguments(PromotionArguments arguments) {
        this.arguments = arguments;
        // Every call starts a new query at once, even with the same arguments.
        load();
    }

    /** Loads the last arguments again; nothing happens before the view was given any. */
    public void refresh() {
        if (arguments != null) {
            load();
        }
    }

    public void setCustomClickListener(PromotionClickListener listener) {
        this.customClickListener = listener;
    }

    public void setBannerSource(String bannerSource) {
        this.bannerSource = bannerSource;
    }

    public String getBannerSource() {
        return bannerSource;
    }

    private void load() {
        // Clearing first drops the previous query, so only the newest request can reach the view.
        disposables.clear();
        // Only the site, size and banner type are sent, and the other four inputs stay absent.
        MyPromotionsQuery query = new MyPromotionsQuery(site,
                Input.optional(arguments.getSize()), Input.optional(arguments.getBannerType()),
                Input.absent(), Input.absent(), Input.absent(), Input.absent());
        disposables.add(Rx2Apollo.from(client.query(query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResponse, this::onFailure));
    }

    private void onResponse(Response<MyPromotionsQuery.Data> response) {
        if (view == null) {
            return;
        }
        if (response.hasErrors() || response.getData() == null) {
            // Only the first GraphQL error's message is reported. When there are no errors but the
            // data is null, the message is empty.
            String message = response.hasErrors() ? response.getErrors().get(0).getMessage() : "";
            view.onError(new GraphQLError(message, 200, "MyPromotionsQuery"));
            return;
        }
        OfferVm offerVm = new OfferVm(hasLoaded);
        offerVm.setResponse(response.getData().getSite().getPromotionFeedBanners());
        offerVm.setHandler(this);
        // This is set only after a successful build, so errors never change it.
        hasLoaded = true;
        view.onOffer(offerVm);
    }

    private void onFailure(Throwable throwable) {
        if (view != null) {
            view.onError(throwable);
        }
    }

    @Override
    public void onBannerClick(MyPromotionsQuery.PromotionFeedBanner banner, int position) {
        // A custom listener takes every click, even with no view or no redirect URL.
        if (customClickListener != null) {
            customClickListener.onPromotionClicked(banner, position);
            return;
        }
        if (view == null || banner.getRedirectUrl() == null) {
            return;
        }
        RedirectionTypes type = banner.getRedirectionType();
        // Any other type, null included, is treated as a deep link.
        if (type != RedirectionTypes.INTERNAL_BROWSER && type != RedirectionTypes.EXTERNAL_BROWSER) {
            // The subscription is kept in disposables, so detach or a new load cancels it before
            // it emits.
            disposables.add(new AppFlowNavigator().getFlowForDeepLink(banner.getRedirectUrl()).subscribe(view::onFlowState));
            return;
        }
        // EXTERNAL_BROWSER maps to DEEPLINK_OUTSIDE_APP, and INTERNAL_BROWSER maps to WEBVIEW.
        FlowState flowState = new FlowState(type == RedirectionTypes.EXTERNAL_BROWSER
                ? FlowStates.DEEPLINK_OUTSIDE_APP : FlowStates.WEBVIEW);
        flowState.putExtra("url", banner.getRedirectUrl());
        if (banner.getTitle() != null) {
            flowState.putExtra("title", banner.getTitle());
        }
        view.onFlowState(flowState);
    }

    public void detach() {
        // clear, unlike dispose, leaves the container usable, so a later attach and load still
        // work.
        disposables.clear();
        view = null;
    }
}
