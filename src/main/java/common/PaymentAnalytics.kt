/*
 * Each track method names an event and hands its arguments to send. send builds the property map
 * and writes it to Tracker as one string.
 */
package common

import com.alneren.payment.GetPaymentPassesQuery
import com.alneren.payment.type.PaymentEntityType

/** The pass listing's events, with the caller's context parameters, to the app's event log. */
object PaymentAnalytics {
    @JvmStatic
    fun trackPassesLoaded(data: GetPaymentPassesQuery.Data?, pass: PaymentPass?, params: Map<String, String>) =
        send("PassesLoaded", data, pass, params)

    @JvmStatic
    fun trackPassSelected(data: GetPaymentPassesQuery.Data?, pass: PaymentPass?, params: Map<String, String>) =
        send("PassSelected", data, pass, params)

    @JvmStatic
    fun trackBenefitsClick(data: GetPaymentPassesQuery.Data?, pass: PaymentPass?, params: Map<String, String>) =
        send("PassBenefitsClicked", data, pass, params)

    @JvmStatic
    fun trackFirstLinkClick(data: GetPaymentPassesQuery.Data?, params: Map<String, String>) =
        send("TncClicked", data, null, params)

    @JvmStatic
    fun trackSecondLinkClick(data: GetPaymentPassesQuery.Data?, params: Map<String, String>) =
        send("FaqClicked", data, null, params)

    /**
     * Null entityId or entityType becomes the text "null". The added keys replace the caller's
     * keys of the same name.
     */
    @JvmStatic
    fun trackOrderClick(
        data: GetPaymentPassesQuery.Data?, pass: PaymentPass?, entityId: String?,
        entityType: PaymentEntityType?, params: Map<String, String>
    ) = send("OrderInitiated", data, pass, params + mapOf("entityId" to entityId.toString(), "entityType" to entityType.toString()))

    private fun send(event: String, data: GetPaymentPassesQuery.Data?, pass: PaymentPass?, params: Map<String, String>) {
        // The copy leaves the caller's map untouched. The added keys overwrite the caller's keys
        // of the same name. passCount is "0" when data or its passes are null, and "3" for three
        // passes.
        val properties = HashMap(params)
        properties["passCount"] = (data?.paymentPasses?.passes?.size ?: 0).toString()
        if (pass != null) {
            properties["passId"] = pass.passId
            properties["passType"] = pass.passType.rawValue
            properties["price"] = pass.amount.price.toString()
        }
        // The map's toString form, such as "{passCount=3, passId=…}", is what gets logged. A
        // HashMap sets no key order.
        Tracker.log(event, properties.toString())
    }
}
