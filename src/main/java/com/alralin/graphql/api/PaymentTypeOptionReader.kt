/*
 * Reads one Option list element by passing PaymentTypeOptionElementReader to readObject and
 * casting the result to Option.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object PaymentTypeOptionReader : (remove.ListItemReader) -> PaymentSectionsQuery.Option {override fun invoke(reader: remove.ListItemReader): PaymentSectionsQuery.Option  = reader.readObject(PaymentTypeOptionElementReader) as PaymentSectionsQuery.Option}
