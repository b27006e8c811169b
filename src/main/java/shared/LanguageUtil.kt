package shared

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.localeManager.D11Locale

/**
 * The app's and the user's language, kept in the device's settings ("app_language",
 * "user_language"), and whether localisation is on.
 */
class LanguageUtil private constructor() {
  private val settings get() = DreamApplication.getInstance().settings

  fun setLocalisationEnabled(enabled: Boolean) = settings.putBoolean("is_localisation_enabled", enabled)

  /** The stored app language, else the given one. */
  fun getAppLocale(fallback: D11Locale): D11Locale = find(settings.getString("app_language", null)) ?: fallback

  /** The stored user language, else the given one. */
  fun getUserLocale(fallback: D11Locale): D11Locale = find(settings.getString("user_language", null)) ?: fallback

  fun isLanguageChanged(): Boolean = settings.getBoolean("lang_changed")

  private fun find(key: String?): D11Locale? = D11Locale.values().firstOrNull { key != null && it.getLangKey() == key }

  companion object {
    private val instance = LanguageUtil()

    @JvmStatic
    fun getInstance(): LanguageUtil = instance
  }
}
