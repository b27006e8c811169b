package common

import android.app.Application

/** The event pipeline: one in-house queue for the process. */
class EventServicesManagerImpl(
    private val app: Application,
    private val uiListener: NavigationCallbacks,
    private val device: () -> Device,
    private val appService: AppService,
    private val httpClient: HttpClient,
) : EventServicesManager {
    private val eventQueue = EventQueue()

    override fun getEventQueue(): EventQueue = eventQueue
}
