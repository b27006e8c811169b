package o

import app.GraphqlSession
import com.alneren.payment.GetOrdersQuery
import com.apollographql.apollo.ApolloCall

/**
 * Sends the passes list's getOrders query, one page at a time, through the shared GraphQL
 * session (GraphqlSession.instance, which the passes sheet initializes).
 */
object OrdersService {
    fun fetchOrders(page: Int, callback: ApolloCall.Callback<GetOrdersQuery.Data>) {
        GraphqlSession.instance.apolloClient.query(GetOrdersQuery(page)).enqueue(callback)
    }
}
