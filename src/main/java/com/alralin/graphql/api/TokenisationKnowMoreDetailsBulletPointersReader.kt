/*
 * Returns each list item as a string by calling readString on the list item reader it is given.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object TokenisationKnowMoreDetailsBulletPointersReader :
    Function1<GraphqlReader.ListItemReader, String> {
   public override fun `invoke`(reader: GraphqlReader.ListItemReader): String = reader.readString()
}
