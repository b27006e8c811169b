/*
 * Produces a saved-card Type from a response reader by delegating to Type's invoke; the object
 * keeps no state of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object SavedCardTypeReader : Function1<GraphqlReader, GetSavedCardDetailQuery.Type> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.Type =
       GetSavedCardDetailQuery.Type.invoke(reader)
}
