/*
 * Customer nested under AuthModel's "customer" key; only id is required, and the other fields
 * default to null.
 */
package com.alralin.commons

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("id") val id: String,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("meta") val meta: String? = null
)
