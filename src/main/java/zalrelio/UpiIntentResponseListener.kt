/*
 * Turns a Boolean "app found" result into a UpiAvailability for UPI_INTENT and passes it to the
 * wrapped listener. True becomes available with SUCCESS. False and any error both become
 * unavailable with APP_NOT_INSTALLED, so the wrapped listener only ever gets Complete events from
 * here, and Loading is dropped.
 */
package zalrelio

import com.alralin.commons.AvailabilityCode
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability

class UpiIntentResponseListener(private val listener: ResponseListener<UpiAvailability>) :
    ResponseListener<Boolean> {
    override fun onEvent(response: Response<Boolean>) {
        when (response) {
            is Response.Complete -> {
                // The payload is cast straight to Boolean, so a Complete that carries anything
                // else throws here instead of reaching the wrapped listener.
                if (response.data as Boolean) {
                    listener.onEvent(
                        Response.Complete(
                            UpiAvailability(
                                UPI.UPI_INTENT,
                                true, AvailabilityCode.SUCCESS
                            )
                        )
                    )
                } else {
                    listener.onEvent(
                        Response.Complete(
                            UpiAvailability(
                                UPI.UPI_INTENT,
                                false, AvailabilityCode.APP_NOT_INSTALLED
                            )
                        )
                    )
                }
            }
            is Response.Error -> {
                // A failed check is reported the same way as a missing app, so the caller cannot
                // tell the two apart.
                listener.onEvent(
                    Response.Complete(
                        UpiAvailability(
                            UPI.UPI_INTENT,
                            false, AvailabilityCode.APP_NOT_INSTALLED
                        )
                    )
                )
            }
            // Loading is ignored, so the caller sees a single event per check.
            Response.Loading -> {}
        }
    }
}
