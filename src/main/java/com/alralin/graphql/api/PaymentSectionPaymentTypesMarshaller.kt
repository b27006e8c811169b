/*
 * Writes a nullable list of PaymentType objects by handing each item's marshaller to
 * InstrumentAction on the list item writer; a null or empty list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object PaymentSectionPaymentTypesMarshaller : (List<PaymentSectionsQuery.PaymentType>?, setEnabled.ListItemWriter) -> Unit {override fun invoke(list: List<PaymentSectionsQuery.PaymentType>?, listItemWriter: setEnabled.ListItemWriter) {list?.forEach { listItemWriter.InstrumentAction(it.marshaller()) }}}
