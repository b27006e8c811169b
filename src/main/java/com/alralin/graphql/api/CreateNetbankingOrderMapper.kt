/*
 * Adapts CreateNetbankingOrderMutation.CreateNetbankingOrder parsing to a Kotlin function type,
 * forwarding the given ResponseReader unchanged to that type's invoke.
 */
package com.alralin.graphql.api

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object CreateNetbankingOrderMapper : kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader,
    CreateNetbankingOrderMutation.CreateNetbankingOrder> {
  override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CreateNetbankingOrderMutation.CreateNetbankingOrder
      = CreateNetbankingOrderMutation.CreateNetbankingOrder.invoke(reader)
}
