package com.app.dream11.core.service.cache

/** The session cookie ("connect.sid=...") the API last set; shared by every controller. */
class CacheController {
    fun setSessionCookie(cookie: String) {
        sessionCookie = cookie
    }

    fun getSessionCookie(): String? = sessionCookie

    /** The cookies the web pages get: the session cookie, or none. */
    fun getCookies(): String = sessionCookie ?: ""

    companion object {
        @Volatile
        private var sessionCookie: String? = null
    }
}
