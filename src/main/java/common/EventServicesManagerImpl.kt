package common

import android.app.Application
import app.PerfEventTracker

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

    override fun getEventQueue(): EventQueue = eventQueue
}
