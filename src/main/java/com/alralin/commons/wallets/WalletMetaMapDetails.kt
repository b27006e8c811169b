package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The in-house wallet's extra details, read from the server's untyped meta map by field name.
 */
data class WalletMetaMapDetails(
    @SerializedName("availableAmount") val availableAmount: String?,
    @SerializedName("bonus") val bonus: String?,
    @SerializedName("download") val download: Download?,
    @SerializedName("sections") val sections: List<Section>?,
    @SerializedName("winningAmount") val winningAmount: String? = null
) : Serializable
