package o

/** What the GraphQL layer is handed; nothing in this build asks it for anything. */
interface GraphQLService
