package com.alralin.graphql.api

import common.GraphqlWriter

internal object TokenisationKnowMoreDetailsListWriter1 :
    Function2<List<String>?, GraphqlWriter.ListWriter, Unit> {
   public override fun `invoke`(list: List<String>?, listItemWriter: GraphqlWriter.ListWriter) {
     // A null list writes nothing, the same as an empty list; items keep their order.
     if (list != null) {
        for (item in list) {
           listItemWriter.writeString(item)
        }
     }
  }
}
