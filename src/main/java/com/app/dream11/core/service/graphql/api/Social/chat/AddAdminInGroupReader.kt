/*
 * Exposes the same AddAdminInGroup construction as a plain function value rather than a
 * ResponseFieldMapper, for callers expecting a ResponseReader-to-result function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
@kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Being a private top-level object, it is visible only within this file.
 */
private object AddAdminInGroupReader :
    Function1<ResponseReader, MakeGroupAdminMutation.AddAdminInGroup> {
  override fun invoke(reader: ResponseReader): MakeGroupAdminMutation.AddAdminInGroup =
      MakeGroupAdminMutation.AddAdminInGroup.invoke(reader)
}
