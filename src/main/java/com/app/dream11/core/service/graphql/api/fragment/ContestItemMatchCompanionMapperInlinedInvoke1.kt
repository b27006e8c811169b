/*
 * Adapts ContestItem.Match.invoke to Apollo's ResponseFieldMapper interface; map forwards the
 * reader and returns the parsed Match unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMatchCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.Match>{
    override fun map(responseReader: ResponseReader):ContestItem.Match  = ContestItem.Match.invoke(responseReader)
}
