/*
 * Lets FlagWithName be read through Apollo's ResponseFieldMapper interface; map passes the
 * response reader to FlagWithName's invoke and returns its result as nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithNameMapper : ResponseFieldMapper<FlagWithName?> {

    override fun map(responseReader: ResponseReader): FlagWithName? = FlagWithName.invoke(responseReader)
}
