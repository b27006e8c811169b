/*
 * Writes each Int of a nullable list with writeInt, as TypeFirstIntsMarshaller does; null writes
 * nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object TypeSecondIntsMarshaller : (List<Int>?, setEnabled.ListItemWriter) -> Unit {override fun invoke(list: List<Int>?, listItemWriter: setEnabled.ListItemWriter) {list?.forEach { listItemWriter.writeInt(it.toInt()) }}}
