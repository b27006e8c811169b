/*
 * Function object that builds a Site from a response reader by passing the reader directly to
 * Site's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Site
import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSiteReader : Function1<ResponseReader, Site> {

    override fun invoke(reader: ResponseReader)
    : Site =  Site.invoke(reader)
}
