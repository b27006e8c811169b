/*
 * Reads a MatchData.Tour from a response reader by handing the reader to the tour companion's
 * invoke, so the tour can be passed around as a field mapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataTourMapper : ResponseMapper<MatchData.Tour> {
    public override fun map(responseReader: ResponseReader): MatchData.Tour =
            MatchData.Tour.invoke(responseReader)
}
