package o

import com.apollographql.apollo.ApolloClient

/** The app's GraphQL client: Apollo over the API's OkHttpClient, for one endpoint. */
class GraphQLClient(val apolloClient: ApolloClient, val name: String, val debug: Boolean)
