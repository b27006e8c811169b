package common

import com.alneren.payment.GetPaymentPassesQuery
import com.apollographql.apollo.ApolloCall

/** Sends the payment screens' GraphQL requests; the video GraphQL session is one. */
interface RestService {
    fun enqueue(request: PaymentPassesRequest, callback: ApolloCall.Callback<GetPaymentPassesQuery.Data>)
}

/** The passes listing's request: which entity's passes, from which app, of which kinds. */
class PaymentPassesRequest(
    val entityId: String,
    val entityType: com.alneren.payment.type.PaymentEntityType,
    val source: com.alneren.payment.type.PaymentSources,
    val passTypes: com.apollographql.apollo.api.Input<List<com.alneren.payment.type.PaymentPassType>>
) {
    fun toQuery(): GetPaymentPassesQuery = GetPaymentPassesQuery(entityId, entityType, source, passTypes)
}
