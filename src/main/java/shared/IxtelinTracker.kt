package shared

import com.app.dream11.model.NewEvents
import com.ixtelin.androidsdk.core.Attributes
import com.ixtelin.androidsdk.core.IxtelinSDK

/** The Ixtelin backend: each event is logged as an app event with its properties as attributes. */
class IxtelinTracker : TrackerManager.Tracker {

    override fun track(event: NewEvents) {
        val attributes = Attributes()
        event.propertiesMap.forEach { (key, value) -> attributes.putAttribute(key, value) }
        IxtelinSDK.logAppEvent(event.eventName, attributes)
    }
}
