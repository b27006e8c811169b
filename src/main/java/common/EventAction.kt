package common

/** The "action" property of an event: what the user did or saw. */
class EventAction(val value: String)
