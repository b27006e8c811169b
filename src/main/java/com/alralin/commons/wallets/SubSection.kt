package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One benefit shown after the wallet is created: an icon and a heading.
 */
data class SubSection(
    @SerializedName("icon") val icon: Icon?,
    @SerializedName("heading") val heading: String?
) : Serializable
