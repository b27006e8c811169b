package com.app.dream11.core.service.graphql.api.Social.chat

import o.OnBackPressedCallback
import o.`ComponentActivity$3`

@Suppress("RedundantVisibilityModifier", "NestedLambdaShadowedImplicitParameter")
class MakeGroupAdminVariables(private val mutation: MakeGroupAdminMutation) : `ComponentActivity$3`.values() {
  /**
   * Must hold the same keys the marshaller writes; users goes in as the list itself.
   */
  public override fun valueMap(): Map<String, Any?> = mapOf(
      "channelUrl" to mutation.channelUrl,
      "users" to mutation.users
  )

  /**
   * A new marshaller each call, reading the mutation's values when marshal runs.
   */
  public override fun marshaller(): OnBackPressedCallback =
    MakeGroupAdminVariablesMarshaller(mutation)
}
