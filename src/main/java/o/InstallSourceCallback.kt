/*
 * Sends one "AppInstallSource" event to every EventTracker when invoked, built from the install
 * values given at construction plus the owner's AppsFlyer ID.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

class InstallSourceCallback(
    private val source: String,
    private val medium: String,
    private val campaign: String,
    private val content: String,
    private val installTime: String,
    private val isFromApi: Boolean,
    private val owner: AttributionHandler
) : () -> Unit {
    override fun invoke() {
        val events = NewEvents("AppInstallSource", EventCategory.`$UNKNOWN`)
            .addProperty("install_source", source)
            .addProperty("install_medium", medium)
            .addProperty("install_campaign", campaign)
            .addProperty("install_content", content)
            .addProperty("installTime", installTime)
            .addProperty("api", isFromApi)
            .addProperty("AppsFlyerID", owner.appsFlyerData.appsFlyerId)
        owner.deepLinkingFeature.trackEvent(events, *EventTracker.values())
    }
}
