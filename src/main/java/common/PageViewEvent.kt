package common

/**
 * A view event a presenter posts to its screen: the presenter's event code and its payload.
 */
data class PageViewEvent(val eventType: Int, val payload: Any?)
