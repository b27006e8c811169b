/*
 * Adapts BnplEligibilityQuery.BnplEligibility parsing to a plain Kotlin function type by handing
 * the given ResponseReader straight to that type's invoke.
 */
package com.alralin.graphql.api

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object BnplEligibilityMapper : kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, BnplEligibilityQuery.BnplEligibility> {
  override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): BnplEligibilityQuery.BnplEligibility =
      BnplEligibilityQuery.BnplEligibility.invoke(reader)
}
