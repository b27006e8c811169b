package com.alralin.graphql.api

/**
 * Reads the full query Data from the response root by delegation.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class BnplEligibilityResponseFieldMapper : o.ResponseFieldMapper {
  override fun map(responseReader: o.ResponseReader) :
      com.alralin.graphql.api.BnplEligibilityQuery.Data = BnplEligibilityQuery.Data.invoke(responseReader) 
}
