/*
 * Writes each element of a nullable string list through the list item writer's writeString,
 * preserving the list's order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as GraphqlWriter

internal object TokenisationKnowMoreDetailsListWriter2 :
    Function2<List<String>?, GraphqlWriter.ListItemWriter, Unit> {
   public override fun `invoke`(list: List<String>?, listItemWriter: GraphqlWriter.ListItemWriter) {
     // A null list bypasses the loop entirely, so the writer is never called.
     if (list != null) {
        for (item in list) {
           listItemWriter.writeString(item)
        }
     }
  }
}
