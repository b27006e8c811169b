/*
 * Reads one Int list element with the list item reader's readInt.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object TypeCvvLengthReader : (remove.ListItemReader) -> Int {override fun invoke(reader: remove.ListItemReader): Int = reader.readInt()}
