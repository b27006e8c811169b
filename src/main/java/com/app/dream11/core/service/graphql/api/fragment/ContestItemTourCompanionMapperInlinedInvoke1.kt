/*
 * Adapts ContestItem.Tour.invoke to Apollo's ResponseFieldMapper interface; map forwards the
 * reader and returns the parsed Tour unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemTourCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.Tour>{
    override fun map(responseReader: ResponseReader):ContestItem.Tour  = ContestItem.Tour.invoke(responseReader)
}
