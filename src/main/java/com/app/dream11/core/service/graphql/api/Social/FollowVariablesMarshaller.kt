/*
 * Serializes the follow mutation's only input by writing its guuid as a string field named guuid;
 * any IOException from the writer passes to the caller.
 */
package com.app.dream11.core.service.graphql.api.Social

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
class FollowVariablesMarshaller(
    private val mutation: FollowMutation
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // writes the guuid variable
        writer.writeString("guuid", mutation.guuid)
    }
}
