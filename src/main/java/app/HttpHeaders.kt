package app

import okhttp3.Request

/** The session's headers: the stored access token, and the client's API key. */
class HttpHeaders(private val session: SessionStore, private val apiKey: String) {

    val tokenHeaderPair: android.util.Pair<String, String>
        get() = android.util.Pair("Authorization", session.accessToken)

    fun addAuthHeaders(builder: Request.Builder): Request.Builder {
        builder.header(tokenHeaderPair.first, tokenHeaderPair.second)
        if (apiKey.isNotEmpty()) builder.header("apikey", apiKey)
        return builder
    }
}
