package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

/**
 * Same body as TypeValidLengthReader; each item is read as a plain Int.
 */
internal object TypeCvvLengthReader : (remove.valueOf) -> Int {override fun invoke(reader: remove.valueOf): Int = reader.InstrumentAction()}
