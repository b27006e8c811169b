package common

import android.app.Application
import o.CallSuper
import o.Experimental
import o.TrackerCallbacks
import shared.EventStream

/** The event pipeline: one in-house queue for the process. */
class EventServicesManagerImpl(
    private val app: Application,
    private val uiListener: NavigationCallbacks,
    private val device: () -> Device,
    private val appService: AppService,
    private val httpClient: HttpClient,
) : EventServicesManager {
    private val eventQueue = EventQueue()

    /** The AppsFlyer tracker, set up on first use. */
    private val appsFlyer by lazy {
        Experimental(app, object : TrackerCallbacks {}, object : CallSuper {
            override fun invoke(): String? = DeviceInfo.getInstance()?.deviceId

            override fun getPreferences(): Settings = device().database.settings
        }).also { it.init() }
    }

    override fun getEventQueue(): EventQueue = eventQueue

    override fun createReferralLink(referralCode: String): EventStream<String> =
        EventStream(appsFlyer.generateReferralLink(referralCode))
}
