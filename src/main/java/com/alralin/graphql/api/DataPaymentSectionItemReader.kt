/*
 * Function object that builds one PaymentSectionsQuery.PaymentSection from the response reader;
 * DataPaymentSectionReader applies it to each list item.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object DataPaymentSectionItemReader : Function1<remove, PaymentSectionsQuery.PaymentSection> {
  override fun invoke(reader: remove): PaymentSectionsQuery.PaymentSection = PaymentSectionsQuery.PaymentSection.invoke(reader)}
