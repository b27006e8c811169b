/*
 * Singleton function object that parses ContestItem.Match by forwarding its reader to
 * ContestItem.Match.invoke, with no other logic.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1Match1 :(ResponseReader) -> ContestItem.Match{
    override fun invoke(reader: ResponseReader):ContestItem.Match  = ContestItem.Match.invoke(reader)
}
