/*
 * Immutable price as a Double plus currency code and symbol, compared by value.
 */
package com.alneren.payment.paymentServices

data class Amount(val price: Double, val currencyCode: String, val currencySymbol: String)
