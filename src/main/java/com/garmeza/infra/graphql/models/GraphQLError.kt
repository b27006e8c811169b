package com.garmeza.infra.graphql.models

/**
 * A failed GraphQL operation: the operation's name, the status (the HTTP code, or the "status" the
 * server put on the error), the server's message code, the title of its action button and the
 * message to show.
 */
class GraphQLError(
    val operationName: String,
    val statusCode: Int,
    val errorCode: String,
    val actionTitle: String,
    val errorMessage: String,
) : RuntimeException(errorMessage) {

    /** An HTTP failure of the operation, with the HTTP message and code. */
    constructor(message: String, httpCode: Int, operationName: String) : this(operationName, httpCode, "", "", message)
}
