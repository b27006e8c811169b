package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

/**
 * The cast throws ClassCastException if values returns anything other than an Action.
 */
internal object PaymentTypeActionReader : (remove.valueOf) -> PaymentSectionsQuery.Action {override fun invoke(reader: remove.valueOf): PaymentSectionsQuery.Action  = reader.values(PaymentTypeActionElementReader) as PaymentSectionsQuery.Action}
