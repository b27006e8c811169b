/*
 * Holds the request that asAuthModel decodes from Base64 and parses with Gson into this model.
 * Each SerializedName sets the JSON key, so kycInfo is read from "KYCInfo" while every other key
 * matches its property name.
 */
package com.alralin.commons

import com.alralin.commons.wallets.KycInfo
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class AuthModel(

    @SerializedName("merchantKey") val merchantKey: String,
    @SerializedName("accountKey") val accountKey: String,
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("customer") val customer: Customer,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("postPaymentUrl") val postPaymentUrl: PostPaymentUrl? = null,
    @SerializedName("KYCInfo") val kycInfo: KycInfo? = null,
    @SerializedName("orderType") val orderType: String? = null,
    @SerializedName("meta") val meta: HashMap<String, Any>? = null,
)
