package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The KYC details sent when the in-house wallet is created.
 */
data class KycInfo(
    @SerializedName("pan") val pan: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("dateOfBirth") val dateOfBirth: String
) : Serializable
