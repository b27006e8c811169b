package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

/**
 * The cast throws ClassCastException if values returns anything other than an Option.
 */
internal object PaymentTypeOptionReader : (remove.valueOf) -> PaymentSectionsQuery.Option {override fun invoke(reader: remove.valueOf): PaymentSectionsQuery.Option  = reader.values(PaymentTypeOptionElementReader) as PaymentSectionsQuery.Option}
