package o

import android.content.Context

/** The factories the network module builds its clients with. */
class NetworkInfrastructure(context: Context) {
    private val networkClientFactory = NetworkClientFactory(context.applicationContext)
    private val graphQLClientProvider = GraphQLClientProvider()

    fun getNetworkClientFactory(): NetworkClientFactory = networkClientFactory

    fun getGraphQLClientProvider(): GraphQLClientProvider = graphQLClientProvider
}
