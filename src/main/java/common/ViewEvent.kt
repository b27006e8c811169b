package common

/**
 * An event a presenter posts to its view through postViewEvent: a type code the view switches on
 * and an optional payload.
 */
open class ViewEvent(val type: Int, val value: Any?)
