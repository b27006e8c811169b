/*
 * Singleton function object that parses ContestItem.Tour by forwarding the given reader unchanged
 * to ContestItem.Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1Tour1 :(ResponseReader) -> ContestItem.Tour{
    override fun invoke(reader: ResponseReader):ContestItem.Tour  = ContestItem.Tour.invoke(reader)
}
