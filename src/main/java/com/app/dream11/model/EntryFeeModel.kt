/*
 * Immutable holder for a single entry fee amount, stored as a Double.
 */
package com.app.dream11.model

data class EntryFeeModel(val amount:Double)
