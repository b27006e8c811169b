package com.app.dream11.core.service.graphql.api.Social.chat

import o.remove

@kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Private, so visible only in this file; lets AddAdminInGroup.invoke be passed where a Function1
 * reader is expected.
 */
private object AddAdminInGroupReader :
    Function1<remove, MakeGroupAdminMutation.AddAdminInGroup> {
  override fun invoke(reader: remove): MakeGroupAdminMutation.AddAdminInGroup =
      MakeGroupAdminMutation.AddAdminInGroup.invoke(reader)
}
