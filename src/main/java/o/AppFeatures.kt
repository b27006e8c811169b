/*
 * Gives the rest of the app one entry point to app-wide services, account, session and app-state
 * objects, each fetched lazily from the application's feature provider on first use. Most methods
 * forward straight to the services object, while a few go to the account, session or app-state
 * objects instead. One static check reads device storage directly. Because attributionData is read
 * eagerly, constructing this class already resolves the services object, so the application
 * instance must exist by then.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AppInit
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents

class AppFeatures {

  /**
   * Declared before attributionData so its lazy delegate already exists when that property's
   * initializer runs, since Kotlin initializes properties in declaration order.
   */
  private val appServices: AppServices by lazy { DreamApplication.getInstance().featureProvider.appServices }

  private val userAccount: UserAccount by lazy { DreamApplication.getInstance().featureProvider.userAccount }

  val appState: AppState by lazy { DreamApplication.getInstance().featureProvider.appState }

  private val userSession: UserSession by lazy { DreamApplication.getInstance().featureProvider.userSession }

  private val signupInfo by lazy { DreamApplication.getInstance().featureProvider.signupInfo }

  val appConfig: AppConfig by lazy { DreamApplication.getInstance().featureProvider.appConfig }

  /**
   * Read once at construction rather than per call, so this value stays as it was when the
   * instance was created.
   */
  val attributionData: String = services().getAttributionData()

  private fun services(): AppServices {
    return appServices
  }

  private fun account(): UserAccount {
    return userAccount
  }

  private fun session(): UserSession {
    return userSession
  }

  fun getStorage(): StorageDatabase {
    return services().getStorage()
  }

  fun getAppInitObservable(): ValueStream<AppInit> {
    return services().getAppInitObservable()
  }

  fun isLocalisationEnabled2(): Boolean {
    return services().isLocalisationEnabled()
  }

  fun isRNBottomTabsEnabled2(): Boolean {
    return services().isRNBottomTabsEnabled()
  }

  fun resetState() {
    appState.resetState()
  }

  /**
   * Short-circuits, so isNavigating is only asked when onboarding reports false.
   */
  fun isOnBoardingOrNavigating(): Boolean {
    return services().isOnBoarding() || services().isNavigating()
  }

  fun getGamesObservable(): ValueStream<List<GameConfig>> {
    return services().getGamesObservable()
  }

  fun setActiveGame(gameName: String?) {
    services().setActiveGame(gameName)
  }

  fun getGameByWlsId(gameId: String?): GameConfig? {
    return services().getGameByWlsId(gameId)
  }

  fun getActiveGameConfig(): GameConfig? {
    return services().getActiveGameConfig()
  }

  fun getAppQueryParams(): String {
    return services().getAppQueryParams()
  }

  fun setFlag(hasShowUpdate: Boolean) {
    services().setFlag(hasShowUpdate)
  }

  fun getSessionInfo(): SessionInfo {
    return services().getSession()
  }

  /**
   * Falls back to the literal "Cricket" when no active game config is set, so callers always get a
   * non-null name.
   */
  fun getActiveGameName(): String {
    val activeGame = services().getActiveGameConfig()
    val gameName: String
    if (activeGame != null) {
      gameName = activeGame.gameName
    } else {
      gameName = "Cricket"
    }

    return gameName
  }

  fun resetSession() {
    session().clearSession()
  }

  fun getUserId(): Int {
    return services().getUserId()
  }

  fun getUserName(): String {
    return services().getUserName()
  }

  fun getStoredVersion(): Int {
    return services().getStoredVersion()
  }

  fun getSiteId(): String {
    return services().getSiteId()
  }

  fun mapError(throwable: Throwable?): AppError {
    return services().mapError(throwable)
  }

  /**
   * Reads the pending flag from the storage database rather than asking the services object
   * itself.
   */
  fun isLogoutPending(): Boolean {
    return getStorage().isPending()
  }

  fun logEvent() {
    // Configure must run before execute so the request goes out with the default settings from
    // CalculateHelper.
    services().getServiceSettings().configure(CalculateHelper.defaultSettings()).execute()
  }

  /**
   * Spreads the vararg so the services object receives the same trackers as separate arguments.
   */
  fun trackEvent(type: NewEvents?, vararg eventType: EventTracker?) {
    services().trackEvent(type, *eventType)
  }

  fun trackEvent(trackable: Trackable) {
    services().trackEvent(trackable)
  }

  fun setUserName(name: String?) {
    services().setUserName(name)
  }

  fun setSessionToken(sessionToken: String?) {
    services().setSessionToken(sessionToken)
  }

  fun getAppsFlyerDataStream(): ValueStream<Map<String, String>> {
    return services().getAppsFlyerDataStream()
  }

  fun getGames(): List<GameConfig> {
    return services().getGames()
  }

  // Falls back to "control" when no variant is stored.
  fun getExperimentVariant(): String {
    return services().getExperimentVariant().ifEmpty { "control" }
  }

  fun getServices(): AppServices {
    return services()
  }

  fun refreshServices() {
    services().refresh()
  }

  /**
   * Asks the account object, not the services object, unlike isUserLoggedIn below.
   */
  fun isSessionActive(): Boolean {
    return account().isSessionActive()
  }

  fun isUserLoggedIn(): Boolean {
    return services().isUserLoggedIn()
  }

  fun isHaptikInitEnabled(): Boolean {
    return services().isHaptikInitEnable()
  }

  companion object {

    @JvmStatic
    fun isMobileNumberVerified(): Boolean {
      val storage: StorageDatabase = DreamApplication.getInstance().device.database.storage
      return storage.getBoolean("is_mobile_number_phone_verified")
    }
  }
}
