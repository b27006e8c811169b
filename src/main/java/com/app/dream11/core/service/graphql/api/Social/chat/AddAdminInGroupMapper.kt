/*
 * Wraps MakeGroupAdminMutation.AddAdminInGroup's invoke function in Apollo's ResponseFieldMapper
 * interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class AddAdminInGroupMapper : ResponseFieldMapper<MakeGroupAdminMutation.AddAdminInGroup> {
  override fun map(responseReader: ResponseReader): MakeGroupAdminMutation.AddAdminInGroup {
    // map reads no fields itself and returns whatever invoke builds from the reader.
    return MakeGroupAdminMutation.AddAdminInGroup.invoke(responseReader)
  }
}
