package shared

import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.NewEvents
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.LogBuffer
import common.LogoutHelper
import common.Settings
import o.BaseFeature
import java.io.Serializable
import java.util.concurrent.TimeUnit
import android.app.usage.UsageStatsManager
import androidx.core.app.NotificationManagerCompat

/**
 * The app-wide switches and actions JS reaches through the JSI module. Switches are read from the
 * device's settings; events go to the trackers the analytics client holds.
 */
object AppFeature {
  private val settings: Settings get() = DreamApplication.getInstance().settings

  private val trackers: TrackerManager get() = AnalyticsComponent.getInstance().analytics.trackerManager

  /** The advertising id the device reports. */
  class AdvertiserInfo(private val advertiserId: String) {
    fun getAdvertiserId(): String = advertiserId
  }

  fun isLocalisationEnabled(): Boolean = settings.getBoolean("is_localisation_enabled")

  /** The switches the first commit's features base holds are read through it (the config's flags, the session). */
  val feature: BaseFeature get() = BaseFeature(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().accessor())

  fun isRNBottomTabsEnabled(): Boolean = feature.isRNBottomTabsEnabled()

  /** True when the app's notifications are off on the device, as the first commit's BaseFeature reads it. */
  fun isNotificationUnsubscribed(): Boolean =
    !NotificationManagerCompat.from(DreamApplication.getInstance()).areNotificationsEnabled()

  fun isDreamTeamEnabled(): Boolean =
    ServiceFactory.getInstance().gameConfigService.get().getCurrentGame().isDreamTeamEnabled()

  fun isOnBoarding(): Boolean = feature.isOnBoarding()

  fun setIsOnBoarding(onBoarding: Boolean) = feature.setIsOnBoarding(onBoarding)

  fun setOnBoardingState(onBoarding: Boolean) = settings.putBoolean("on_boarding_state", onBoarding)

  /** The app's own foreground time over the last day, from the device's usage stats, to the in-house tracker. */
  fun sendUsageStats() {
    val app = DreamApplication.getInstance()
    val usage = app.getSystemService(UsageStatsManager::class.java) ?: return
    val now = System.currentTimeMillis()
    val stats = usage.queryAndAggregateUsageStats(now - TimeUnit.DAYS.toMillis(1), now)[app.packageName]
    trackers.track(EventTracker.IN_HOUSE, NewEvents("UsageStats").addProperty("foregroundTimeMs", stats?.totalTimeInForeground ?: 0L))
  }

  fun setFirebaseCustomKey(key: String, value: String) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
  }

  /** The value alone, in the crash report's log. */
  fun recordCustomValue(value: String) {
    FirebaseCrashlytics.getInstance().log(value)
  }

  /** Sent to every registered tracker. */
  fun trackEvent(param: EventCustomParam) {
    trackers.trackAll(param.toEvent())
  }

  fun getUserId(): String? = DreamApplication.getAppComponent().getUserComponent().getUserSession().getUserId()

  fun getDeviceInfo(): AdvertiserInfo = AdvertiserInfo(settings.getString("advertiser_id", "") ?: "")

  fun isLogoutPending(): Boolean = settings.getBoolean("logout_pending")

  /** The logout deferred earlier: the chat-bot SDK's user, the stored session and the user's chat notifications go. */
  fun completePendingLogout() {
    val logoutHelper = LogoutHelper()
    logoutHelper.getHaptikSdk().logout()
    logoutHelper.getApi().clear()
    ChatNotificationHelper.clearNotifications(DreamApplication.getInstance())
  }

  /** A log line for the in-house pipeline, under the source it came from. */
  fun pushLogsDataHighway(source: String, text: String) {
    trackers.track(EventTracker.IN_HOUSE, NewEvents(source).addProperty("log", text))
  }
}

/** Sends the named event with its properties to every registered tracker. */
fun AppFeature.trackAnalyticsEvent(name: String, properties: HashMap<String, Serializable>) {
  val event = NewEvents(name)
  properties.forEach { (key, value) -> event.addProperty(key, value) }
  AnalyticsComponent.getInstance().analytics.trackerManager.trackAll(event)
}

/** Notes that the screen needs the user's Digio (e-sign) account for the flow; the payment flow creates it. */
fun AppFeature.checkAndCreateADigioAccount(screenName: String, flow: String) {
  LogBuffer.record("digio::$screenName", flow)
}
