/*
 * Turns a response reader into a SavedCard by handing the reader to SavedCard's own invoke, with
 * no added logic.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object DataSavedCardReader : Function1<GraphqlReader, GetSavedCardDetailQuery.SavedCard> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.SavedCard =
       GetSavedCardDetailQuery.SavedCard.invoke(reader)
}
