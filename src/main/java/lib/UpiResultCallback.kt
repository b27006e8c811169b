package lib

import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability

/** Receives whether a UPI route can be offered. */
typealias UpiResultCallback = ResponseListener<UpiAvailability>
