package shared

/** The in-app review prompt was shown (or failed to show). */
class ShowRatingAnalyticsEvent(private val isSuccessful: Boolean) {
  val name: String = "ShowRating"

  fun properties(): Map<String, Any> = mapOf("isSuccessful" to isSuccessful)
}
