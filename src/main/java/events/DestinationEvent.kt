package events

/** An event's copy for one destination. */
class DestinationEvent(val event: Event)
