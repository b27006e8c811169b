/*
 * Builds Apollo GraphQL clients that share one OkHttp client and the same custom type adapters.
 * Shared mode reuses one lazily built client at the base URL. Otherwise, each call gets a fresh
 * client at a URL built from the operation's kind, the app type and the normalized class name.
 * withErrorHandler passes getApolloClient and an error-mapping lambda to ApolloRequestExecutor.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import o.NetworkClientFactory.NetworkClient

class ApolloClientProvider(private val networkClient: NetworkClient,
                           private val graphQLBaseUrl: String,
                           private val appType: String,
                           private val listOfAdapter: List<CustomTypeBinding<*>>,
                           private val isShared: Boolean) {

    /**
     * Built on first use and then reused, so shared mode builds a client only once.
     */
    private val apolloClient by lazy {
        ApolloClient.builder()
                .serverUrl(graphQLBaseUrl)
                .okHttpClient(networkClient.getOkHttpClient())
                .apply { listOfAdapter.forEach { addCustomTypeAdapter(it.customType, it.adapter) } }
                .build()
    }

    // A shared client talks to the base URL; otherwise each operation gets its own endpoint
    fun getApolloClient(operation: Operation<*, *, *>): ApolloClient = if (isShared) {
        apolloClient
    } else {
        val operationUrl = operationUrl(operation)

        // Non-shared mode builds a new client and registers the adapters again on every call.
        ApolloClient.builder()
                .serverUrl(operationUrl)
                .okHttpClient(networkClient.getOkHttpClient())
                .apply { listOfAdapter.forEach { addCustomTypeAdapter(it.customType, it.adapter) } }
                .build()
    }

    fun operationUrl(operation: Operation<*, *, *>): String {
        val opType = operationType(operation)
        val opName = NameNormalizer.normalize(operation.javaClass.simpleName)
        // A mutation gives base/mutation/appType/name; anything else gives
        // base/query/appType/name.
        return "$graphQLBaseUrl/$opType/$appType/$opName"
    }

    private fun operationType(operation: Operation<*, *, *>) = if (operation is Mutation<*, *, *>) "mutation" else "query"

    /**
     * The same method reference fills both client-provider arguments.
     */
    fun <T : Throwable> withErrorHandler(throwableLambda: (Throwable) -> T): GraphQLExecutor =
            ApolloRequestExecutor(this::getApolloClient, this::getApolloClient, throwableLambda)
}
