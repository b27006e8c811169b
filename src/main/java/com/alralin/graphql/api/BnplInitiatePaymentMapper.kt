package com.alralin.graphql.api

/**
 * Function form of BnplInitiatePayment.invoke, for code that takes a reader-to-object function.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object BnplInitiatePaymentMapper : kotlin.jvm.functions.Function1<o.ResponseReader,
    BnplInitiatePaymentMutation.BnplInitiatePayment> {
  override operator fun invoke(reader: o.ResponseReader): BnplInitiatePaymentMutation.BnplInitiatePayment
      = BnplInitiatePaymentMutation.BnplInitiatePayment.invoke(reader)
}
