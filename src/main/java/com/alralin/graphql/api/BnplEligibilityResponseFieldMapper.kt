/*
 * Maps a BnplEligibilityQuery response by handing the response reader to
 * BnplEligibilityQuery.Data.invoke, which builds the Data result.
 */
package com.alralin.graphql.api

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class BnplEligibilityResponseFieldMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<BnplEligibilityQuery.Data> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader) :
      com.alralin.graphql.api.BnplEligibilityQuery.Data = BnplEligibilityQuery.Data.invoke(responseReader) 
}
