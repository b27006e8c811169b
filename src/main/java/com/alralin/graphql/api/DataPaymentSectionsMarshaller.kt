/*
 * Writes payment sections as list items, one object per section through that section's own
 * marshaller; a null list writes no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object DataPaymentSectionsMarshaller : Function2<List<PaymentSectionsQuery.PaymentSection>?,
    setEnabled.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.PaymentSection>?, listItemWriter: setEnabled.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
