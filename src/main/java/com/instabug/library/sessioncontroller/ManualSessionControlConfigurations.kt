package com.instabug.library.sessioncontroller

/** Whether the app starts and ends its sessions itself ([SessionControl]). */
interface ManualSessionControlConfigurations {
    fun isEnabled(): Boolean
}
