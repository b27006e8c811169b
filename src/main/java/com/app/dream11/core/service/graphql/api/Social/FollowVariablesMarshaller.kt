package com.app.dream11.core.service.graphql.api.Social

import java.io.IOException
import o.OnBackPressedCallback
import o.initializeReflectiveFields

class FollowVariablesMarshaller(
    private val mutation: FollowMutation
) : OnBackPressedCallback {
    /**
     * The "guuid" key must match the valueMap entry in FollowVariables, or the two disagree.
     */
    @Throws(IOException::class)
    override fun marshal(writer: initializeReflectiveFields) {
        // writes the guuid variable
        writer.valueOf("guuid", mutation.guuid)
    }
}
