/*
 * Pairs a referral-blocked flag with popup info; Java serialization also needs PopupInfo to be
 * serializable at runtime.
 */
package com.app.dream11.model

import java.io.Serializable

data class FpvDetailsResponse(
  val isReferralBlocked: Boolean,
  val popupInfo: PopupInfo
) : Serializable
