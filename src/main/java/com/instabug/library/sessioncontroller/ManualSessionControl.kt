/*
 * Holds the persisted flag for manual session control, stored in core preferences under
 * ibg_control_session_manually with a default of false. It reacts when remote configuration
 * changes that flag. Switching manual control on while a session runs ends that session. Switching
 * it off with no running session calls SessionCoreManager.e().j() and dispatches a
 * SessionStartEvent.
 */
package com.instabug.library.sessioncontroller

import com.instabug.library.h as SessionCoreManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.model.v3Session.h.c as SessionStartEvent
import com.instabug.library.sessionV3.manager.a as SessionEventDispatcher
import org.json.JSONObject

internal object ManualSessionControl : SessionControlConfigHandler {

    private var controlSessionManuallyEnabled by corePref(
        "ibg_control_session_manually",
        false
    )

    override val isControlSessionManually: Boolean
        get() = controlSessionManuallyEnabled

    fun setControlSessionManually(controlSessionManually: Boolean) {
        this.controlSessionManuallyEnabled = controlSessionManually
    }

    override fun updateFromJson(json: JSONObject?) {
        // A null json or a missing key both yield false, so a config without this field turns
        // manual control off.
        val isControlSessionManually = json?.optBoolean("control_session_manually", false) ?: false
        // The old value is read before the new one is stored, because both branches below act only
        // on a real change.
        val previousValue = this.isControlSessionManually
        setControlSessionManually(isControlSessionManually)

        when {
            isControlSessionManually != previousValue && !previousValue && InstabugCore.getRunningSession() != null -> {
                SessionControl.endSession()
            }

            isControlSessionManually != previousValue && previousValue && InstabugCore.getRunningSession() == null -> {
                // manual control was turned off while no session is running: start one
                SessionCoreManager.e().j()
                SessionEventDispatcher.a.a(SessionStartEvent())
            }
        }
    }
}
