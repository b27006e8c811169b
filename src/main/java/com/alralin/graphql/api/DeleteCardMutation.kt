/*
 * Sends a deleteCard GraphQL mutation with six required string variables and parses the reply into
 * a nullable DeleteCard that carries a message. The constructor values feed both the variables map
 * and the input marshaller, and the request body pairs them with QUERY_DOCUMENT. On the reply
 * side, parse hands the source to the Apollo parser, which calls responseFieldMapper to build Data
 * and then DeleteCard. Because the deleteCard field is marked optional, a reply whose deleteCard
 * is null still parses into a valid Data.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as OperationComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocumentNormalizer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.BufferedSource as ResponseSource
import okio.Buffer as ResponseSourceFactory
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * All six constructor values are plain non-null Strings with no Input wrappers, so every variable
 * is always sent.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class DeleteCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val token: String,
  val base64Request: String,
  val checksum: String
) : Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, Operation.Variables> {
  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it. Each copy builds its
   * own object that reads that copy's values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // All six variables are non-null, so every key is always present in the map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["token"] = token
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Writes the variables in the order the query declares them, each as a plain string.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeString("customerId", customerId)
          writer.writeString("token", token)
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: DeleteCardMutation.Data?): DeleteCardMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Called by the Apollo parser with a reader on the reply's data object; Data.invoke builds the
   * result from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> DeleteCardMutation.Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<DeleteCardMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<DeleteCardMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<DeleteCardMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<DeleteCardMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fills the two flags with false and true, in the positions the three-argument overload takes
   * from its caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoCast: Boolean,
    withNullValues: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationComposer.compose(this, autoCast, withNullValues, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Both fields are required, so a parsed DeleteCard always has a __typename and a message.
   */
  data class DeleteCard(
    val __typename: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DeleteCard {
        // The !! makes a missing __typename or message throw a NullPointerException during
        // parsing.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        return DeleteCard(
            __typename = __typename,
            message = message
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val deleteCard: DeleteCard?
  ) : Operation.Data {
    /**
     * Writes a null for the whole field when deleteCard is null, instead of calling a marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], deleteCard?.marshaller())
    }

    companion object {
      /**
       * optional is true here, so a null deleteCard in the reply is accepted. The argument map
       * points each argument at the variable of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("deleteCard", "deleteCard", mapOf<String, Any>(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customerId" to mapOf(
            "kind" to "Variable",
            "variableName" to "customerId"
          ),
          "token" to mapOf(
            "kind" to "Variable",
            "variableName" to "token"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          )
      ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // There is no !! here. readObject yields null when the reply's deleteCard is null and Data
        // keeps it, so callers must handle a null result.
        val deleteCard = reader.readObject<DeleteCard>(RESPONSE_FIELDS[0]) { reader ->
          DeleteCard(reader)
        }
        return Data(
            deleteCard = deleteCard
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * ${'$'} produces the literal dollar signs of the GraphQL variables. trimMargin removes the |
     * margins before the minifier collapses whitespace.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation deleteCard(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  deleteCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, token: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
        |    __typename
        |    message
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "deleteCard"
    }
  }
}
