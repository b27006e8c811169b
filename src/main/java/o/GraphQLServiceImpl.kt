package o

import common.Device

/** The GraphQL service over the app's client for this device. */
class GraphQLServiceImpl(graphQLClient: GraphQLClient, device: Device) : GraphQLService
