/*
 * Writes a nullable list of Option objects by handing each item's marshaller to InstrumentAction;
 * a null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object PaymentTypeOptionsMarshaller : (List<PaymentSectionsQuery.Option>?, setEnabled.ListItemWriter) -> Unit {override fun invoke(list: List<PaymentSectionsQuery.Option>?, listItemWriter: setEnabled.ListItemWriter) {list?.forEach { listItemWriter.InstrumentAction(it.marshaller()) }}}
