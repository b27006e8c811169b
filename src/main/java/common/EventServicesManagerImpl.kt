package common

import android.app.Application
import app.PerfEventTracker
import o.CallSuper
import o.Experimental
import o.TrackerCallbacks
import shared.EventStream

/**
 * The event pipeline: one in-house queue for the process. Once the queue has started, each event
 * it takes goes on to the perf events tracker, which is set up (from the remote config) on the
 * first one.
 */
class EventServicesManagerImpl(
    private val app: Application,
    private val uiListener: NavigationCallbacks,
    private val device: () -> Device,
    private val appService: AppService,
    private val httpClient: HttpClient,
) : EventServicesManager {
    private val perfEventTracker by lazy {
        DeviceInfo.init(app)
        PerfEventTracker(app, uiListener, appService, DeviceInfo.getInstance()).apply { initialize() }
    }

    private val eventQueue = EventQueue { event -> perfEventTracker.sendEvent(event) }

    /** The AppsFlyer tracker, set up on first use. */
    private val appsFlyerTracker by lazy {
        Experimental(app, object : TrackerCallbacks {}, object : CallSuper {
            override fun invoke(): String? = DeviceInfo.getInstance()?.deviceId

            override fun getPreferences(): Settings = device().database.settings
        }).also { it.init() }
    }

    override fun getEventQueue(): EventQueue = eventQueue

    override fun getAppsFlyer(): Experimental = appsFlyerTracker

    override fun getCleverTapUri(): String = device().database.settings.getString("clevertap_uri", "") ?: ""

    override fun createReferralLink(referralCode: String): EventStream<String> =
        EventStream(appsFlyerTracker.generateReferralLink(referralCode))
}
