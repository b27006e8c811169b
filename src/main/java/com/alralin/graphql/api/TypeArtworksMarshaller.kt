/*
 * Writes a nullable list of Artwork objects by handing each item's marshaller to InstrumentAction;
 * a null or empty list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object TypeArtworksMarshaller : (List<PaymentSectionsQuery.Artwork>?, setEnabled.ListItemWriter) -> Unit {override fun invoke(list: List<PaymentSectionsQuery.Artwork>?, listItemWriter: setEnabled.ListItemWriter) {list?.forEach { listItemWriter.InstrumentAction(it.marshaller()) }}}
