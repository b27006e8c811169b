/*
 * Manages the signed-in account: it reads tokens and device details, refreshes the access token
 * over HTTP with retries, and logs out by sending a GraphQL mutation and then wiping local state.
 * User properties fetched over GraphQL are flattened into a map. The stored balance is updated
 * from that map, and the map goes to event services and, behind a feature flag, to PluggerTracker.
 * It also builds UTM and app-info maps for campaign requests and exposes remote-config flags. The
 * getters and writers here share the storage keys "access_token", "refresh_token",
 * "user_current_balance" and "promoId".
 */
package common

import android.content.Context

import com.app.dream11.core.service.HttpInterface
import com.app.dream11.core.service.graphql.api.DiscountDetailsQuery
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.BaseCampaignRequest
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.NewEvents
import com.app.dream11.model.TokenRequest
import com.app.dream11.utils.Strings

import java.io.Serializable

import org.json.JSONObject

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

public class AccountManager(
  provider: IAppDataProvider,
  serviceProvider: ServiceProvider,
  messagePool: MessagePool<LogoutMessage>
) : BasePresenter(provider, serviceProvider) {

  /**
   * Device, app service and event services are resolved on first use, so building the manager does
   * not touch them; httpInterface, by contrast, is read at construction.
   */
  private val device: Lazy<Device> = lazy { provider.getDevice() }

  private val appService: Lazy<AppService> = lazy { serviceProvider.appService }

  private val eventServices: Lazy<EventServices> = lazy { serviceProvider.eventServices }

  private val httpInterface: HttpClientProvider = serviceProvider.httpClient

  private val messagePool: MessagePool<LogoutMessage> = messagePool

  /**
   * Reads the same key as getStoredAccessToken; refreshTokenIfNeeded treats an empty value under
   * this key as having no session.
   */
  public val accessToken: String
    get() = database.storage.getStringValue("access_token")

  public val deviceModel: String
    get() = device.value.deviceModel

  public val imeiNumber: String
    get() = device.value.imei

  public val deviceId: String
    get() = device.value.deviceId

  public val macAddress: String
    get() = device.value.macAddress

  public val deviceCode: Int
    get() = device.value.code

  public val appsFlyerChannelName: String
    get() = dataProvider.eventData.appsFlyerData.appsFlyerChannelName

  public val appsFlyerId: String
    get() = dataProvider.eventData.appsFlyerData.appsFlyerId

  private fun getAppService(): AppService = appService.value

  private fun getEventServices(): EventServices = eventServices.value

  public fun getStoredAccessToken(): String = database.storage.getStringValue("access_token")

  public fun getRefreshToken(): String = database.storage.getStringValue("refresh_token")

  /**
   * Returns null with no network call when no access token is stored. Otherwise it posts the
   * stored refresh token and returns whatever the captured token holds once subscribe returns: the
   * parsed access token on success, or null for a failed response below 500.
   */
  public fun refreshTokenIfNeeded(): String? {
    if (database.storage.getStringValue("access_token").isNotEmpty()) {
      val refreshToken: String = database.storage.getStringValue("refresh_token")
      val tokenRequest = TokenRequest(dataProvider.device, dataProvider.eventData)
      tokenRequest.refreshToken = refreshToken
      val api: HttpInterface = httpInterface.httpInterface
      // The callable reassigns this captured variable; this starting value is what gets returned
      // if the callable never reaches its assignment.
      var token: String? = "500"
      // The configured count is narrowed from Long to Int, so a configured 3 becomes
      // RetryWithDelay(3, retryInterval).
      val retryCount: Int = getAppService().getLong(
          "refresh_token_retry_count").toInt()
      val retryInterval: Long = getAppService().getLong(
          "refresh_token_retry_interval")
      val retryEventEnabled: Boolean = getAppService().getBoolean(
          "should_send_retry_event")
      Observable.fromCallable {
        val response = api.updateToken(tokenRequest).execute()
        token = if (response.isSuccessful && response.body() != null) {
          // Parsing also persists the new access token, so storage is updated before the value is
          // returned.
          response.body()?.let { parseAccessToken(it) } ?: ""
        } else {
          // Server errors are thrown so that retryWhen repeats the request.
          if (response.code() >= 500) {
            throw IllegalStateException("retry")
          }
          null
        }
        // The result travels through the captured token rather than the stream, so the stream only
        // emits Unit.
        Unit
      }
          .retryWhen(RetryWithDelay(retryCount, retryInterval))
          .doOnError { throwable ->
            if (throwable !is IllegalStateException && retryEventEnabled) {
              runOnMainThread {
                val event = NewEvents("RefreshTokenException")
                event.addProperty("exception", throwable.message)
                trackEvent(event)
              }
            }
          }
          .subscribe({ }, {
            // This error callback runs once the stream finally fails and records
            // RefreshTokenMaxOut to the in-house tracker under the same flag. It also gives the
            // subscription an error handler, so RxJava does not route the failure to its global
            // error hook.
            if (retryEventEnabled) {
              trackEvent(NewEvents("RefreshTokenMaxOut"), EventTracker.IN_HOUSE)
            }
          })
      return token
    }
    return null
  }

  private fun parseAccessToken(response: ResponseBody): String {
    // Expects a JSON object with an accessToken string. A missing field makes getString throw
    // JSONException, which reaches the stream as an error other than IllegalStateException.
    val token: String = JSONObject(response.string()).getString("accessToken")
    database.storage.putString("access_token", token)
    return token
  }

  /**
   * Logs a manual logout first, then waits for the active game config so the mutation carries its
   * WLS slug. logoutUser runs both on completion and on error, so local state is wiped even when
   * the server call fails. Each mutation response maps to true, and the work is subscribed on the
   * io scheduler.
   */
  public fun logout(): Observable<Boolean> {
    logAction("manual")
    val requestBody = LogoutRequest(device.value, dataProvider.eventData)
    return activeGameObservable
        .flatMap { gameConfigResponse: GameConfig ->
          logoutRequest(requestBody, gameConfigResponse)
        }
        .doOnComplete { logoutUser() }
        .doOnError { logoutUser() }
        .map { logoutResponse: LogoutFromAllDevicesMutation.Data -> logoutCompleted(logoutResponse) }
        .subscribeOn(Schedulers.io())
  }

  private fun logoutRequest(logoutRequest: LogoutRequest,
      gameConfig: GameConfig): Observable<LogoutFromAllDevicesMutation.Data> {
    // Mutates the request built in logout, so the slug must be set before the GraphQL call reads
    // it.
    logoutRequest.setWlsSlug(gameConfig.getWLSSlug())
    return httpInterface.graphQlService.logoutRequest(logoutRequest)
  }

  private fun logoutCompleted(logoutResponse: LogoutFromAllDevicesMutation.Data): Boolean {
    return true
  }

  /**
   * The type is stored under "action" and may be null, since the map allows null values; logout
   * passes "manual".
   */
  public fun logAction(type: String?) {
    val properties: MutableMap<String, Any?> = HashMap()
    properties["action"] = type
    logEvent("Log Out", properties)
  }

  /**
   * Clears event session data and the cache, broadcasts a LOG_OUT message to the pool, then clears
   * all storage, including both tokens, before sending ON_APP_LOGOUT to analytics. Called from
   * logout and from validateSession.
   */
  public fun logoutUser() {
    getEventServices().clearSessionData()
    CacheUtils.clear()
    messagePool.sendMessage(LogoutMessage(NotifyType.LOG_OUT))
    database.storage.clear()
    val context: Context = DreamApplication.getContextObject()
    Figuredata.clear(context)
    sendAnalyticsEvent(DreamApplication.getInstance().analyticsClient, "ON_APP_LOGOUT",
        EventPayload.Source.Default())
  }

  /**
   * Fetches only when the user is logged in. On success it reads the current token and logout
   * state from storage and passes the flattened properties on; on failure it marks user properties
   * as not loaded.
   */
  private fun observeAccountChanges() {
    if (isUserLoggedIn) {
      httpInterface.graphQlService.userProperties()
          .subscribeOn(Schedulers.io())
          .subscribe({ data ->
            val accessToken: String? = database.storage.getAccessToken()
            val logoutPending: String? = database.storage.getLogoutState()
            storeUserProperties(accessToken, logoutPending, userPropertiesMap(data))
          }, { getEventServices().setUserPropertiesLoaded(false) })
    }
  }

  public val balanceStream: Observable<MeQuery.Data>
    get() = httpInterface.graphQlService.balance

  public fun storeUserProperties(accessToken: String?,
      logoutPending: String?,
      userProperties: Map<String, Serializable?>?) {
    // The balance is kept as its string form so getBalanceValue can parse it back; a missing map
    // or null balance leaves the previously stored value in place.
    if (userProperties != null && userProperties["currentAccountBalance"] != null) {
      database.storage.putString("user_current_balance", userProperties["currentAccountBalance"].toString())
    }
    getEventServices().updateUserProperties(UserPropertiesUpdate(userId, accessToken, userProperties))
    // The same update is also sent to PluggerTracker, but only while the plugger_events_migration
    // flag enables it.
    if (serviceProvider.remoteConfig.featureFlags.getBoolean("plugger_events_migration", "pluggerEventsEnabled")) {
      PluggerTracker.track(UserPropertiesUpdate(userId, accessToken, userProperties))
    }
  }

  public fun fetchUserPropertiesIfNeeded() {
    // Skips the network fetch when event services already report ready.
    if (!getEventServices().isReady) {
      observeAccountChanges()
    }
  }

  /**
   * Applies the result instead of returning it: the localisation flag is always set, but the
   * preferred language is set only when it is present and success is true.
   */
  public fun getUserLang(userLang: FetchUserLangQuery.Data) {
    UserLangStore.getInstance().setLocalisationEnabled(isLocalisationEnabled)
    val data: FetchUserLangQuery.UserLangPref? = userLang.userLangPref
    if (data?.preferredLang != null && data.success) {
      UserLangStore.getInstance().setPreferredLang(data.preferredLang)
    }
  }

  public fun getUserLangObservable(): Observable<FetchUserLangQuery.Data> = httpInterface.graphQlService.fetchUserLang()

  public fun setMobileVerified(isMobileVerified: Boolean) {
    database.storage.putBoolean("is_mobile_number_phone_verified", isMobileVerified)
  }

  /**
   * Logs out only when storage holds a session id but the device session manager has none. For
   * example, stored "abc" with a blank device id logs out; both blank or both present does
   * nothing.
   */
  public fun validateSession() {
    val isStoredSessionEmpty: Boolean = isBlankValue(database.storage.getSessionId())
    val isDeviceSessionEmpty: Boolean = isBlankValue(getDeviceSessionId())
    if (!isStoredSessionEmpty && isDeviceSessionEmpty) {
      logoutUser()
    }
  }

  public fun onAuthResponse(authenticationResponse: AuthResponse) {
    getEventServices().onAuthResponse(authenticationResponse)
  }

  public fun getDeviceSessionId() = device.value.sessionManager.session.sessionId

  public fun onContactUs(contactUsData: String?) {
    // No scheduler is given, so the callable runs on the subscribing thread while the event itself
    // is posted to the main thread. It returns 1 because fromCallable in RxJava 2 rejects a null
    // result.
    Observable.fromCallable {
      val event = NewEvents("ContactUsTapped", EventCategory.LOGIN)
      event.addProperty("contactUsReason", contactUsData)
      trackEventOnMainThread(event)
      1
    }.subscribe()
  }

  public fun trackEventOnMainThread(newEvents: NewEvents) {
    runOnMainThread {
      trackEvent(newEvents)
    }
  }

  public fun observeLogoutEvents() {
    // Every logout reason emitted by the device is forwarded to event services as a string.
    device.value.observe().subscribe { reason -> getEventServices().trackLogout(reason.toString()) }
  }

  public val contactLink: String
    get() = serviceProvider.appService.getString("mobile_verify_bottomsheet_contact_link")

  /**
   * When userProperties is absent, the result still contains all 23 keys, each mapped to null.
   */
  private fun userPropertiesMap(userPropertiesResponse: UserPropertiesQuery.Data): Map<String, Serializable?> {
    val props: UserPropertiesQuery.UserProperties? = userPropertiesResponse.me.userProperties
    return mapOf(
        "currentAccountBalance" to props?.currentAccountBalance,
        "currentCashBonusBalance" to props?.currentCashBonusBalance,
        "currentDepositBalance" to props?.currentDepositBalance,
        "currentWinningsBalance" to props?.currentWinningsBalance,
        "userId" to props?.userId,
        "userSegment" to props?.userSegment,
        "regFromWlsId" to props?.regFromWlsId,
        "commEmailId" to props?.commEmailId,
        "email" to props?.email,
        "phone" to props?.phone,
        "dateOfBirth" to props?.dateOfBirth,
        "state" to props?.state,
        "teamName" to props?.teamName,
        "refId" to props?.refId,
        "country" to props?.country,
        "familyId" to props?.familyId,
        "allowSmsNotification" to props?.allowSmsNotification,
        "fpvScore" to props?.fpvScore,
        "isCommEmailVerified" to props?.isCommEmailVerified,
        "isMobileVerified" to props?.isMobileVerified,
        "registrationSource" to props?.registrationSource,
        "utmFullString" to props?.utmFullString,
        "firstName" to props?.firstName)
  }

  public fun getConfigUpdates(): Observable<String> = serviceProvider.remoteConfig.configUpdates()

  public fun isMobileOnlyRegistrationEnabled(): Boolean =
      serviceProvider.remoteConfig.featureFlags.getBoolean("mobileOnlyRegistrationAndroid", "mobile_number_only")

  /**
   * Returns the label "mobile only flow" while the mobileOnlyRegistrationAndroid flag is on,
   * otherwise an empty string.
   */
  public val registrationFlow: String
    get() = if (isMobileOnlyRegistrationEnabled()) "mobile only flow" else ""

  public var promoId: Int
    get() = database.storage.getInt("promoId", -1)
    set(id) {
      database.storage.putInt("promoId", id)
    }

  public fun getDiscountDetails(deckId: Int): Observable<DiscountDetailsQuery.Data> = httpInterface.graphQlService.getDiscountDetails(deckId)

  public fun getBalanceValue(): Double = database.storage.getString("user_current_balance", "0.0").toDouble()

  public fun flushEvents() {
    serviceProvider.eventServices.flush()
  }

  /**
   * Builds a two-level map with "utmParams" and "appInfo" entries. Missing request values become
   * "" through orEmpty, utm_appstore is added only when addAppStore is true, and IsFromLogin is
   * stored as a Boolean.
   */
  public fun getCampaignParams(addAppStore: Boolean,
      isFromLogin: Boolean): HashMap<String, Serializable> {
    val campaignRequest = BaseCampaignRequest(device.value, dataProvider.eventData, isFromLogin)
    val utmParams: UTMParamsRequest = campaignRequest.utmParamsBuilder
    val appInfoRequest: AppInfoRequest = campaignRequest.appInfoBuilder
    val utmParamsMap: HashMap<String, Serializable> = hashMapOf(
        "utm_source" to utmParams.utm_source.value.orEmpty(),
        "utm_medium" to utmParams.utm_medium.value.orEmpty(),
        "utm_term" to utmParams.utm_term.value.orEmpty(),
        "utm_content" to utmParams.utm_content.value.orEmpty(),
        "utm_campaign" to utmParams.utm_campaign.value.orEmpty(),
        "utm_retarget" to utmParams.utm_retarget.value.orEmpty(),
        "utm_retarget_content" to utmParams.utm_retarget_content.value.orEmpty())
    if (addAppStore) {
      utmParamsMap.put("utm_appstore", Strings.PartnerType.get(this))
    }
    val appInfoMap: HashMap<String, Serializable> = hashMapOf(
        "appId" to appInfoRequest.appId.value.orEmpty(),
        "appsFlyerId" to appInfoRequest.appsFlyerId.value.orEmpty(),
        "appsFlyerChannelName" to appInfoRequest.appsFlyerChannelName.value.orEmpty(),
        "IsFromLogin" to isFromLogin
    )
    return hashMapOf("utmParams" to utmParamsMap, "appInfo" to appInfoMap)
  }
}
