package com.dream.sports.pluggermodule.base

import o.PersistedEvent
import o.`FragmentViewModelLazyKt$viewModels$1`

// Suspending transform that hands a list of events on as an Iterable.
internal val flattenToList: suspend (List<PersistedEvent>) -> Any? = { events ->
    `FragmentViewModelLazyKt$viewModels$1`.values(events)
}
