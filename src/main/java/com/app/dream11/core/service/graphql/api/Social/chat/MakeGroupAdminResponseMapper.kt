/*
 * Turns a response reader into MakeGroupAdminMutation.Data through Data.invoke, with a body
 * identical to DataMapper's.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class MakeGroupAdminResponseMapper : ResponseFieldMapper<MakeGroupAdminMutation.Data> {
  override fun map(responseReader: ResponseReader): MakeGroupAdminMutation.Data {
    return MakeGroupAdminMutation.Data.invoke(responseReader)
  }
}
