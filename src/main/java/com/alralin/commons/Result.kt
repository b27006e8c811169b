package com.alralin.commons

import com.google.gson.annotations.SerializedName

/**
 * What an SDK screen returns in its result Intent (extra "result", as JSON): the data, or the error.
 */
data class Result<T>(
    @SerializedName("data") val data: T?,
    @SerializedName("error") val errorResult: ErrorResult?
) {
    val error: ErrorResult?
        get() = errorResult
}
