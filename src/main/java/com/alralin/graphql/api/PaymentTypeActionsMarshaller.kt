/*
 * Writes a nullable list of Action objects by handing each item's marshaller to InstrumentAction;
 * a null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object PaymentTypeActionsMarshaller : (List<PaymentSectionsQuery.Action>?, setEnabled.ListItemWriter) -> Unit {override fun invoke(list: List<PaymentSectionsQuery.Action>?, listItemWriter: setEnabled.ListItemWriter) {list?.forEach { listItemWriter.InstrumentAction(it.marshaller()) }}}
