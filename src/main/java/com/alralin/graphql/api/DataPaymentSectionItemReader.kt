package com.alralin.graphql.api

import o.remove

/**
 * Builds one PaymentSection object; reused by the list item reader.
 */
internal object DataPaymentSectionItemReader : Function1<remove, PaymentSectionsQuery.PaymentSection> {
  override fun invoke(reader: remove): PaymentSectionsQuery.PaymentSection = PaymentSectionsQuery.PaymentSection.invoke(reader)}
