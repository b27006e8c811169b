package common

import com.alneren.payment.type.PaymentPassType

/** A pass the listing offers; the passes query's Pass is one. */
interface PaymentPass {
    val passId: String
    val passType: PaymentPassType
    val title: String
    val subTitle: String?
    val description: String?
    val amount: PassAmount
}

/** A pass's price with its currency. */
interface PassAmount {
    val price: Int
    val currencyCode: String
    val currencySymbol: String
}
