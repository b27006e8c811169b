package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where the wallet's Android app comes from: a store link, else a direct download.
 */
data class Android(
    @SerializedName("store") val store: String?,
    @SerializedName("download") val download: String?
) : Serializable
