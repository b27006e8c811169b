package com.alralin.graphql.api

/**
 * Reads the full mutation Data from the response root by delegation.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class BnplInitiatePaymentResponseFieldMapper : o.ResponseFieldMapper {
  override fun map(responseReader: o.ResponseReader) :
      com.alralin.graphql.api.BnplInitiatePaymentMutation.Data = BnplInitiatePaymentMutation.Data.invoke(responseReader) 
}
