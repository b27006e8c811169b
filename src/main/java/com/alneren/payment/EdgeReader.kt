/*
 * Builds one Edge from an object reader via Edge.fromReader, for EdgeListItemReader's readObject
 * call.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader as remove

object EdgeReader :
    (remove) -> GetOrdersQuery.Edge {
    override fun invoke(reader: remove): GetOrdersQuery.Edge {
        return GetOrdersQuery.Edge.fromReader(
            reader
        )
    }
}
