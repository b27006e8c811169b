package o

import com.apollographql.apollo.ApolloClient
import common.Device

/** The GraphQL service over the app's client for this device. */
class GraphQLServiceImpl(private val graphQLClient: GraphQLClient, private val device: Device) : GraphQLService {
    override fun client(): ApolloClient = graphQLClient.apolloClient
}
