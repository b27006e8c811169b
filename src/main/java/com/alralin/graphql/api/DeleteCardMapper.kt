package com.alralin.graphql.api

/**
 * Function form of DeleteCard.invoke, for code that takes a reader-to-object function.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object DeleteCardMapper : kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.ResponseReader, DeleteCardMutation.DeleteCard> {
  override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): DeleteCardMutation.DeleteCard =
      DeleteCardMutation.DeleteCard.invoke(reader)
}
