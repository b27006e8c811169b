/*
 * Writes a ContestInfoQuery's variables to an InputFieldWriter as site, matchId and id, in that
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ContestInfoQueryMarshaller(
        private val query: ContestInfoQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", query.site)
        writer.writeInt("matchId", query.matchId)
        // id is written as the ID custom scalar, not as a plain string.
        writer.writeCustom("id", CustomType.ID, query.id)
    }
}
