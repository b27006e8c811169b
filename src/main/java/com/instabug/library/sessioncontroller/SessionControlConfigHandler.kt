package com.instabug.library.sessioncontroller

import org.json.JSONObject

/**
 * The manual-session-control setting as the features response sets it. Its flag is what
 * [ManualSessionControlConfigurations.isEnabled] answers.
 */
internal interface SessionControlConfigHandler : ManualSessionControlConfigurations {
    val isControlSessionManually: Boolean

    fun updateFromJson(json: JSONObject?)

    override fun isEnabled(): Boolean = isControlSessionManually
}
