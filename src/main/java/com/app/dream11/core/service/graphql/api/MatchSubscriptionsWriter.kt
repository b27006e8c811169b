/*
 * Writes a nullable NotificationSubscription list through Apollo's ListItemWriter, one object per
 * element in list order, each from that element's marshaller; the safe call makes a null list
 * write nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchSubscriptionsWriter : Function2<List<NotificationSubscription>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<NotificationSubscription>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach{listOfItems->listItemWriter.writeObject(listOfItems.marshaller())}
    }
}
