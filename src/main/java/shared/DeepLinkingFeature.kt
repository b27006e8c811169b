package shared

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import java.net.URI

/**
 * Maps deep links to games and holds the automation build's flag settings. Games come from the
 * games configuration; the automation values are kept in the device's settings.
 */
object DeepLinkingFeature {
  private val settings get() = DreamApplication.getInstance().settings

  private val games get() = ServiceFactory.getInstance().gameConfigService.get()

  fun setDeviceId(deviceId: String) = settings.putString("automation_device_id", deviceId)

  fun setLatestFlagValues(latest: Boolean) = settings.putBoolean("automation_latest_flag_values", latest)

  fun setMockDrsExperiments(mock: Boolean) = settings.putBoolean("automation_mock_drs_experiments", mock)

  /** Asks the API again for the config and experiments, with the automation values now set. */
  fun refreshAutomationFlags() = ServiceFactory.getInstance().appService.get().refresh()

  /**
   * The link's "gameId" query value, else the game its first or second path segment names (a WLS slug), else the game
   * the user is on (the first commit's DeeplinkHandler.getGameId falls back to it).
   */
  fun getGameId(uri: URI): String {
    uri.rawQuery?.split("&")?.forEach { pair ->
      val parts = pair.split("=", limit = 2)
      if (parts[0] == "gameId" && parts.size == 2) return parts[1]
    }
    return uri.path.orEmpty().split('/').drop(1).take(2).firstNotNullOfOrNull { mapWlsSlugToGameId(it) }
      ?: getDefaultGameId() ?: ""
  }

  fun getSlug(gameId: String): String = games.getGamesList().firstOrNull { it.getWlsId() == gameId }?.getWLSSlug() ?: ""

  fun mapWlsSlugToGameId(slug: String): String? = games.getGamesList().firstOrNull { it.getWLSSlug() == slug }?.getWlsId()

  fun getDefaultGameId(): String? = games.getCurrentGame().getWlsId()
}
