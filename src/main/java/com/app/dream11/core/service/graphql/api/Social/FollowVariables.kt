/*
 * Wraps a FollowMutation as Apollo operation variables: valueMap lists its guuid under the key
 * guuid, and marshaller writes the same value through FollowVariablesMarshaller.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
class FollowVariables internal constructor(
    private val mutation: FollowMutation
) : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = linkedMapOf(
            "guuid" to mutation.guuid
    )

    override fun marshaller(): InputFieldMarshaller = FollowVariablesMarshaller(mutation)
}
