/*
 * Reads one element of a MyTeam list: the list-item reader opens the element as an object, and
 * ContestItemCompanionInvoke1MyTeams11 then parses its fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1MyTeams1 :(ResponseReader.ListItemReader) -> ContestItem.MyTeam{
    override fun invoke(reader: ResponseReader.ListItemReader):ContestItem.MyTeam  = reader.readObject(ContestItemCompanionInvoke1MyTeams11)
}
