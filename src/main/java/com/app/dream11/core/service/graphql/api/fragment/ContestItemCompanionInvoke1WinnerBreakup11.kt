/*
 * Singleton function object that parses one ContestItem.WinnerBreakup by passing its reader to
 * that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1WinnerBreakup11 :(ResponseReader) -> ContestItem.WinnerBreakup{
    override fun invoke(reader: ResponseReader):ContestItem.WinnerBreakup  = ContestItem.WinnerBreakup.invoke(reader)
}
