package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

/**
 * Each element is built by PaymentType.Companion; the cast throws if values returns anything else.
 */
internal object PaymentSectionPaymentTypeListItemReader : (remove.valueOf) -> PaymentSectionsQuery.PaymentType {override fun invoke(reader: remove.valueOf): PaymentSectionsQuery.PaymentType  = reader.values(object : (remove) -> PaymentSectionsQuery.PaymentType {override fun invoke(reader: remove): PaymentSectionsQuery.PaymentType = PaymentSectionsQuery.PaymentType.Companion.invoke(reader)}) as PaymentSectionsQuery.PaymentType}
