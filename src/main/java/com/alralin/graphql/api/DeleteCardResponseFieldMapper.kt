package com.alralin.graphql.api

/**
 * Reads the full mutation Data from the response root by delegation.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class DeleteCardResponseFieldMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<DeleteCardMutation.Data> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader) :
      com.alralin.graphql.api.DeleteCardMutation.Data = DeleteCardMutation.Data.invoke(responseReader) 
}
