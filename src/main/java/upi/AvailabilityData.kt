package upi

import com.alralin.commons.AvailabilityCode

/** Whether a UPI app can take the payment, and why not. */
data class AvailabilityData(val isAvailable: Boolean, val availabilityCode: AvailabilityCode)
