/*
 * Singleton function object that parses one ContestItem.MyTeam object by passing the reader to
 * ContestItem.MyTeam.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1MyTeams11 :(ResponseReader) -> ContestItem.MyTeam{
    override fun invoke(reader: ResponseReader):ContestItem.MyTeam  = ContestItem.MyTeam.invoke(reader)
}
