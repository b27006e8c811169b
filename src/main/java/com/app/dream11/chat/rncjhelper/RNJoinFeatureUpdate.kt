package com.app.dream11.chat.rncjhelper

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

/** The result of a contest join JS performed, for the native screens listening to feature updates. */
class RNJoinFeatureUpdate(
    val isSuccess: Boolean,
    val message: String,
    val shouldHandleToast: Boolean,
    val payload: String,
) : FeatureUpdate(EventType.RN_JOIN_PERFORMED)
