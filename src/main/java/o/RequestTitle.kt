package o

/** The request centre's title, as an event property. */
data class RequestTitle(val value: String)
