/*
 * Reads each edges list item as a nested object and builds the Edge through EdgeReader.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader as remove

object EdgeListItemReader :
    (remove.ListItemReader) -> GetOrdersQuery.Edge {
    override fun invoke(reader: remove.ListItemReader): GetOrdersQuery.Edge {
        return reader.readObject(
            EdgeReader
        )
    }
}
