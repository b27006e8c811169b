/*
 * Holds one benefit icon's image source, read from JSON "src".
 */
package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Icon(@SerializedName("src") val src: String?) : Serializable
