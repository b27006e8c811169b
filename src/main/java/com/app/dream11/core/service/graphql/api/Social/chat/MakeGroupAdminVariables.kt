/*
 * Supplies the mutation's input variables to Apollo in two forms: a name-to-value map and a
 * marshaller that writes them into the request.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
@Suppress("RedundantVisibilityModifier", "NestedLambdaShadowedImplicitParameter")
class MakeGroupAdminVariables(private val mutation: MakeGroupAdminMutation) : Operation.Variables() {
  /**
   * These keys match the names MakeGroupAdminVariablesMarshaller writes, so renaming one side
   * alone makes the two forms disagree.
   */
  public override fun valueMap(): Map<String, Any?> = mapOf(
      "channelUrl" to mutation.channelUrl,
      "users" to mutation.users
  )

  public override fun marshaller(): InputFieldMarshaller =
    MakeGroupAdminVariablesMarshaller(mutation)
}
