package com.alralin.commons

import com.google.gson.annotations.SerializedName

/**
 * Where the payment page sends the user afterwards.
 */
data class PostPaymentUrl(
    @SerializedName("success") val success: String? = null,
    @SerializedName("failure") val failure: String? = null
)
