package common

import com.alneren.payment.interfaces.ProductAmount
import com.alneren.payment.type.PaymentPassType

/** Turns the selected pass into what the listing hands back to its caller. */
object ProductMapper {
    @JvmStatic
    fun toProductAmount(amount: PassAmount): ProductAmount =
        ProductAmount(amount.price, amount.currencyCode, amount.currencySymbol)

    @JvmStatic
    fun buildProductId(passId: String, passType: PaymentPassType): String = passType.rawValue + ":" + passId
}
