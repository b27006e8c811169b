/*
 * Sends one analytics event recording where the app install came from, when the block is called as
 * a no-argument function. The event carries the install source, medium, campaign, content, install
 * time and API flag, and goes to the event service together with the active game config.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents

class AppInstallEventBlock(
    private val source: String,
    private val medium: String,
    private val campaign: String,
    private val content: String,
    private val installTime: String,
    private val isFromApi: Boolean,
    private val enabled: EventService,
    private val activeGame: GameConfig,
) : () -> Unit {

    override fun invoke() {
        val category = EventCategory.`$UNKNOWN`
        val action = "AppInstallSource"

        val event = NewEvents(action, category)
            .addProperty("install_source", source)
            .addProperty("install_medium", medium)
            .addProperty("install_campaign", campaign)
            .addProperty("install_content", content)
            .addProperty("installTime", installTime)
            .addProperty("api", isFromApi)

        val config = activeGame
        // Spreads all EventTracker enum values, so every tracker receives the event.
        val trackers = listOf(*EventTracker.values())
        enabled.track(event, config, trackers)
    }
}
