package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

/**
 * A null list writes nothing; toInt leaves each Int value unchanged.
 */
internal object TypeFirstIntsMarshaller : (List<Int>?, setEnabled.values_2) -> Unit {override fun invoke(list: List<Int>?, listItemWriter: setEnabled.values_2) {list?.forEach { listItemWriter.Instrument(it.toInt()) }}}
