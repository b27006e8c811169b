package o

import com.apollographql.apollo.ApolloClient

/** What the GraphQL layer is handed: the client to send operations with. */
interface GraphQLService {
    fun client(): ApolloClient
}
