/*
 * Loads promotion banners for a screen, wraps them in an OfferVm for the view, and turns banner
 * clicks into navigation. A click produces a FlowState carrying the banner's url. If that state
 * names a tour with generic redirection, tour data is fetched so the next active match id can be
 * added before the view receives it. Rx subscriptions go into disposables so that disposeAll can
 * cancel them. setView must be called before loading, since every result callback uses view.
 * flowState links a click to the later tour lookup.
 */
package o;

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.app.dream11.offer.OfferVm;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PromotionBannerPresenter implements OfferVm.valueOf {
  getArrowShaftLength view;
  private List<Disposable> disposables = new ArrayList<>();
  private FeedBannerType bannerType;
  private final DrawableContainer container;
  private getConstantPadding listener;
  fromInclusive analytics = fromInclusive.values();
  /**
   * Null until a click reaches handleIntent; handleTourData does nothing while it is null.
   */
  FlowState flowState = null;
  /**
   * The first OfferVm this presenter creates gets false, and each later one gets true.
   */
  private boolean hasCreatedViewModel = false;
  /**
   * Reported as the screen name on banner clicks, except for the weekly leaderboard banner type.
   */
  private String title = "";

  public PromotionBannerPresenter(DrawableContainer container) {
    this.container = container;
  }

  public void setView(getArrowShaftLength view) {
    this.view = view;
    view.setupView();
  }

  public void setListener(getConstantPadding listener) {
    this.listener = listener;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void loadBanners(getBarLength state) {
    // Earlier subscriptions, including pending tour lookups, are disposed so that a stale response
    // cannot reach the view.
    disposeAll();
    updateBannerType(state);

    analytics.$values(container.getCurrentScreenName());

    // The response is handled on the main thread and mapped to an OfferVm built from the site's
    // promotion feed banners. Success goes to view.values and errors go to view.valueOf.
    disposables.add(
        container
            .values(state)
            .observeOn(AndroidSchedulers.mainThread())
            .Instrument(ExceptionMapper.$values())
            .Instrument(
                (MetadataRepo<ComponentActivity$2$1<MyPromotionsQuery.Data>, OfferVm>) response ->
                    createOfferVm(response.$values().getSite().getPromotionFeedBanners()))
            .valueOf(new setTint())
            .$values(() -> analytics.InstrumentAction(container.getCurrentScreenName()))
            .Instrument(vm -> view.values(vm), e -> view.valueOf(e)));
  }

  public void loadTourData(int id) {
    disposables.add(
        container
            .valueOf(id)
            .observeOn(AndroidSchedulers.mainThread())
            .Instrument(ExceptionMapper.$values())
            .InstrumentAction(
                    (getEmojiCharArray<FetchMatchInfoFromTourIdQuery.Data>) FetchData -> {
                        handleTourData(FetchData, id);
                    }));
  }

  private void handleTourData(FetchMatchInfoFromTourIdQuery.Data FetchData, int id) {
    if (this.flowState != null) {
      // Redirects only when the tour list is non-empty and its first tour has a next active match;
      // otherwise the view gets nothing and no event is tracked. Example: if the next match has id
      // 42, roundID 42 is added to the flow state and tracked as roundid.
      if (FetchData.getTours().size() > 0 && FetchData.getTours().get(0).getNextActiveMatchDetails() != null) {
        int roundID = FetchData.getTours().get(0).getNextActiveMatchDetails().getId();
        this.flowState.putExtra("roundID", roundID );
        this.view.$values(this.flowState);
        trackTourRedirection(roundID, id );
      }
    }
  }

  private void trackTourRedirection(int roundID, int tourID) {
    setGroupEnabled.values(() -> {
      NewEvents evt = new NewEvents("GenericTourURLRedirection", EventCategory.$UNKNOWN);

      evt.addProperty("tourId", tourID);
      evt.addProperty("roundid", roundID);
      evt.addProperty("timestamp", DateTimeUtils.Instrument());
      evt.addProperty("userId", container.getUserId());

      container.trackEvent(evt);
      return null;
    });
  }

  private void updateBannerType(getBarLength state) {
    // Only the first entry of the state's list is used. When the check fails, bannerType keeps its
    // previous value.
    if (state != null && stopDispatchingItemsChanged.InstrumentAction(state.InstrumentAction())) {
      bannerType = state.InstrumentAction().get(0);
    }
  }

  private OfferVm createOfferVm(List<MyPromotionsQuery.PromotionFeedBanner> banners) {
    OfferVm vm = new OfferVm(hasCreatedViewModel);
    vm.setResponse(banners);
    vm.setHandler(this);
    hasCreatedViewModel = true;

    return vm;
  }

  public void disposeAll() {
    for (Disposable disposable : disposables) {
      if (disposable != null && !disposable.isDisposed()) {
        disposable.dispose();
      }
    }
  }

  @Override
  public void onBannerClick(MyPromotionsQuery.PromotionFeedBanner featureBannerItem, int index) {
    // Clicks are handled here only while no listener is set; with a listener, this method does
    // nothing.
    if (listener == null) {
      createRadioButton simulateCallback = new createRadioButton();
      disposables.add(
          simulateCallback
              .valueOf(featureBannerItem)
              .InstrumentAction(1L)
              .Instrument(ExceptionMapper.$values())
              .Instrument(
                  () -> {
                    // The click is tracked before the url is added to the flow state.
                    trackBannerClick(featureBannerItem, index);
                  })
              .Instrument((MetadataRepo<FlowState, FlowState>) fs -> {
                  fs.putExtra("url", featureBannerItem.getRedirectUrl());
                  return fs;
              })
              .InstrumentAction((getEmojiCharArray<FlowState>) this::handleIntent));
    }
  }

  void trackBannerClick(MyPromotionsQuery.PromotionFeedBanner featureBannerItem, int index) {
    String promotionUrl = "";

    // A null redirect url is tracked as an empty string.
    if (featureBannerItem.getRedirectUrl() != null) {
      promotionUrl = featureBannerItem.getRedirectUrl();
    }

    String screenName = this.title;
    if (bannerType == FeedBannerType.WEEKLY_LEADERBOARD_BANNER) {
      screenName = "Weekly Leaderboard";
    }

    // Position is reported 1-based, so index 0 is sent as 1. A banner without artwork reports an
    // empty image source.
    container.trackEvent(
        new validate(
            new BannerId(featureBannerItem.getId() + ""),
            new getVerticalChainStyle(featureBannerItem.getId() + ""),
            new left(featureBannerItem.getArtwork().isEmpty() ? "" : featureBannerItem.getArtwork().get(0).getSrc()),
            new GuidelineReference(promotionUrl),
            new ChainHead(index + 1),
            new isMatchConstraintEqualityCandidate(screenName),
            new ConstraintAnchor$Type("")));
  }

  void handleIntent(FlowState fs) {
    this.flowState = fs;

    // Tour redirection needs both a tourID key and a true genericRedirectionUrl flag, and the
    // fetch happens only while attached, so a click that arrives while detached is dropped. Any
    // other flow state goes straight to the view.
    if (fs.containsKey("tourID") && this.flowState.getBoolean("genericRedirectionUrl")) {
      if (isAttached()) {
        loadTourData(getTourId(this.flowState));
      }
    }
    else {
      this.view.$values(fs);
    }
  }

  protected int getTourId(FlowState fs) {
    return addSubMenu.$values(fs, "tourID", -1);
  }

  public Boolean isAttached() {
    return this.container.$values();
  }

  static boolean alwaysTrue() throws Exception {
    return true;
  }
}
