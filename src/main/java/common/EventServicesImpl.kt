package common

import com.app.dream11.model.IEventDataProvider
import javax.inject.Provider

/**
 * The app's event sender over the in-house queue. Each event's context is the app's event
 * properties with the time it was sent.
 */
class EventServicesImpl(
    private val device: Device,
    private val iEventDataProvider: IEventDataProvider,
    private val appService: AppService,
    private val platformService: PlatformService,
    private val eventServicesManager: EventServicesManager,
    private val database: Database,
) : EventServices {
    private val sender = EventServices.EventSender("android", eventServicesManager.getEventQueue())

    override fun getEventSender(): EventServices.EventSender = sender

    override fun getEventContextProvider(): Provider<Map<String, Any>> = Provider {
        val context = HashMap<String, Any>(iEventDataProvider.getEventProperties())
        context["eventTime"] = ClockUtils.now()
        context
    }
}
