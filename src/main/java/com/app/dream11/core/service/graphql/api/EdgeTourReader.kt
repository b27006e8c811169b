/*
 * Function object that creates a Tour from a response reader by calling Tour's invoke with that
 * reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Tour
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeTourReader : Function1<ResponseReader, Tour> {

    override fun invoke(reader: ResponseReader)
    : Tour =  Tour.invoke(reader)
}
