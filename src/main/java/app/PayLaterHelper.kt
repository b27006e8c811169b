package app

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.nonui.AlraLin
import com.alralin.ui.paylater.PayLaterActivity

object PayLaterHelper {

    @JvmStatic
    fun checkEligibility(base64Request: String, checksum: String,
            listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterEnum: PayLaterEnum) {
        // Request and checksum are forwarded unchanged, and the result arrives through listener.
        AlraLin.getPayLater().getEligibility(base64Request, checksum, listener)
    }

    /**
     * starts the PayLater activity
     * @param activity caller's activity
     * @param requestCode request code for onActivityResult to be received by
     * @param base64Request Base64 encoded request
     * @param checksum checksum of the request
     * @param availableOptions options passed on to the activity
     */
    @JvmStatic
    fun startPayLater(activity: Activity, requestCode: Int, base64Request: String, checksum: String,
            availableOptions: ArrayList<String>?, payLaterOption: PayLaterEnum) {
        // The result returns in the caller's onActivityResult under requestCode.
        activity.startActivityForResult(
                PayLaterActivity.createIntent(activity, base64Request, checksum, availableOptions), requestCode)
    }

    @JvmStatic
    fun autoDebit(base64Request: String, checksum: String,
            listener: ResponseListener<PaymentResult>, availableOptions: List<String>? = null,
            payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY) {
        // availableOptions defaults to null and is passed on as given, and the result arrives
        // through listener.
        AlraLin.getPayLater().autoDebit(base64Request, checksum, availableOptions, listener)
    }

    /**
     * unlinks the given pay later option
     * @param base64Request Base64 encoded request
     * @param checksum checksum of the request
     * @param isDeLinkedListener listener on which callback will be delivered
     * @param payLaterEnum PayLaterOption
     */
    @JvmStatic
    fun unlink(base64Request: String, checksum: String, isDeLinkedListener: ResponseListener<Boolean>,
                       payLaterEnum: PayLaterEnum) {
        // Request, checksum, listener and payLaterEnum go to unLink unchanged.
        AlraLin.getPayLater().unLink(base64Request, checksum, isDeLinkedListener, payLaterEnum)
    }
}
