package com.alralin.graphql.api

import common.GraphqlReader

/**
 * Delegates to SavedCard's own invoke, so the parsing rules live there.
 */
internal object DataSavedCardReader : Function1<GraphqlReader, GetSavedCardDetailQuery.SavedCard> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.SavedCard =
       GetSavedCardDetailQuery.SavedCard.invoke(reader)
}
