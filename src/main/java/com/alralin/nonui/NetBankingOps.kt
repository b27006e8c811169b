package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.ResponseListener
import o.HelperReferences

/**
 * Entry point for netbanking: an order for the bank, then the bank's page.
 */
object NetBankingOps {

    /** Creates a netbanking order and reports the URL of the bank's payment page. */
    fun createOrder(base64Request: String, checksum: String, bankCode: String, listener: ResponseListener<String>) =
        HelperReferences.createOrder(base64Request, checksum, bankCode, listener)

    /** Opens the bank's page; the PaymentResult comes back under requestCode. */
    fun payWithBank(activity: Activity, base64Request: String, checksum: String, bankCode: String, requestCode: Int) =
        HelperReferences.startNetBankingForResult(activity, base64Request, checksum, bankCode, requestCode)
}
