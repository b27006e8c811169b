/*
 * Reads each entry of a WinnerBreakup list: the list-item reader opens the entry as an object, and
 * ContestItemCompanionInvoke1WinnerBreakup11 then parses its fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1WinnerBreakup1 :(ResponseReader.ListItemReader) -> ContestItem.WinnerBreakup{
    override fun invoke(reader: ResponseReader.ListItemReader):ContestItem.WinnerBreakup  = reader.readObject(ContestItemCompanionInvoke1WinnerBreakup11)
}
