package com.app.dream11.chat.viewmodels

/** A chat row whose card loads live data while it is on screen. */
interface IDynamicChatCell {
    fun fetchDynamicData()
    fun isAttached(): Boolean
    fun onAttached()
    fun onDetached()
}
