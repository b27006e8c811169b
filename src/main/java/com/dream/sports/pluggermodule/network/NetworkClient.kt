/*
 * Turns a RequestBuilder into an OkHttp call run on the IO dispatcher. A 2xx gives Success with
 * the body text, or empty text if there is none; any other code gives ApiError with the raw body;
 * an IOException gives NetworkError. Other exceptions reach the caller.
 */
package com.dream.sports.pluggermodule.network

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Runs the plugins' calls on OkHttp, off the caller's thread. */
class NetworkClient(private val client: OkHttpClient = OkHttpClient()) {

    suspend fun fetch(requestBuilder: RequestBuilder): NetworkResponse<out Any> = withContext(Dispatchers.IO) {
        val body = requestBuilder.body?.toRequestBody("application/json; charset=utf-8".toMediaType())
        // This is outside the try, so OkHttp's method() throws straight to the caller when a GET
        // or HEAD has a body or a POST lacks one.
        val request = Request.Builder().url(requestBuilder.url).method(requestBuilder.method, body)
        requestBuilder.headers.forEach { (name, value) -> request.header(name, value) }
        try {
            client.newCall(request.build()).execute().use { response ->
                val text = response.body?.string()
                if (response.isSuccessful) NetworkResponse.Success(response.code, text.orEmpty())
                else NetworkResponse.ApiError(response.code, text)
            }
        } catch (e: IOException) {
            NetworkResponse.NetworkError(e)
        }
    }
}
