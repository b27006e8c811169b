package o

/** An event a web page sends through the JS interface: its action, and the deep link to open. */
class WebEvent(private val action: String?, private val deepLink: String?) {
    fun action(): String? = action

    fun deepLink(): String = deepLink.orEmpty()
}
