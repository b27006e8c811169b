package common

/** The "source" property of an event: the screen that opened the one sending it. */
class EventSource(val value: String)
