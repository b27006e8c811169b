package com.dream.sports.pluggermodule.base

import o.PersistedEvent

// Suspending transform that hands a list of events on as an Iterable.
internal val flattenToList: suspend (List<PersistedEvent>) -> Any? = { events ->
    events.asIterable()
}
