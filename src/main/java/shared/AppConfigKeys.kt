package shared

/** Keys of the build's config properties (Device.getConfigProperty). */
object AppConfigKeys {
  fun getDatadogClientToken(): String = "datadog_client_token"

  fun getDatadogApplicationId(): String = "datadog_application_id"
}
