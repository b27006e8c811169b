/*
 * One headed group of benefits shown after wallet creation, with sub-sections.
 */
package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Section(
    @SerializedName("heading") val heading: String?,
    @SerializedName("subSections") val subSections: List<SubSection>?
) : Serializable
