/*
 * Writes each Int of a nullable list with writeInt; a null or empty list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object TypeFirstIntsMarshaller : (List<Int>?, setEnabled.ListItemWriter) -> Unit {override fun invoke(list: List<Int>?, listItemWriter: setEnabled.ListItemWriter) {list?.forEach { listItemWriter.writeInt(it.toInt()) }}}
