/*
 * Writes each squad in a possibly null list as one object item, using that squad's own marshaller;
 * a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchDataSquadWriter : (List<MatchData.Squad>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        t1: List<MatchData.Squad>?,
        t2: ResponseWriter.ListItemWriter
    ) {
        t1?.forEach {
            t2.writeObject(it.marshaller())
        }
    }
}
