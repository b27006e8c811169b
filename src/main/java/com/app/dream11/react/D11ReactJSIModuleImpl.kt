/*
 * Exposes native app services to React Native JavaScript through a module registered as
 * D11JSIModule, and can also install a native JSI binding from a bundled C++ library. Most calls
 * fall into two groups: value lookups that answer at once (local storage, feature flags,
 * experiments, config maps) and requests that hop onto the main or a background thread to
 * navigate, take payment actions or log. Navigation runs through startFlow, startFlowAction and
 * startDeeplinkFlowResult, which build a FlowState and give it to ReactFlowRouter.openInReact
 * first, falling back to an Activity intent from getIntentForScreen. FlowBackStack is shared state
 * that handleBackPress, openNextResult and createWalletAccount all read or change. Several RxJava
 * results are subscribed with subscribeOn and no observeOn, so their callbacks run on whatever
 * thread the source emits from.
 */
package com.app.dream11.react

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.FileProvider
import com.app.dream11.R
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.localeManager.D11Locale
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.model.GameConfig
import com.app.dream11.model.UPCActionEvent
import com.app.dream11.utils.FlowStates
import com.alralin.commons.wallets.Wallet
import com.clevertap.android.sdk.inbox.CTInboxActivity
import com.garmeza.feature.downloader.FileType
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import o.ActivityResultHolder
import o.ReviewHelper
import shared.AppConfigKeys
import org.greenrobot.eventbus.EventBus
import shared.AppFeature
import shared.AppFlowNavigator
import shared.AppUtils
import shared.AppsFlyerHelper
import shared.AppsFlyerUriStore
import shared.ArgumentConverter
import common.BuildFlags
import shared.ChatbotLauncher
import shared.CrashReporter
import o.DebugLogger
import shared.DeepLinkingFeature
import shared.DepositFeature
import o.DeviceProvider
import shared.EventCustomParam
import shared.FeatureFactory
import shared.FeatureFlagMapping
import shared.FileDownloader
import shared.FlowBackStack
import shared.FlowCompletionListener
import shared.HomeFeature
import shared.LanguageUtil
import shared.LeagueListingFeature
import shared.LoginFeature
import shared.PerformanceTracker
import common.PermissionCallback
import common.PermissionHelper
import com.facebook.react.module.annotations.ReactModule as PlatformModule
import shared.ReactDataConfig
import shared.ReactEventDispatcher
import shared.ReactEventEmitter
import app.ReactEvent as ReactEventKey
import shared.ReactFlowRouter
import shared.ReactRouteArgs
import shared.RouteBundleFactory
import shared.ShowRatingAnalyticsEvent
import shared.StorageKeys
import common.LogBuffer
import shared.checkAndCreateADigioAccount
import shared.runOnBackgroundThread
import shared.runOnMainThread
import shared.trackAnalyticsEvent
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import o.IoSchedulers
import shared.UserLogger

/**
 * The module name here must match NAME, because getName is what JavaScript uses to look the module
 * up.
 */
@PlatformModule(name = "D11JSIModule")
class D11ReactJSIModuleImpl(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

  /**
   * Key-value storage from the application settings, resolved on first use and shared by the get
   * and set storage methods.
   */
  val d11Storage by lazy { DreamApplication.getInstance().settings }
  val loginFeature by lazy { LoginFeature }
  val appFeature by lazy { AppFeature }
  val homeFeature by lazy { HomeFeature }
  val depositFeature by lazy { DepositFeature }
  val deepLinkingFeature by lazy { DeepLinkingFeature }
  val leagueListingFeature by lazy { LeagueListingFeature }
  private val featureFlagMapping = FeatureFlagMapping

  companion object {

    const val NAME = "D11JSIModule"
    /**
     * The four scroll names below are the same strings that sendScrollEvent maps to EventType
     * values.
     */
    const val SCROLL_UP = "scrollUp"
    const val SCROLL_DOWN = "scrollDown"
    const val SCROLL_END = "scrollEnd"
    const val SCROLL_START = "scrollStart"

    /**
     * A failed load is swallowed here, so the class still loads and the error only shows up when
     * nativeInstall is called.
     */
    init {
      try {
        System.loadLibrary("d11androidcpp")
      } catch (e: UnsatisfiedLinkError) {
      }
    }
  }

  /**
   * Implemented in the native library loaded above and given the raw pointer of the JavaScript
   * runtime.
   */
  private external fun nativeInstall(jsiPtr: Long)

  override fun getName(): String = NAME

  /** React Native's protected context and activity, for the actions this module runs (TriggerFromNativeAction, ...). */
  @get:JvmName("jsiReactContext") internal val reactApplicationContext: ReactApplicationContext get() = getReactApplicationContext()

  /**
   * Goes through the base class getter, so it is null while no Activity is attached to the React
   * context.
   */
  @get:JvmName("jsiCurrentActivity") internal val currentActivity: Activity? get() = getCurrentActivity()

  /**
   * A blocking synchronous method runs on the JavaScript thread and hands its Boolean straight
   * back to the caller instead of through a promise.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installJSIModule(): Boolean {
    val jsContext = reactApplicationContext.javaScriptContextHolder
    // A zero pointer means no JavaScript runtime exists yet, so installation is skipped and false
    // tells JS to try again later.
    return if (jsContext.get() != 0L) {
      nativeInstall(jsContext.get())
      true
    } else {
      false
    }
  }

  fun isAutomatorBuild(): Boolean = BuildFlags.isAutomatorBuild as Boolean

  /**
   * The type string picks the storage method, and any type other than boolean, string or number
   * stores nothing.
   */
  fun setValueFromLocalStorage(key: String, type: String, value: String) {
    when (type) {
      "boolean" -> d11Storage.putBoolean(key, value.toBoolean())
      "string" -> d11Storage.putString(key, value)
      "number" -> {
        // Numbers beyond the int range are kept as longs
        if (value.toLong() > Integer.MAX_VALUE || value.toLong() < Integer.MIN_VALUE) {
          // For example "3000000000" is larger than 2147483647 and is stored with putLong, while
          // "42" is stored with putInt.
          d11Storage.putLong(key, value.toLong())
        } else {
          d11Storage.putInt(key, value.toInt())
        }
      }
    }
  }

  /**
   * Reads one app-service flag in the requested type; "object" is returned as a HashMap and an
   * unknown type gives null.
   */
  fun getFeatureFlag(name: String, type: String): Any? {
    val featureFlags = ServiceFactory.getInstance().appService.get()
    return when (type) {
      "boolean" -> featureFlags.getBoolean(name)
      "string" -> featureFlags.getString(name)
      "number" -> featureFlags.getNumber(name)
      "object" -> featureFlags.getObject(name, HashMap::class.java)
      else -> null
    }
  }

  fun onNewHomeOnBoardingInteracted(matchData: String) {
  }

  fun getAppVersionName(): String = FeatureFactory.getInstance().getEventService().getAppVersionName()

  fun pushCTProfile() {
    loginFeature.pushCleverTapProfile()
  }

  fun isFeatureSwitchEnabled(): Any = FeatureFlagMapping.getFeatureSwitchState()

  /**
   * Three language keys are answered by handleAppLanguage before storage is read, so the type
   * argument is ignored for them.
   */
  fun getValueFromLocalStorage(key: String, type: String, defaultValue: String): Any? {
    handleAppLanguage(key, defaultValue)?.let { return@getValueFromLocalStorage it }
    return when (type) {
      "string" -> {
        try {
          var value = defaultValue
          // Both the default and the computed values only apply once the key exists, so a missing
          // key always yields defaultValue.
          if (d11Storage.contains(key)) {
            // Two keys are answered from the game config service rather than from their stored
            // string, which only acts as a presence marker.
            value = when (key) {
              "game_config_new" -> generateGames()
              StorageKeys.getCurrentGameKey() -> fetchGameName()
              else -> d11Storage.getString(key)
            }
          }
          value
        } catch (e: java.lang.Exception) {
          defaultValue
        }
      }

      "boolean" -> {
        try {
          // A missing key parses the default, so "true" gives true and any other text gives false.
          if (d11Storage.contains(key)) d11Storage.getBoolean(key) else defaultValue.toBoolean()
        } catch (e: java.lang.Exception) {
          defaultValue
        }
      }

      "number" -> {
        try {
          // A value stored as a long makes getInt fail, so the fallback below returns it as a
          // string instead of a number.
          if (d11Storage.contains(key)) d11Storage.getInt(key) else defaultValue.toInt()
        } catch (e: java.lang.Exception) {
          // The value may have been stored as a long
          try {
            d11Storage.getLong(key).toString()
          } catch (e: java.lang.Exception) {
            defaultValue
          }
        }
      }

      else -> defaultValue
    }
  }

  /**
   * Reads a variable from the experiment provider, turning the type string into the matching typed
   * getter.
   */
  fun getExperimentValue(variableKey: String, experimentIdentifier: String, type: String): Any? {
    val abstraction = ServiceFactory.getInstance().experimentServices.get().getExperimentProvider()

    return when (type) {
      "string" -> {
        abstraction.getStringValue(experimentIdentifier, variableKey)
      }

      "boolean" -> {
        abstraction.getBooleanValue(experimentIdentifier, variableKey)
      }

      "number" -> {
        abstraction.getNumberValue(experimentIdentifier, variableKey)
      }

      "blob" -> {
        // "blob" ignores variableKey and returns every variable of the experiment as one JSON
        // object string.
        val map = abstraction.getVariables(experimentIdentifier)
        JSONObject(map).toString()
      }

      else -> {
        // Any other type returns the raw value converted to a bridge-writable value.
        val toWritableNativeMap = ArgumentConverter.toWritableValue(abstraction.getValue(experimentIdentifier, variableKey))
        return toWritableNativeMap
      }
    }
  }

  fun sendEvent(name: String, properties: HashMap<String, Serializable>) {
    // Analytics tracking is moved off the calling thread so JavaScript is not blocked.
    runOnBackgroundThread {
      appFeature.trackAnalyticsEvent(name, properties)
    }
  }

  /**
   * The flow name and props are logged before the work moves to the main thread, where Activities
   * can be started.
   */
  fun startFlow(name: String, initialProps: HashMap<String, Serializable>?) {
    LogBuffer.log("JSI::startFlow::$name::props::${initialProps?.toString()}")
    runOnMainThread {
      startFlowAction(initialProps, name)
    }
  }

  fun getDatadogConfigValues(): HashMap<String, String> {
    val device = DeviceProvider.getInstance(DreamApplication.getInstance() as Context)
    // Capacity three matches the three entries written below.
    return HashMap<String, String>(3).apply {
      this["clientToken"] = device.getConfigProperty(AppConfigKeys.getDatadogClientToken())
      this["applicationId"] = device.getConfigProperty(AppConfigKeys.getDatadogApplicationId())
      this["environment"] = "release"
    }
  }

  fun getEdgeMlConfigValues(): HashMap<String, String> {
    return HashMap<String, String>().apply {
      this["neClientId"] = "YOUR_NE_CLIENT_ID"
      this["neClientSecret"] = "YOUR_NE_CLIENT_SECRET"
    }
  }

  fun openChatbotSdk(hpAttributes: HashMap<String, Serializable>?, customData: HashMap<String, String>?, title: String, launchMessage: String) {
    runOnMainThread {
      currentActivity?.let {
        ChatbotLauncher.launch(it, launchMessage, hpAttributes, customData)
      }
    }
  }

  fun getAppsFlyerUri() {
    // Both callbacks reply on the same appsFlyerListener event: the first with the stored URI, the
    // other with an empty payload, so JS always hears back.
    AppsFlyerHelper.getInstance(reactApplicationContext).fetchConversionData({
      val writableMap = WritableNativeMap()
      writableMap.putString("appsFlyerUri", AppsFlyerUriStore.getUri())
      ReactEventEmitter.emit(reactApplicationContext, "appsFlyerListener", ReactEventDispatcher.Payload.Data(writableMap), false)
    }, {
      ReactEventEmitter.emit(reactApplicationContext, "appsFlyerListener", ReactEventDispatcher.Payload.Data(), false)
    })
  }

  fun getCTUri(): String {
    return ServiceFactory.getInstance().eventServicesManager.get().getCleverTapUri()
  }

  /**
   * The three values are set before refreshAutomationFlags, so the refresh sees the new device id
   * and options.
   */
  fun setAutomationFlagsOnNative(device: String, getLatestFlagValues: Boolean, getMockDRSExperiments: Boolean) {
    runOnBackgroundThread {
      deepLinkingFeature.apply {
        setDeviceId(device)
        setLatestFlagValues(getLatestFlagValues)
        setMockDrsExperiments(getMockDRSExperiments)
        refreshAutomationFlags()
      }
    }
  }

  fun setDeviceIdForAutomation(device: String) {
    deepLinkingFeature.setDeviceId(device)
  }

  /**
   * Only type EXT_OUTSIDEAPP leaves the app through an ACTION_VIEW intent on its url; every other
   * map, including null, goes to the in-app flow lookup.
   */
  internal fun redirectToDeepLink(deeplink: ReadableMap?) {
    val type = deeplink?.getString("type")
    if (type != null && type == "EXT_OUTSIDEAPP") {
      val url = deeplink.getString("url")
      val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      reactApplicationContext.currentActivity?.startActivity(browserIntent)
    } else {
      startDeeplinkFlow(deeplink)
    }
  }

  /**
   * URI.create throws on a malformed url, and the slug is derived from the game id found in it.
   */
  fun fetchSlugAndGameIdFromUri(url: String): HashMap<String, Serializable> {
    val uri = URI.create(url)
    return HashMap<String, Serializable>().apply {
      val gameId = deepLinkingFeature.getGameId(uri)
      val slug = deepLinkingFeature.getSlug(gameId)
      this["gameId"] = gameId
      this["slug"] = slug
    }
  }

  /**
   * Copies the app flag into LanguageUtil before returning it, so native locale code and JS agree.
   */
  fun fetchAndUpdateLocalisationEnabled(): Boolean {
    val localisationEnabled = appFeature.isLocalisationEnabled()
    LanguageUtil.getInstance().setLocalisationEnabled(localisationEnabled)
    return localisationEnabled
  }

  fun updateFirebaseAppInstanceId() {
    loginFeature.updateFirebaseAppInstanceId()
  }

  private fun startDeeplinkFlow(deepLink: ReadableMap?) {
    deepLink?.getString("url")?.apply {
      // The map is only used if it has a url; without one nothing is looked up or opened.
      AppFlowNavigator().getFlowForDeepLink(this).subscribeOn(Schedulers.io()).subscribe {
        startDeeplinkFlowResult(deepLink, it)
      }
    }
  }

  /**
   * A null state or map opens nothing, while otherwise every serializable deep-link entry becomes
   * a FlowState extra before routing, so the checks below can see those keys.
   */
  private fun startDeeplinkFlowResult(deepLink: ReadableMap?, state: FlowState?) {
    state?.let { it ->
      deepLink?.let { map ->
        map.toHashMap().forEach { (key, value) ->
          (value as? Serializable)?.let { v -> it.putExtra(key, v) }
        }
        // clearTask is only honoured when present and true, and it later turns into the NEW_TASK
        // and CLEAR_TASK intent flags.
        if (deepLink.hasKey("clearTask") && deepLink.getBoolean("clearTask")) {
          it.clearTask()
        }
        // A tour link with genericRedirectionUrl set is resolved to a match first, and this path
        // never falls through to the normal routing below.
        if (it.containsKey("tourID") && it.getBoolean("genericRedirectionUrl")) {
          checkForGenericUrlRedirection(it)
          return@let
        }
        // React routing wins when it accepts the state, and only a refusal starts a native
        // Activity.
        if (ReactFlowRouter.openInReact(
            it,
            currentActivity
          )
        ) {
          return@let
        }
        reactApplicationContext.currentActivity?.apply {
          startActivity(getIntentForScreen(it))
        }
      }
    }
  }

  /**
   * Closes the inbox only when the application's top Activity is the inbox and this module's
   * Activity is not already finishing.
   */
  fun dismissCleverTapAppInbox() {
    val application = reactApplicationContext.applicationContext as? DreamApplication
    val inboxActivity = application?.currentActivity
    if (inboxActivity is CTInboxActivity && currentActivity?.isFinishing == false) {
      inboxActivity.finish()
    }
  }

  private fun checkForGenericUrlRedirection(it: FlowState) {
    // With the feature turned off, a generic tour link opens no screen at all.
    if (enableGenericUrlRedirection()) {
      val tourId = getTourId(it)
      fetchMatchInfo(tourId, it)
    }
  }

  private fun enableGenericUrlRedirection() = FeatureFactory.getInstance().getMatchInfoService().isGenericUrlRedirectionEnabled()

  /**
   * A missing tourID gives -1, which is still sent to the match-info service.
   */
  private fun getTourId(flowState: FlowState): Int {
    return flowState.getInt("tourID", -1)
  }

  /**
   * The subscription has no error handler, so only a successful response reaches
   * onSuccessMatchInfo.
   */
  private fun fetchMatchInfo(tourId: Int, flowState: FlowState) {
    FeatureFactory.getInstance().getMatchInfoService().fetchMatchInfo(
      tourId
    ).subscribe {
      onSuccessMatchInfo(it, flowState)
    }
  }

  private fun onSuccessMatchInfo(data: FetchMatchInfoFromTourIdQuery.Data, flowState: FlowState) {
    // Only the first tour is read, and a result with no tours or no next active match opens
    // nothing.
    if (data.getTours().size > 0 && data.getTours()[0]?.getNextActiveMatchDetails() != null) {
      // The match id is stored as roundID so the target screen opens on that match.
      flowState.putExtra("roundID", data.getTours()[0]?.getNextActiveMatchDetails()?.getId())
      if (ReactFlowRouter.openInReact(
          flowState,
          currentActivity
        )
      ) {
        return
      }
      reactApplicationContext.currentActivity?.apply {
        startActivity(getIntentForScreen(flowState))
      }
    }
  }

  /**
   * Method gets an intent for a particular flow state, this intent is used to start the target
   * activity through react native
   * @param flowState The Navigation state
   * @return A [Intent] associated with the Given state
   */
  internal fun getIntentForScreen(flowState: FlowState): Intent {
    DebugLogger.log("Get Intent called for Flow state $flowState")
    LogBuffer.log("Get Intent called for Flow state $flowState")
    // The target Activity class comes from the flow state's parent Activity.
    var intent = Intent(reactApplicationContext, flowState.getFlowState().getParentActivity())
    // When the React bottom tabs are on, a HomeActivity target is replaced by the React home
    // screen, with the flow's extras merged into the BottomTabs route props.
    if ("HomeActivity" == flowState.getFlowState().getParentActivity().simpleName && appFeature.isRNBottomTabsEnabled()) {
      val homeFlowState = FlowState(FlowStates.RN_HOME)
      intent = Intent(reactApplicationContext, homeFlowState.getFlowState().getParentActivity())
      val reactParams = ReactFlowRouter.buildInitialProps()
      reactParams.putAll(ArgumentConverter.bundleToMap(flowState.getExtras()))
      intent.putExtras(RouteBundleFactory.create(ReactRouteArgs(ReactRoute.BottomTabs.name, reactParams)))
    } else {
      // Native screens get the whole FlowState under Flow_State plus each extra copied onto the
      // intent.
      intent.putExtra("Flow_State", flowState)
      AppUtils.copyExtras(flowState.getExtras(), intent)
    }
    if (flowState.isTaskToBeCleared()) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    return intent
  }

  private fun startFlowAction(initialProps: HashMap<String, Serializable>?, rootFlow: String) {
    // Props become a native map so the deep-link and external-intent helpers can read them as a
    // ReadableMap.
    val props = initialProps?.let { Arguments.makeNativeMap(HashMap<String, Any>(it)) }
    // JS's deep links come as the DEEPLINK flow, as StartFlowAction (out of the build) routes them.
    if (rootFlow == "DEEPLINK") {
      redirectToDeepLink(props)
      return
    }
    // An outside screen (the share chooser) goes first, as StartFlowAction has it.
    checkAngGetExternalIntent(rootFlow, props)?.let {
      reactApplicationContext.currentActivity?.startActivity(it)
      return
    }
    // A name no flow state has starts nothing, as StartFlowAction leaves it.
    val flowState = AppUtils.createFlowState(rootFlow, initialProps) ?: return
    // A screen React draws opens as its route in the home screen unless JS asks otherwise, as StartFlowAction has it.
    val callReactNavigator = initialProps?.containsKey("shouldCallReactNavigator") != true || initialProps?.get("shouldCallReactNavigator") == true
    // For example {"shouldCallReactNavigator": false} skips React routing and starts the native
    // screen, while an absent key or true tries React first.
    if (callReactNavigator && ReactFlowRouter.openInReact(flowState, currentActivity)) return
    reactApplicationContext.currentActivity?.apply {
      startActivity(getIntentForScreen(flowState))
      // The screen that asked is closed once the next one is started, as StartFlowAction has it.
      if (initialProps?.get("shouldCloseSelf") == true) finish()
    }
  }

  /**
   * Builds a chooser for an ACTION_SEND intent, attaching an image through the FileProvider when a
   * path is given and plain text otherwise.
   */
  private fun share(message: String, imagePath: String?): Intent {
    var shareIntent = Intent(Intent.ACTION_SEND)
    if (!imagePath.isNullOrBlank()) {
      val shareFile =
        File(reactApplicationContext.cacheDir, File(imagePath.replace("file:///", "")).name)
      // The authority is the package name plus ".provider", which has to match the provider
      // declared for the app.
      val imageUri = FileProvider.getUriForFile(
        reactApplicationContext, reactApplicationContext.packageName + ".provider", shareFile
      )
      shareIntent.type = "image/*"
      shareIntent.setDataAndType(imageUri, reactApplicationContext.contentResolver.getType(imageUri))
      shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
      shareIntent.putExtra(Intent.EXTRA_TITLE, message)
    } else {
      shareIntent.type = "text/*"
    }
    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // The chooser uses the message as its title, and the read grant set above lets the chosen app
    // open the image URI.
    shareIntent = Intent.createChooser(shareIntent, message)
    return shareIntent
  }

  /**
   * Returns without doing anything when no Activity is attached or the map has no appUrl.
   */
  internal fun startAppUpdate(urlMap: HashMap<String, Serializable>?) {
    val activity = reactApplicationContext.currentActivity ?: return
    val appUrl = urlMap?.get("appUrl") as String? ?: return

    val message = reactApplicationContext.getString(R.string.app_update)

    FileDownloader.getInstance(activity).download(
      appUrl, "APK", "ExampleApp.apk", FileType.INSTALL, message
    )
  }

  fun playStoreAppUpdate() {
  }

  fun playStoreAppUpdateSideDrawer(type: String) {
    val reactActivity = reactApplicationContext.currentActivity as? ReactHomeActivity
    reactActivity?.startPlayStoreUpdate(type)
  }

  /**
   * Reports a failed update download to JS on the downloadAppUpdate event with a localised
   * message.
   */
  internal fun appUpdateError() {
    val payload = ReactEventDispatcher.Payload.Data()
    payload.writableMap.putString("message", reactApplicationContext.getString(R.string.app_update_error))
    ReactEventDispatcher.dispatch(ReactEventKey("downloadAppUpdate"), payload)
  }

  /**
   * Returns a JSON array as text: the list's toString joins each JSONObject's JSON with commas
   * inside brackets.
   */
  @Throws(JSONException::class)
  private fun generateGames(): String {
    val instance = ServiceFactory.getInstance().gameConfigService.get()
    val games = instance.getGamesList()
    val currentGame: GameConfig = instance.getCurrentGame()

    val gameJsonArray: MutableList<JSONObject> = ArrayList()
    for (game in games) {
      val gameJson = JSONObject()
      gameJson.put("id", game.getWlsId())
      gameJson.put("slug", game.getWLSSlug())
      gameJson.put("wlsSlug", game.getWLSSlug())
      gameJson.put("imgUrl", "")
      gameJson.put("gameName", game.getGameName())
      gameJson.put("displayName", game.getDisplayName())
      gameJson.put("iconUrl", game.getIconImage())
      gameJson.put("selectedIconUrl", game.getIconImage())
      // Exactly the game whose slug equals the current game's slug is marked as selected.
      gameJson.put("isSelected", game.getWLSSlug().equals(currentGame.getWLSSlug()))
      gameJson.put("isDreamTeamEnabled", game.isDreamTeamEnabled())
      gameJsonArray.add(gameJson)
    }
    return gameJsonArray.toString()
  }

  private fun fetchGameName(): String = ServiceFactory.getInstance().gameConfigService.get().getCurrentGame().getGameName()

  /**
   * A non-null result ends the storage lookup in getValueFromLocalStorage, and any other key
   * returns null so normal storage is read.
   */
  private fun handleAppLanguage(key: String, defaultValue: String?): Any? {
    val languageUtil = LanguageUtil.getInstance()
    return when (key) {
      "app_language" -> {
        val appLocale = languageUtil.getAppLocale(getD11Locale(defaultValue))
        // The default is turned into a locale as the fallback, and an UNKNOWN result returns the
        // original default text unchanged.
        if (appLocale != D11Locale.UNKNOWN) appLocale.getLangKey() else defaultValue
      }

      "user_language" -> {
        val userLocale = languageUtil.getUserLocale(getD11Locale(defaultValue))
        if (userLocale != D11Locale.UNKNOWN) userLocale.getLangKey() else defaultValue
      }

      "lang_changed" -> {
        // Returns a Boolean whatever type the caller asked for.
        languageUtil.isLanguageChanged()
      }

      else -> null
    }
  }

  /**
   * Only three locales are recognised, and any other value, including null, gives UNKNOWN.
   */
  private fun getD11Locale(value: String?) = when (value) {
    D11Locale.ENGLISH.getLangKey() -> D11Locale.ENGLISH
    D11Locale.HINDI.getLangKey() -> D11Locale.HINDI
    D11Locale.KANNADA.getLangKey() -> D11Locale.KANNADA
    else -> D11Locale.UNKNOWN
  }

  fun onTeamSwitchedSuccessfully() {
    val eventService = FeatureFactory.getInstance().getEventService()
    eventService.postFeatureUpdate(FeatureUpdate(EventType.TEAM_SWITCH_SUCCESSFUL))
  }

  /**
   * On the main thread this either opens the next pending flow or pops the back stack, and in both
   * cases it then tells JS to exit React Native.
   */
  fun handleBackPress() {
    runOnMainThread {
      if (FlowBackStack.hasPendingFlow()) {
        this.openNext(AppFlowNavigator())
      } else {
        FlowBackStack.pop()
      }

      // The exit event goes out after one second on its own scheduler thread; shutdown still lets
      // this already-scheduled delayed task run by default.
      val singleThreadExecutor = Executors.newSingleThreadScheduledExecutor()
      singleThreadExecutor.schedule({
        ReactEventEmitter.emit(
          reactApplicationContext,
          "ExitReactNative",
          ReactEventDispatcher.Payload.Data(WritableNativeMap()),
          false
        )
      }, 1, TimeUnit.SECONDS)
      singleThreadExecutor.shutdown()
    }
  }

  /**
   * Next-flow lookup runs on the IO scheduler and its result is routed by openNextResult.
   */
  private fun openNext(appFlowNavigator: AppFlowNavigator) {
    appFlowNavigator.getNextFlow().subscribeOn(Schedulers.io()).subscribe {
      openNextResult(it)
    }
  }

  /**
   * The back stack is popped once on either path, after the next screen has been handed to React
   * or started natively.
   */
  private fun openNextResult(flowState: FlowState) {
    if (ReactFlowRouter.openInReact(
        flowState,
        currentActivity
      )
    ) {
      FlowBackStack.pop()
      return
    }

    reactApplicationContext.currentActivity?.apply {
      startActivity(getIntentForScreen(flowState))
    }
    FlowBackStack.pop()
  }

  /**
   * The ChatListFragment class name is passed to the action as the screen tag.
   */
  fun triggerFromNative(key: String, map: HashMap<String, Serializable>) {
    val screenTag = ChatListFragment::class.simpleName
    runOnMainThread {
      TriggerFromNativeAction(key, this, map, screenTag.orEmpty())()
    }
  }

  fun isNotificationUnsubscribed(): Boolean = appFeature.isNotificationUnsubscribed() as Boolean

  fun isDreamTeamEnabled() = appFeature.isDreamTeamEnabled()

  fun isOnBoarding() = appFeature.isOnBoarding()

  /**
   * A slug with no mapping returns an empty string instead of null to JS.
   */
  fun mapWlsSlugToGameId(sport: String): String {
    return deepLinkingFeature.mapWlsSlugToGameId(sport) ?: ""
  }

  fun getDefaultGameIdToLandOn(): String {
    return deepLinkingFeature.getDefaultGameId() ?: ""
  }

  /**
   * Each action runs on the main thread, and names not matched below go to ReactActionTask with an
   * empty map when no data is given.
   */
  fun performAction(actionType: String, jsonData: HashMap<String, Serializable>?) {
    runOnMainThread {
      when (actionType) {
        SyncNewDeviceMappingIdConstants.UPDATE_NEW_DEVICE_MAPPING_ID -> {
          depositFeature.fetchClientSideServerData()
        }

        // Both payment actions need the additionalDetails map and a String txnToken, and a missing
        // one skips the call.
        ReactBridgeConstants.POST_PAYMENT_ACTION, ReactBridgeConstants.POST_PAYMENT_RETRY_ACTION -> {
          jsonData?.let { csd ->
            val additionalDetails = csd["additionalDetails"] as? HashMap<String, String>?
            csd["txnToken"]?.let { (it as? String)?.let { token ->
              if (additionalDetails == null) return@let
              depositFeature.postPaymentAction(additionalDetails, actionType, token) } }
          }
        }
        "initWallet" -> {
          // Runs only when clientId and mid are present and payViaUpiEnabled is a Boolean.
          jsonData?.let {
            it["clientId"]?.let { id ->
              it["mid"]?.let { mid ->
                (it["payViaUpiEnabled"] as? Boolean?)?.apply {
                  depositFeature.onPaymentReturned(mapOf("clientId" to id, "mid" to mid, "payViaUpiEnabled" to this))
                }
              }
            }
          }
        }
        "checkWithdrawalCategory" -> {
          // Runs only when a category exists and the Aadhaar flag is a Boolean; the category is
          // passed on as text.
          jsonData?.let {
            it["category"]?.let { c ->
              (it[WalletParams.USE_AADHAAR] as? Boolean?)?.apply {
                depositFeature.checkWithdrawalBalance(c.toString(), this)
              }
            }
          }
        }
        "directMethod" -> depositFeature.onNewPaymentHandshake()
        ReactBridgeConstants.UPI_APP_INSTALLED -> depositFeature.onUpiAppInstalled()
        "startAdd" -> {
          // redeemAsCash must be a Boolean, while expectedBonusCash becomes null when missing or
          // not a Double.
          jsonData?.let {
            (it["redeemAsCash"] as? Boolean?)?.apply {
              depositFeature.startAdd(
                this, it["expectedBonusCash"] as? Double?
              )
            }
          }
        }
        ReactBridgeConstants.GET_AUTH_TOKEN -> {
          depositFeature.onAuthTokenNeeded()
        }
        else -> ReactActionTask(jsonData ?: HashMap(), actionType, this)()
      }
    }
  }

  /**
   * Note the order: JS sends value then key, and the feature receives key then value.
   */
  fun setFirebaseCustomKey(value: String, key: String) {
    runOnBackgroundThread {
      appFeature.setFirebaseCustomKey(
        key, value
      )
    }
  }

  fun shouldFetchDataOnReact(): Boolean = ReactDataConfig.shouldFetchDataOnReact()

  /**
   * Any exception while reading the picture-in-picture config gives false, and the condition is
   * only checked when picture-in-picture is enabled.
   */
  fun isPipConditionEnabled(): Boolean {
    return try {
      FeatureFactory.getInstance().getPipConfig().isPipEnabled() && FeatureFactory.getInstance().getPipConfig().isPipConditionMet()
    } catch (e: Exception) {
      false
    }
  }

  /**
   * Runs the in-app review once the review-info request has finished, tracking whether the review
   * flow completed.
   */
  internal fun performAppReviewAction(
    task: Task<ReviewInfo>,
    reviewManager: ReviewHelper,
    currentActivity: Activity?
  ) {
    // With no Activity nothing is launched, so no completion event is tracked.
    if (task.isSuccessful) {
      // We can get the ReviewInfo object
      val reviewInfo = task.result
      val flow = currentActivity?.let {
        reviewManager.launchReviewFlow(
          it, reviewInfo
        )
      }
      flow?.addOnCompleteListener { result ->
        appFeature.trackEvent(EventCustomParam(ShowRatingAnalyticsEvent(result.isSuccessful)))
      }
    } else {
      // There was some problem, log or handle the error code
      val reviewError = task.exception
      // Only a ReviewException records a failed rating and falls back to the store page; other
      // failures are left untracked.
      if (reviewError is ReviewException) {
        appFeature.trackEvent(EventCustomParam(ShowRatingAnalyticsEvent(false)))
        currentActivity?.let { activity -> AppUtils.openPlayStore(activity) }
      }
    }
  }

  /**
   * Reads the Activity through the bridge's weak context reference rather than this module's
   * context, and does nothing when either is gone.
   */
  internal fun toggleScreenShot(enable: Boolean) {
    val weakReactContext = Dream11ReactBridge.getReactContextReference()
    val context = weakReactContext.get()
    val reactApplicationContext = context as ReactApplicationContext?
    val currentActivity = reactApplicationContext?.currentActivity
    if (currentActivity != null) {
      // FLAG_SECURE blocks screenshots and screen recording; automator builds always clear it,
      // even when enable is true.
      if (enable && !BuildFlags.isAutomatorBuild) {
        currentActivity.window.setFlags(
          WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE
        )
      } else {
        currentActivity.window.clearFlags(
          WindowManager.LayoutParams.FLAG_SECURE
        )
      }
    }
  }

  /**
   * Only SHARE_EXTERNAL returns an intent for the caller to start, while the other names act here
   * and return null, which lets startFlowAction carry on.
   */
  internal fun checkAngGetExternalIntent(eventType: String, props: ReadableMap?): Intent? {
    return when (eventType) {
      "DISMISS_FLOW" -> {
        currentActivity?.finish()
        null
      }

      "SHARE_EXTERNAL" -> {
        val message = props?.getString("msg") ?: ""
        val imagePath = props?.getString("resourcePath")
        share(message, imagePath)
      }

      "ALNEREN_SHOP" -> {
        val alnerenShopUrl = getAlnerenShopUrl()
        val flowState = AppUtils.createWebViewFlowState(alnerenShopUrl, homeFeature.getAlnerenShopTitle(), true)
        reactApplicationContext.currentActivity?.apply {
          startActivity(getIntentForScreen(flowState))
        }
        // The shop web view is started here, so null stops the caller from starting a second
        // screen.
        null
      }

      "UPC_SUCCESS_BS" -> {
        val upcActionEvent = UPCActionEvent(eventType)
        EventBus.getDefault().post(upcActionEvent)
        null
      }

      "ALNEREN" -> {
        ServiceFactory.getInstance().platformService.get().openAlneRen()
        null
      }

      else -> null
    }
  }

  /**
   * Appends the user id and advertiser id to the shop URL query, keeping any query the URL already
   * has.
   */
  fun getAlnerenShopUrl(): String {
    return try {
      val shopUrl = homeFeature.getAlnerenShopUrl()
      val uri = URI(shopUrl)
      val userId = appFeature.getUserId()
      val advertiserId = appFeature.getDeviceInfo().getAdvertiserId()
      var query = "userId=$userId&advertiser_id=$advertiserId"
      // For example an existing query "a=1" becomes "a=1&userId=7&advertiser_id=abc".
      if (uri.rawQuery != null) {
        query = "${uri.rawQuery}&$query"
      }
      // encodedQuery stores the string as it is, so the inserted values are not encoded again.
      Uri.parse(shopUrl).buildUpon().encodedQuery(query).build().toString()
    } catch (e: Exception) {
      // On any failure the shop URL is returned without the added parameters.
      e.printStackTrace()
      homeFeature.getAlnerenShopUrl()
    }
  }

  /**
   * Calls continueCall straight away on Android 11 and newer, and otherwise asks for the storage
   * write permission with request code 203.
   */
  private fun requestWriteToExternal(
    data: HashMap<String, Serializable>,
    continueCall: (HashMap<String, Serializable>) -> Unit,
    permissionDenied: () -> Unit
  ) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      continueCall.invoke(data)
    } else {
      PermissionHelper.requestPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, object : PermissionCallback {
          override fun onGranted() {
            continueCall.invoke(data)
          }

          override fun onDenied() {
            permissionDenied.invoke()
          }
        }, currentActivity, 203
      )
    }
  }

  private fun sendScrollEvent(event: String) {
    // Names outside the four scroll constants map to null and post nothing.
    val feature = when (event) {
      "scrollUp" -> EventType.SCROLLVIEW_SCROLLED_UP
      "scrollDown" -> EventType.SCROLLVIEW_SCROLLED_DOWN
      "scrollEnd" -> EventType.SCROLLVIEW_SCROLL_ENDED
      "scrollStart" -> EventType.SCROLLVIEW_SCROLL_STARTED
      else -> null
    }
    feature?.let {
      FeatureFactory.getInstance().getEventService().postFeatureUpdate(
        FeatureUpdate(it)
      )
    }
  }

  /**
   * Does nothing without an attached Activity or props, and missing string props are sent as empty
   * strings.
   */
  internal fun createWalletAccount(props: ReadableMap?) {
    val reactApplicationContext = Dream11ReactBridge.getReactContextReference().get() as ReactApplicationContext?
    val currentActivity = reactApplicationContext?.currentActivity
    if (currentActivity != null) {
      if (props == null) return
      val checkSum = props.getString("checkSum") ?: ""
      val base64 = props.getString("base64") ?: ""
      val firstName = props.getString("firstName") ?: ""
      val lastName = props.getString("lastName") ?: ""
      val dob = props.getString("dob") ?: ""
      val panNumber = props.getString("pan") ?: ""
      val jitEnabled = props.getBoolean("isJITEnabled")
      // For example isJITEnabled true reads winnings and tags the flow "DP_JIT", and false leaves
      // winnings null and uses "DP_Withdrawal".
      val winnings = if (jitEnabled) props.getDouble("winnings") else null
      val screenName = if (jitEnabled) "DP_JIT" else "DP_Withdrawal"
      appFeature.checkAndCreateADigioAccount(screenName, "withdraw")
      // The onboarding screen answers on the home screen, which hands it to this callback.
      ActivityResultHolder.setCallback(WalletAccountCallback(Wallet.ALRALIN.name, this))
      D11PaymentManager.createWalletAccount(
        currentActivity,
        base64, checkSum, firstName, lastName, dob,
        panNumber, jitEnabled, winnings
      )
      // When the back stack reports the flow finished, an analytics event named after the screen
      // is sent with no properties.
      FlowBackStack.setCallback(object : FlowCompletionListener {
        override fun onFlowCompleted() {
          appFeature.trackAnalyticsEvent(screenName, HashMap<String, Serializable>())
        }
      })
    }
  }

  /**
   * Completes a logout that was left pending, and does nothing otherwise.
   */
  internal fun updateUnannouncedFlags() {
    if (appFeature.isLogoutPending()) appFeature.completePendingLogout()
  }

  /**
   * The toast is anchored to the first child of the content view, and no Activity or no child
   * means no toast.
   */
  internal fun showToast(text: String, iconName: String, textType: String?) {
    val activity = reactApplicationContext.currentActivity ?: return
    val rootView =
      activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
    rootView?.apply {
      val infoBackground = textType == "warning"
      val context = activity as Context
      if (infoBackground) {
        AppUtils.showWarningToast(context, rootView, text, iconName)
      } else {
        // "warning" shows the warning toast, "success" a green toast, and any other or null type a
        // plain toast.
        val isGreen = textType == "success"
        AppUtils.showToast(context, rootView, text, iconName, isGreen)
      }
    }
  }

  /**
   * A null value is sent as 0.0.
   */
  fun updateUserSegmentAndSetUtmParams(utmKey: String?, value: Number?) {
    AppUtils.setUtmParams(utmKey, value?.toDouble() ?: 0.0)
  }

  fun writeUserLogs(tag: String, time: String) {
    LogBuffer.record("RN::$tag", time)
  }

  /**
   * Records the tag and time with PerformanceTracker.
   */
  fun sendPerformanceData(tag: String, time: String, shouldSendEventOnProd: Boolean) {
    PerformanceTracker.track(tag, time)
  }

  /**
   * On a background thread the error text is both pushed as a REACT_NATIVE_CRASH log and reported
   * as a Throwable carrying that message.
   */
  fun sendCrashLogs(error: String) {
    runOnBackgroundThread {
      appFeature.pushLogsDataHighway("REACT_NATIVE_CRASH", error)
      CrashReporter("REACT_NATIVE_CRASH").report(Throwable(error))
    }
  }
}
