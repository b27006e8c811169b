/*
 * Apollo ResponseFieldMapper that builds the top-level MakeGroupAdminMutation.Data from a response
 * reader by delegating to Data's invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class DataMapper : ResponseFieldMapper<MakeGroupAdminMutation.Data> {
  override fun map(responseReader: ResponseReader): MakeGroupAdminMutation.Data {
    return MakeGroupAdminMutation.Data.invoke(responseReader)
  }
}
