package shared

/** The deep link AppsFlyer's conversion data carried for this install. */
object AppsFlyerUriStore {
  @Volatile
  private var uri: String? = null

  fun setUri(value: String?) {
    uri = value
  }

  fun getUri(): String? = uri
}
