/*
 * Builds the reactive home-screen queries and the feature-flag decisions they depend on: match
 * info, promotions, upcoming matches, a recent-matches carousel, offers and promotional matches.
 * Each fetch method gets an API object from `repository.InstrumentAction()` and passes it the
 * active game's slug plus flags read from remote config
 * (`serviceProvider.getRemoteConfig().getFeatures()`) and local flags (`uiThread.getFlag`).
 * fetchMatchInfo and getMyPromotions wait on getActiveGameObservable before querying, while the
 * other fetch methods read getActiveGameConfig synchronously at call time. The nested
 * BlockInvalidateCallback holds observable view state that its show/hide methods toggle, and
 * Api21Impl is the handler contract it calls back into.
 */
package o

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.dream11.UTMParams
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.ui.databinding.RxObservableField

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import io.reactivex.Observable

class DrawableContainer(
  draw: draw,
  provider: IAppDataProvider,
) : flushNougats(provider, draw), MessagePool.values {
  /**
   * Contract for a view-state handler; BlockInvalidateCallback keeps one as `handler`, and its
   * retry lambda calls showError on it.
   */
  interface Api21Impl {
    fun showLoading()
    fun showContent()
    fun showError()
    fun hideLoading()
    fun hideState()
    fun bind(callback: BlockInvalidateCallback)
  }

  /**
   * accept ignores the value it receives and always calls animate.valueOf on the target fixed at
   * construction.
   */
  class Consumer(val target: animate) : getEmojiCharArray {
    override fun accept(value: Any) {
      animate.valueOf(target)
    }
  }

  override fun onUpdate(value: Any) {
  }

  /**
   * These three are resolved once in the constructor; every fetch method builds its API object
   * from this repository.
   */
  private val repository: requestFocus = draw.focusRequest()
  private val device: CallSuper = provider.getDevice()
  private val uiThread: UiThread = draw.Instrument()

  fun isEnabled() = true

  fun fetchMatchInfo(tourId: Int):
      Observable<FetchMatchInfoFromTourIdQuery.Data> {
    // Because of flatMap, the query starts only after the active game emits, and each further
    // emission starts another query whose results are merged into the same stream.
    return getActiveGameObservable()
      .flatMap { activeGame ->
        repository.InstrumentAction()
          .Instrument(activeGame.getWLSSlug(), tourId)
      }
  }

  fun getMyPromotions(length: getBarLength): Observable<Response<MyPromotionsQuery.Data>> {
    // UTM params are read at call time; when the holder yields null, refreshUtmParams stays null
    // and the promotions query is sent without banner UTM data.
    val utmParams: UTMParams? = device.getUtmParamsHolder().valueOf()
    var refreshUtmParams: BannerUtmParams? = null

    if (utmParams != null) {
      val utmSource: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_source"))
      val utmCampaign: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_campaign"))
      val utmTerm: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_term"))
      val utmMedium: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_medium"))
      // utm_ref is the only numeric field; it goes through setGroupEnabled.orDefault with 0 as the
      // fallback so the input carries an Int.
      val utmRef: Input<Int?> = Input.valueOf(setGroupEnabled.orDefault(utmParams.getValueForName("utm_ref"), 0))
      val utmContent: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_content"))

      refreshUtmParams = BannerUtmParams(
        utmSource,
        utmCampaign,
        utmTerm,
        utmMedium,
        utmRef,
        utmContent,
      )
    }

    // The API object is fetched before subscription, so every active-game emission reuses this
    // same instance.
    val api = repository.InstrumentAction()
    return getActiveGameObservable()
      .flatMap { activeGame ->
        api.InstrumentAction(
          activeGame.getWLSSlug(),
          length,
          refreshUtmParams,
        )
      }
  }

  fun getPromotedTourId(): Int {
    // The `as Int` cast throws ClassCastException if the stored value is not an Int, and
    // getPromotedTourIds and getHomeConfigMap call this unconditionally.
    return serviceProvider.Instrument().Instrument("promoted_tour_ids_for_home") as Int
  }

  fun isPromotedTourEnabled(): Boolean {
    return serviceProvider.getRemoteConfig().getFeatures().values("is_promoted_tour_v1_home_enabled")
  }

  fun getUpcomingMatches():
      Observable<Response<ShmeUpcomingMatchesQuery.Data>> {
    val api = repository.InstrumentAction()
    val wlsSlug = getActiveGameConfig().getWLSSlug()
    val wlsId = getActiveGameConfig().getWlsId().toInt()
    val promotedTourIds = getPromotedTourIds()
    // result is not used
    getFiltersOn()
    // An empty personalisation string is sent as null, and custom matches are requested only when
    // the slug is exactly "cricket"; with slug "football" that argument is false whatever the
    // flags say.
    return api.valueOf(
      wlsSlug,
      wlsId,
      1,
      promotedTourIds,
      null,
      if (getHomePersonalisation()
          .isNotEmpty()
      ) getHomePersonalisation() else null,
      MatchSection.FORYOU,
      1,
      showCustomMatches() && getActiveGameConfig().getWLSSlug() == "cricket",
      getInitSettings(),
      shouldFetchSuggestAsBundle(),
      showMarqueePlayers(),
    )
  }

  fun getMyMatchesCarousel():
      Observable<Response<MyMatchesCarouselQuery.Data>> {
    // The compare date is ten days before the current instant, keeping the time of day;
    // Calendar.add rolls correctly across month and year boundaries.
    val date = Date()
    val calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.setTime(date)
    calendar.add(Calendar.DATE, -10)
    val compareDate = CompareDate(
      Input.valueOf(null),
      Input.valueOf(calendar.time),
      Input.valueOf(null),
      Input.valueOf(null),
      Input.valueOf(null),
    )

    return repository.InstrumentAction()
      .valueOf(getActiveGameConfig().getWLSSlug(), compareDate, null)
  }

  fun getOffers(isOnboarding: Boolean):
      Observable<Response<OffersQuery.Data>> {
    // Onboarding requests only the onboarding banner; otherwise league banners and DS ads are
    // requested together.
    val feedBannerTypes: MutableList<FeedBannerType> = ArrayList()
    if (isOnboarding) {
      feedBannerTypes.add(FeedBannerType.ONBOARDING_BANNER)
    } else {
      feedBannerTypes.add(FeedBannerType.LEAGUE_BANNER)
      feedBannerTypes.add(FeedBannerType.DS_ADS)
    }
    val utmParams = device.getUtmParamsHolder().valueOf()

    var refreshUtmParams: BannerUtmParams? = null

    if (utmParams != null) {
      val utmSource: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_source"))
      val utmCampaign: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_campaign"))
      val utmTerm: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_term"))
      val utmMedium: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_medium"))
      val utmRef: Input<Int?> = Input.valueOf(setGroupEnabled.orDefault(utmParams.getValueForName("utm_ref"), 0))
      val utmContent: Input<String?> = Input.valueOf(utmParams.getValueForName("utm_content"))

      refreshUtmParams = BannerUtmParams(
        utmSource,
        utmCampaign,
        utmTerm,
        utmMedium,
        utmRef,
        utmContent,
      )
    }

    return if (feedBannerTypes.isNotEmpty()) {
      repository.InstrumentAction()
        .valueOf(getActiveGameConfig().getWLSSlug(), Size.SMALL, feedBannerTypes, refreshUtmParams, showUpsellingBanner())
    } else {
      repository.InstrumentAction().valueOf(getActiveGameConfig().getWLSSlug(), Size.SMALL, null, refreshUtmParams, showUpsellingBanner())
    }
  }

  fun getPromotionalMatches():
      Observable<Response<PromotionalMatchesQuery.Data>> {
    return repository.InstrumentAction().InstrumentAction(getActiveGameConfig().getWLSSlug(), getPromotedTourIds())
  }

  /**
   * Yields at most one id: with the feature on and id 42 the result is [42], while a disabled
   * feature or an id of 0 gives an empty list.
   */
  fun getPromotedTourIds(): ArrayList<Int> {
    val promotedTourIds = ArrayList<Int>()

    val isPromotedTourEnabled = isPromotedTourEnabled()
    val promotedTourIdHome = getPromotedTourId()

    if (isPromotedTourEnabled && promotedTourIdHome != 0) {
      promotedTourIds.add(promotedTourIdHome)
    }

    return promotedTourIds
  }

  fun getFiltersOn(): Boolean {
    return serviceProvider.getRemoteConfig().getFeatures().Instrument("filters_on_home", "value")
  }

  /**
   * The returned string is used as-is for the config map, while getUpcomingMatches maps an empty
   * value to null.
   */
  fun getHomePersonalisation(): String {
    return serviceProvider.getRemoteConfig().getFeatures().getFeature("home_personalisation_variant")
  }

  /**
   * The local flag and the remote experiment must both be true for custom matches to show.
   */
  fun showCustomMatches(): Boolean {
    val isContestOnHomeEnabled = uiThread.getFlag("is_contest_on_home_enabled")
    val isContestOnHomeExp = serviceProvider.getRemoteConfig().getFeatures().values("is_contest_on_home_exp")

    return isContestOnHomeEnabled && isContestOnHomeExp
  }

  /**
   * All four flags, two local and two remote, must be true; any single false disables suggest
   * bundles.
   */
  fun getInitSettings(): Boolean {
    val shouldShowSuggestBundlesEnabled = uiThread.getFlag("should_show_suggest_bundles")
    val suggestBundlesConfig = serviceProvider.getRemoteConfig().getFeatures().values("show_suggest_bundles")

    val isRNBottomTabsSideDrawer = uiThread.getFlag("is_rn_bottom_tabs_side_drawer_enabled")
    val isRNBottomTabsSideDrawerConfig = serviceProvider.getRemoteConfig().getFeatures().values("is_rn_bottom_tabs_side_drawer_enabled")

    return shouldShowSuggestBundlesEnabled && suggestBundlesConfig && isRNBottomTabsSideDrawer && isRNBottomTabsSideDrawerConfig
  }

  fun showMarqueePlayers(): Boolean {
    val isMarqueePlayersRemoteConfig =
      serviceProvider.getRemoteConfig().getFeatures().Instrument("should_show_marquee_players_on_home", "value")
    val isMarqueePlayersHotfix = uiThread.getFlag("should_show_marquee_players_on_home")

    return isMarqueePlayersRemoteConfig && isMarqueePlayersHotfix
  }

  /**
   * Shares the local flag "should_show_suggest_bundles" with getInitSettings, so turning that flag
   * off disables both.
   */
  fun shouldFetchSuggestAsBundle(): Boolean {
    val shouldFetchSuggestAsBundleConfig =
      serviceProvider.getRemoteConfig().getFeatures().Instrument("show_suggest_bundles", "should_fetch_suggest_bundles")
    val shouldFetchSuggestAsBundleHotfix = uiThread.getFlag("should_show_suggest_bundles")

    return shouldFetchSuggestAsBundleConfig && shouldFetchSuggestAsBundleHotfix
  }

  /**
   * Every call rebuilds the map from fresh flag reads; values are boxed Boolean, Int or String,
   * all Serializable, and "promotedTourIds" holds the single Int rather than the list.
   */
  fun getHomeConfigMap(): HashMap<String, Serializable> {
    val props = HashMap<String, Serializable>()
    props["showPromotionalCardReact"] = isPromotedTourEnabled()
    props["promotedTourIds"] = getPromotedTourId()
    props["homePersonalisationVariant"] = getHomePersonalisation()
    props["showCustomMatches"] = showCustomMatches()
    props["showSuggestBundles"] = getInitSettings()
    props["shouldFetchSuggestAsBundle"] = shouldFetchSuggestAsBundle()
    props["showUpsellingBanner"] = showUpsellingBanner()
    return props
  }

  /**
   * The remote value is compared numerically: 0 or below gives false even when the local flag is
   * true, and 1 with the flag on gives true.
   */
  fun showUpsellingBanner(): Boolean {
    val remoteConfigValue = serviceProvider.getRemoteConfig().getFeatures()
      .valueOf("show_ds_promotional_component", "value")
    val hotfixConfigValue = uiThread.getFlag("should_show_upselling_banners")
    return hotfixConfigValue && remoteConfigValue > 0
  }

  /**
   * Bindable holder with two independent state pairs: isLoading/isError driven by
   * showLoadingState, showErrorState and hideState, and isContentVisible/isLoadingShown driven by
   * showLoading and hideLoading.
   */
  class BlockInvalidateCallback(
    val handler: Api21Impl,
    private val resourceProvider: ActivityResultContracts.OpenMultipleDocuments,
  ) : androidx.databinding.BaseObservable() {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    private val retry = {
      handler.showError()
    }
    val isLoading = ObservableBoolean(false)
    val isEmptyVisible = ObservableBoolean(false)
    val isError = ObservableBoolean(false)
    /**
     * isDismissible and dismissState start from the same source value but negated, so they begin
     * opposite; disableDismiss changes only isDismissible.
     */
    val isDismissible = ObservableBoolean(stopDispatchingItemsChanged.Instrument)

    init {
      // created but never kept
      ObservableField<Int>(com.app.dream11Pro.R.drawable.ic_checkbox_unchecked_square)
    }

    val errorText = ObservableField<String>()
    val loadingText = ObservableField<String>()
    val isContentVisible = ObservableBoolean(true)
    val isLoadingShown = ObservableBoolean(false)
    val dismissState: RxObservableField<Boolean> = RxObservableField(!stopDispatchingItemsChanged.Instrument)

    /**
     * showLoadingState and showErrorState keep isLoading and isError mutually exclusive, and
     * hideState clears both.
     */
    fun showLoadingState() {
      isLoading.set(true)
      isError.set(false)
    }

    fun showErrorState() {
      isLoading.set(false)
      isError.set(true)
    }

    fun hideState() {
      isLoading.set(false)
      isError.set(false)
    }

    /**
     * Hides content, shows the loader with empty text, and selects the error string meant for when
     * content is not visible.
     */
    fun showLoading() {
      isContentVisible.set(false)
      isLoadingShown.set(true)
      loadingText.set("")
      updateErrorText(false)
    }

    fun hideLoading() {
      isContentVisible.set(true)
      isLoadingShown.set(false)
      updateErrorText(true)
    }

    fun showEmpty() {
      isEmptyVisible.set(true)
    }

    fun hideEmpty() {
      isEmptyVisible.set(false)
    }

    fun disableDismiss() {
      isDismissible.set(false)
    }

    /**
     * The parameter shadows the field of the same name; only the argument decides which resource
     * string goes into errorText.
     */
    fun updateErrorText(isContentVisible: Boolean) {
      if (isContentVisible) {
        errorText.set(resourceProvider.valueOf(2131887730))
      } else {
        errorText.set(resourceProvider.valueOf(2131887392))
      }
    }

    fun setTimeLeft(timeLeft: String) {
      subtitle.set(timeLeft)
    }

    /**
     * Builds a message from the generic error string plus one action entry that pairs a second
     * string with the retry lambda and two resource ids.
     */
    fun getRetryMessage(): CharSequence {
      val genericError = resourceProvider.valueOf(2131887389)
      return resourceProvider.values(
      genericError, arrayListOf(
          ActivityResultContracts.StartActivityForResult(
            genericError,
            resourceProvider.valueOf(2131887390),
            retry,
            2131886095,
            2131099895,
          ),
        ),
      )
    }
  }
}
