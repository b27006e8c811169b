package com.dream.sports.pluggermodule.network

import java.io.IOException

/** What a plugin's call gave: the server's body on a 2xx, its code and body otherwise, or the I/O failure. */
sealed class NetworkResponse<T> {
    data class Success<T>(val code: Int, val body: T) : NetworkResponse<T>()
    data class ApiError(val code: Int, val body: String?) : NetworkResponse<Nothing>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing>()
}
