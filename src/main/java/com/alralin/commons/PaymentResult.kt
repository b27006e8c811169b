package com.alralin.commons

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The outcome of a payment as the payments server reports it.
 */
data class PaymentResult(
    @SerializedName("status") val status: Int?,
    @SerializedName("statusName") val statusName: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("subStatus") val subStatus: Int?,
    @SerializedName("subStatusName") val subStatusName: String?,
    @SerializedName("paymentMode") val paymentMode: String?,
    @SerializedName("currency") val currency: String?
) : Serializable
