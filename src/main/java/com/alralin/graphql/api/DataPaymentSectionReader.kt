/*
 * Reads one payment section list element by calling readObject with DataPaymentSectionItemReader,
 * which builds the PaymentSection.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object DataPaymentSectionReader : Function1<remove.ListItemReader, PaymentSectionsQuery.PaymentSection> {
  override fun invoke(reader: remove.ListItemReader): PaymentSectionsQuery.PaymentSection = reader.readObject(DataPaymentSectionItemReader)}
