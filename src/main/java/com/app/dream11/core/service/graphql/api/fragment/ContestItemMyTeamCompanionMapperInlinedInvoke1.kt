/*
 * Adapts ContestItem.MyTeam.invoke to Apollo's ResponseFieldMapper interface; map forwards the
 * reader and returns the parsed MyTeam unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMyTeamCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.MyTeam>{
    override fun map(responseReader: ResponseReader):ContestItem.MyTeam  = ContestItem.MyTeam.invoke(responseReader)
}
