package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

/**
 * Each element is built by PaymentType.Companion; the cast throws if values returns anything else.
 */
internal object PaymentSectionPaymentTypeListItemReader : (remove.ListItemReader) -> PaymentSectionsQuery.PaymentType {override fun invoke(reader: remove.ListItemReader): PaymentSectionsQuery.PaymentType  = reader.readObject(object : (remove) -> PaymentSectionsQuery.PaymentType {override fun invoke(reader: remove): PaymentSectionsQuery.PaymentType = PaymentSectionsQuery.PaymentType.Companion.invoke(reader)}) as PaymentSectionsQuery.PaymentType}
