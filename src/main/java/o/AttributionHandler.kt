/*
 * Turns attribution maps from an attribution client into stored AppsFlyerData, deep-link
 * dispatches and tracked events. The init block seeds appsFlyerData from an empty map;
 * registerAppsFlyerCallbacks then feeds each emitted map to handleConversionData on the io
 * scheduler. Maps with "data_type" take the deep-link path and end in processDeepLink, while
 * others take the install path, which replaces appsFlyerData before the postback, attribution and
 * install-source events read it. launchHandled is shared between these calls and limits
 * time_since_launch to events sent before the first install-path map completes.
 */
package o

import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import java.util.HashMap
import java.util.Locale

class AttributionHandler(
  val appFeature: AppFeature,
  private val loginFeature: LoginFeature,
  val deepLinkingFeature: DeepLinkingFeature
) {
    /**
     * Replaced as a whole by each handleDeepLinkData call, so later readers such as the
     * install-source getters see the latest conversion map.
     */
    var appsFlyerData: AppsFlyerData
        private set

    /**
     * Set only at the end of the install path, so the first install-path postback and attribution
     * events still carry time_since_launch.
     */
    private var launchHandled = false
    private val defaultValue = ""

    private val deepLinkState = DeepLinkState()
    /**
     * The client is built by appFeature on first access; the init block's reads are what normally
     * trigger it.
     */
    private val lazyAppsFlyerData : Lazy<AttributionClient> = lazy {
        appFeature.createAppsFlyerLib()
    }

    init {
        // Built from an empty map before any callback arrives; only the attribution ID and install
        // info come from the client here.
        appsFlyerData = AppsFlyerData(
            HashMap(),
            appsFlyerLib.getAttributionId(EventTracker.APPSFLYER),
            appsFlyerLib.getInstallInfo(EventTracker.APPSFLYER)
        )
        appFeature.updateAppsFlyerData(appsFlyerData)
    }

    private val appsFlyerLib: AttributionClient
        get() = lazyAppsFlyerData.value

    fun registerAppsFlyerCallbacks() {
        appsFlyerLib.observe(EventTracker.APPSFLYER)
            .subscribeOn(Schedulers.io())
            .subscribe { values ->
                this.handleConversionData(values)
            }
    }

    /**
     * Maps carrying "data_type" only get deep-link handling when deferred or when the ad set
     * contains "alneren/offers". They always get processDeepLink. Other maps run the full install
     * path.
     */
    private fun handleConversionData(conversionData: Map<String,String>) {
        if (conversionData.containsKey("data_type")) {
            if (appFeature.isDeferred) {
                handleDeepLinkData(conversionData)
            } else {
                val adSet = conversionData["af_adset"]
                if (adSet != null && adSet.contains("alneren/offers")) {
                    handleDeepLinkData(conversionData)
                }
            }
            // Runs for every map carrying "data_type", whether or not the deep-link handling above
            // ran.
            processDeepLink(conversionData)
        } else {
            handleDeepLinkData(conversionData)
            // Example of the duration this feeds: install at 4000 ms and now at 10000 ms gives
            // time_since_launch 6000, added only while launchHandled is false.
            trackPostback(conversionData, appsFlyerLib.getInstallTimeMillis(EventTracker.APPSFLYER))
            trackAttributionData(appsFlyerLib.getInstallTimeMillis(EventTracker.APPSFLYER))
            trackInstallSource()
            launchHandled = true
        }
    }

    private fun handleDeepLinkData(conversionData: Map<String,String>) {
        val appsFlyerData =
            AppsFlyerData(
                    conversionData,
            appsFlyerLib.getAttributionId(EventTracker.APPSFLYER),
            appsFlyerLib.getInstallInfo(EventTracker.APPSFLYER)
            )
        this.appsFlyerData = appsFlyerData
        appFeature.updateAppsFlyerData(appsFlyerData)

        val deepLinkUrl = DeepLinkState.getDeepLinkUrlFromAppsFlyer(conversionData)
        // Stops early when isEnabled is false and the URL is unsupported or the user is logged in,
        // tracking UTM params first if there is a URL.
        if (!isEnabled && (!deepLinkState.isSupported(deepLinkUrl) || this.isLoggedIn)) {
            if (deepLinkUrl.isNotEmpty()) {
                appFeature.deepLinkHandler.trackUtm(
                        buildUtmParams(deepLinkUrl, appFeature.webViewUrl)
                )
            }
            return
        }

        // Uses the ad set of the data just stored, not the deep-link URL, to resolve a game.
        resolveGameFromUrl(appsFlyerData.adSet)
        postDeepLinkEvent(
                DeepLinkEvent(deepLinkUrl, true)
        )

        // af_adset wins over af_dp when both keys are present.
        if (conversionData.containsKey("af_adset")) {
            ItemSelectionTracker.select(conversionData["af_adset"].toString())
        } else if (conversionData.containsKey("af_dp")) {
            ItemSelectionTracker.select(conversionData["af_dp"].toString())
        }
    }

    /**
     * Fills the UTM event from the map itself, or from the link's query string when no source key
     * exists: a link "…?pid=a&c=b" gives source "a" and campaign "b".
     */
    private fun processDeepLink(data: Map<String,String>) {
        // Without a source key the attribution values are read from the link's query parameters
        val params = if (!data.containsKey("pid") && !data.containsKey("media_source")) {
            UrlUtils.parseQueryParams(data["link"])
        } else {
            data
        }
        // pid is preferred over media_source; if both are missing the source is null and later
        // becomes "".
        val source = if (params.containsKey("pid")) params["pid"] else params["media_source"]
        sendAttributionToTracker(
            source,
            params["af_adset"],
            params["c"],
            params["af_ad"],
            params["af_siteid"]
        )
    }

    private fun trackPostback(data: Map<String,String>, installTimeMs: Long) {
        try {
            val events = NewEvents("Appsflyer Postback Call", EventCategory.`$UNKNOWN`)
                .addProperty("User Registered", UserSession().isRegistered)
                .addProperty("metaData", appsFlyerData.metaData)
            for ((key, value) in data) {
                events.addProperty(key, value)
            }
            if (!launchHandled) {
                events.addProperty("time_since_launch", System.currentTimeMillis() - installTimeMs)
            }
            deepLinkingFeature.trackEvent(events, EventTracker.IN_HOUSE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val isEnabled: Boolean = true;
    private fun trackAttributionData(installTimeMs: Long) {
        // Fires only for attributed data while the feature flag is off, and then records that
        // attribution was tracked.
        if (appsFlyerData.isAttributed && !appFeature.isFeatureEnabled) {
            val events = NewEvents("AppsFlyer Attribution Data Received", EventCategory.`$UNKNOWN`)
                .addProperty("User Registered", UserSession().isRegistered)
                .addProperty("metaData", appsFlyerData.metaData)
            if (!launchHandled) {
                events.addProperty("time_since_launch", System.currentTimeMillis() - installTimeMs)
            }
            deepLinkingFeature.trackEvent(events, *EventTracker.values())
            appFeature.markAttributionTracked(true)
        }
    }

    private fun trackInstallSource() {
        try {
            if (appsFlyerData.isValid) {
                // The getters below turn missing values into "", so no null reaches the callback.
                dispatchInstallSource(mediaSource, adSet, campaign, adId, installTime, isApi = false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dispatchInstallSource(
        source: String,
        medium: String,
        campaign: String,
        content: String,
        installTime: String,
        isApi: Boolean
    ) {
        // The values are captured now, but the AppsFlyer ID is read from this handler only when
        // the executor runs the callback.
        BackgroundExecutor.invokeQuietly(
            InstallSourceCallback(
                source,
                medium,
                campaign,
                content,
                installTime,
                isApi,
                this@AttributionHandler
            )
        )
    }

    private fun sendAttributionToTracker(
        mediaSource: String?,
        adSet: String?,
        campaign: String?,
        adId: String?,
        siteId: String?
    ) {
        // Fields map as campaign from "c", content from "af_ad", medium from "af_adset", source
        // from pid or media_source and term from "af_siteid", each null becoming "".
        BackgroundExecutor.invokeQuietly {
            val attributionEvent = AttributionEvent(
                campaign = UtmCampaign(campaign ?: ""),
                content = UtmContent(adId ?: ""),
                medium = UtmMedium(adSet ?: ""),
                source = UtmSource(mediaSource ?: ""),
                term = UtmTerm(siteId ?: "")
            )
            deepLinkingFeature.trackEvent(attributionEvent)
        }
    }

    fun buildUtmParams(url: String, data: String): UTMParams {
        return UTMParams(url, null, data, appsFlyerData)
    }

    private fun postDeepLinkEvent(configurations: DeepLinkEvent) {
        deepLinkingFeature.dispatch(configurations)
    }

    /**
     * Runs parse, lookup and save on the io scheduler; only exceptions thrown while building the
     * chain reach the catch.
     */
    private fun resolveGameFromUrl(url: String?) {
        if (url == null) return
        try {
            if (!deepLinkState.isAllowed(url.lowercase(Locale.getDefault()))) {
                return
            }
            parseGameId(url)
                .subscribeOn(Schedulers.io())
                .flatMap { resolveGameId(it) }
                .doOnNext { wlsId -> saveLastDeepLink(wlsId) }
                .subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveLastDeepLink(wlsId: String) {
        appFeature.saveLastDeepLink(wlsId)
    }

    /**
     * With no game ID the site ID is emitted; otherwise the game's wlsId, or the site ID when no
     * game matches.
     */
    private fun resolveGameId(gameIdOpt: Optional<String>): Observable<String> {
        if (gameIdOpt.isEmpty) {
            return Observable.just(siteId)
        }
        val gameId = gameIdOpt.get()
        return lookupGame(gameId).doOnNext { this.updateGameId(gameIdOpt, it) }
            .map { resolveWlsId(it) }
    }

    /**
     * Stores the parsed ID as the game ID only when no matching game config was found.
     */
    private fun updateGameId(gameIdOpt: Optional<String>, gameOpt: Optional<GameConfig>) {
        if (gameOpt.isEmpty) {
            appFeature.gameId = gameIdOpt.get()
        }
    }

    private fun resolveWlsId(gameOpt: Optional<GameConfig>): String {
        return if (gameOpt.isEmpty) {
            siteId
        } else {
            gameOpt.get().wlsId
        }
    }

    private fun lookupGame(gameId: String): Observable<Optional<GameConfig>> {
        return Observable.just(Optional(deepLinkingFeature.getGameByGameId(gameId)))
    }

    /**
     * Returns the last underscore-separated part after "gameid_": "promo_gameid_42" gives "42",
     * and "gameid_7_x" gives "x".
     */
    private fun parseGameId(url: String): Observable<Optional<String>> {
        val index = url.indexOf("gameid_")
        if (index >= 0) {
            val gameIdSegment = url.substring(index)
            val segments = gameIdSegment.split("_".toRegex()).toTypedArray()
            return Observable.just(Optional(segments[segments.size - 1]))
        }
        return Observable.just(Optional(null as String?))
    }

    private val mediaSource: String
        get() = if (appsFlyerData.media != null) appsFlyerData.media else defaultValue

    private val adSet: String
        get() = if (appsFlyerData.adSet != null) appsFlyerData.adSet else defaultValue

    private val campaign: String
        get() = if (appsFlyerData.campaign != null) appsFlyerData.campaign else defaultValue

    private val adId: String
        get() = if (!UrlUtils.isBlankValue(appsFlyerData.ad)) {
            appsFlyerData.ad
        } else {
            defaultValue
        }

    val installTime: String
        get() = appsFlyerData.installTime ?: defaultValue

    private val siteId: String
        get() {
            val siteId = appFeature.siteId
            // Null, empty or "0" site IDs become "1"; for example "0" yields "1", while "5" is
            // returned unchanged.
            if (siteId.isNullOrEmpty() || "0".equals(siteId, ignoreCase = true)) {
                return "1"
            }
            return siteId
        }

    val isLoggedIn: Boolean
        get() = loginFeature.isUserLoggedIn
}
