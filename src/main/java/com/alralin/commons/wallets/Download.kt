/*
 * Wraps the Android sources for downloading the wallet's app.
 */
package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Download(@SerializedName("android") val android: Android?) : Serializable
