/*
 * Reads one Action list element by passing PaymentTypeActionElementReader to readObject and
 * casting the result to Action.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object PaymentTypeActionReader : (remove.ListItemReader) -> PaymentSectionsQuery.Action {override fun invoke(reader: remove.ListItemReader): PaymentSectionsQuery.Action  = reader.readObject(PaymentTypeActionElementReader) as PaymentSectionsQuery.Action}
