/*
 * Builds a GraphQLClient whose Apollo client posts to serverUrl over the network client's
 * OkHttpClient, with every custom-scalar adapter registered in list order.
 */
package o

import com.apollographql.apollo.ApolloClient
import o.NetworkClientFactory.NetworkClient

/** Builds the GraphQL client on the API's HTTP client, with the custom scalars it reads. */
class GraphQLClientProvider {
    fun create(
        networkClient: NetworkClient,
        serverUrl: String,
        name: String,
        customTypes: List<CustomTypeBinding<*>>,
        debug: Boolean,
    ): GraphQLClient {
        val builder = ApolloClient.builder()
            .serverUrl(serverUrl)
            .okHttpClient(networkClient.getOkHttpClient())
        for (binding in customTypes) {
            // The cast widens each adapter to Any, so the compiler no longer checks that a
            // binding's customType and adapter agree.
            @Suppress("UNCHECKED_CAST")
            builder.addCustomTypeAdapter(binding.customType, binding.adapter as com.apollographql.apollo.api.CustomTypeAdapter<Any>)
        }
        return GraphQLClient(builder.build(), name, debug)
    }
}
