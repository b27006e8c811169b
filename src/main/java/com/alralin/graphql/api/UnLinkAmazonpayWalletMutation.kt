/*
 * Builds the unlinkAmazonpayWallet GraphQL request from five required inputs and parses the reply
 * into a Data holding an UnlinkAmazonpayWallet. The private variables object gives those inputs
 * both as a raw map and as written JSON, with the customer object written through its own
 * marshaller. The request body joins them with QUERY_DOCUMENT. A response flows through
 * responseFieldMapper to Data.invoke and then UnlinkAmazonpayWallet.invoke. Only the type name is
 * required in the reply; isDelinked and message may come back null.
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
import com.alralin.graphql.type.Customer

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class UnLinkAmazonpayWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Mutation<UnLinkAmazonpayWalletMutation.Data, UnLinkAmazonpayWalletMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each of the five inputs is always added, because none is optional. customer is stored as the
    // object itself.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Writes the same five inputs in the order the query declares them, with customer serialized
    // through its own marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parsed and wrapped types are the same Data class, so the value is returned unchanged.
   */
  override fun wrapData(data: UnLinkAmazonpayWalletMutation.Data?): UnLinkAmazonpayWalletMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for reading the reply: Data.invoke reads the nested unlinkAmazonpayWallet object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> UnLinkAmazonpayWalletMutation.Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<UnLinkAmazonpayWalletMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer and delegates to the source overload. The adapter-free
   * overloads use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<UnLinkAmazonpayWalletMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<UnLinkAmazonpayWalletMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<UnLinkAmazonpayWalletMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The default overloads pass autoCast false and withNullValues true to the composer.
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

  data class UnlinkAmazonpayWallet(
    val __typename: String,
    val isDelinked: Boolean?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // isDelinked is nullable, so a null read from the reply is written back as null.
      writer.writeBoolean(RESPONSE_FIELDS[1], isDelinked)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isDelinked", "isDelinked", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UnlinkAmazonpayWallet {
        // Only __typename is forced with !!. A null isDelinked or message stays null, so callers
        // must handle both, for example a reply carrying a message but no isDelinked.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isDelinked = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])
        return UnlinkAmazonpayWallet(
            __typename = __typename,
            isDelinked = isDelinked,
            message = message
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val unlinkAmazonpayWallet: UnlinkAmazonpayWallet
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unlinkAmazonpayWallet.marshaller())
    }

    companion object {
      /**
       * Each unlinkAmazonpayWallet argument refers by name to the variable of the same name.
       * Renaming one side without the other leaves that argument unresolved.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unlinkAmazonpayWallet", "unlinkAmazonpayWallet", mapOf<String, Any>(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customer" to mapOf(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          )
      ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // If the whole nested object is null, !! throws instead of yielding a Data.
        val unlinkAmazonpayWallet = reader.readObject<UnlinkAmazonpayWallet>(RESPONSE_FIELDS[0]) { reader ->
          UnlinkAmazonpayWallet(reader)
        }!!
        return Data(
            unlinkAmazonpayWallet = unlinkAmazonpayWallet
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * ${'$'} emits a literal dollar sign inside the raw string. trimMargin removes the text up to
     * each |, and the result is minified once, at companion initialization.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation unlinkAmazonpayWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  unlinkAmazonpayWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
        |    __typename
        |    isDelinked
        |    message
        |  }
        |}
        """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "unlinkAmazonpayWallet"
    }
  }
}
