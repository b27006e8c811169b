/*
 * Adapts BnplInitiatePaymentMutation.BnplInitiatePayment parsing to a Kotlin function type,
 * passing the given ResponseReader straight to that type's invoke.
 */
package com.alralin.graphql.api

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object BnplInitiatePaymentMapper : kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader,
    BnplInitiatePaymentMutation.BnplInitiatePayment> {
  override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): BnplInitiatePaymentMutation.BnplInitiatePayment
      = BnplInitiatePaymentMutation.BnplInitiatePayment.invoke(reader)
}
