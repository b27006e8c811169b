package o

/** The ErrorMessage property of an analytics event. */
class ErrorMessage(val value: String)

/** Analytics event for a failure the app reports with its message. */
class ErrorEvent(private val errorMessage: ErrorMessage) : AnalyticsEvent {
    override fun toProperties(): Map<String, Any> =
        mapOf("eventName" to "Error", "errorMessage" to errorMessage.value)
}
