/*
 * Feeds every string of a nullable list to writeString in order, so the values are written as a
 * list of strings.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as GraphqlWriter

internal object TokenisationKnowMoreDetailsListWriter1 :
    Function2<List<String>?, GraphqlWriter.ListItemWriter, Unit> {
   public override fun `invoke`(list: List<String>?, listItemWriter: GraphqlWriter.ListItemWriter) {
     // A null list skips the loop, so nothing is written; two strings give exactly two writeString
     // calls.
     if (list != null) {
        for (item in list) {
           listItemWriter.writeString(item)
        }
     }
  }
}
