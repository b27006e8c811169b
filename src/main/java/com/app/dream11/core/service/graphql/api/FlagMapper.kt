/*
 * Apollo field mapper for Flag that passes the response reader unchanged to Flag's invoke and
 * returns the Flag it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Flag
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagMapper : ResponseFieldMapper<Flag?> {

    override fun map(responseReader: ResponseReader): Flag? = Flag.invoke(responseReader)
}
