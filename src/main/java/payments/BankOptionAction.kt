/*
 * Packages a net-banking order request as a callable: invoke runs SdkInit.warmUp, then
 * BankSetup.createOrder with the stored values and listener.
 */
package payments

import com.alralin.commons.ResponseListener
import o.NetBankingHelper as BankSetup

class BankOptionAction internal constructor(
    private val base64: String,
    private val checkSum: String,
    private val bankOption: String,
    private val listener: ResponseListener<String>,
) : () -> Unit {

    override fun invoke() {
        SdkInit.warmUp()
        BankSetup.createOrder(base64, checkSum, bankOption, listener)
    }
}
