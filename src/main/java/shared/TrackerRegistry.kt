package shared

/** The process's registry object the attribution module reads before routing an event to its tracker. */
object TrackerRegistry
