package com.alneren.payment.paymentServices

/** The extras under which the pass listing returns the chosen product and its order details. */
object PaymentServices {
    val FC_PAYMENT_PRODUCT_DETAILS_KEY = "fc_payment_product_details"
    val FC_PAYMENT_ORDER_DETAILS_KEY = "fc_payment_order_details"
}
