/*
 * Wraps one GraphQL mutation that sends nine required arguments and reads back an optional
 * createNetbankingOrder object with a typename and a url. customer and postPaymentUrl are input
 * objects, amount is a Float, and the rest are strings. The constructor values reach the request
 * through the variables object, which lists them in a map and writes each one with a writer call
 * of the matching type. The request composer then joins them with the minified mutation document.
 * When a response arrives, the parser calls responseFieldMapper: Data reads the optional object,
 * and CreateNetbankingOrder requires both of its strings. The marshallers use the same field
 * descriptors to write parsed data back out.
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
import com.alralin.graphql.type.PaymentCallbackInput

/**
 * Creates a netbanking order for one bank (token is the bank code); url is the bank page to open.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class CreateNetbankingOrderMutation(
  val customer: Customer,
  val orderNumber: String,
  val token: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val accountKey: String,
  val merchantKey: String
) : Mutation<CreateNetbankingOrderMutation.Data, CreateNetbankingOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Builds a new map on each call, with keys identical to the $-variable names in the mutation
      // document. Input objects are stored as objects here; only marshaller flattens them.
      val result = mutableMapOf<String, Any?>()
      result["customer"] = customer
      result["orderNumber"] = orderNumber
      result["token"] = token
      // amount stays a Double, which matches the Float! variable type, since a GraphQL Float is
      // double precision.
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // The writer call matches each declared type: writeDouble for amount, writeObject with the
      // nested marshaller for customer and postPaymentUrl, and writeString for the rest. For
      // example, an amount of 499.5 is written as a number, not as a string.
      return InputFieldMarshaller {
        writer ->
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("orderNumber", orderNumber)
          writer.writeString("token", token)
          writer.writeDouble("amount", amount)
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
          writer.writeString("accountKey", accountKey)
          writer.writeString("merchantKey", merchantKey)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed data as it is, because Data serves as both the parsed type and the wrapped
   * type.
   */
  override fun wrapData(data: CreateNetbankingOrderMutation.Data?): CreateNetbankingOrderMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser calls this for the top-level data object and gets back a Data built by its
   * companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> CreateNetbankingOrderMutation.Data.invoke(responseReader)
  }

  /**
   * The other three parse overloads delegate here. The ByteString versions copy the bytes into an
   * okio Buffer, and the versions without an adapter argument use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CreateNetbankingOrderMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CreateNetbankingOrderMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<CreateNetbankingOrderMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<CreateNetbankingOrderMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoCast to false and withNullValues to true, the same as the no-argument overload. The
   * three-argument overload below is the only one that takes both flags from the caller.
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
   * Unlike the optional outer field, both fields of this object are declared required.
   */
  data class CreateNetbankingOrder(
    val __typename: String,
    val url: String
  ) {
    /**
     * Uses the same descriptors, in the same order, that invoke reads, so serialized output can be
     * read back by invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
    }

    companion object {
      /**
       * marshaller and invoke both index these descriptors by position, so the order must stay
       * typename first and url second. false in the fourth argument marks each field as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreateNetbankingOrder {
        // Both fields are declared required, so the !! on each read throws a NullPointerException
        // if the server sends null or omits the field.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val url = reader.readString(RESPONSE_FIELDS[1])!!
        return CreateNetbankingOrder(
            __typename = __typename,
            url = url
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val createNetbankingOrder: CreateNetbankingOrder?
  ) : Operation.Data {
    /**
     * A null createNetbankingOrder has no marshaller after the safe call, so the field is written
     * as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createNetbankingOrder?.marshaller())
    }

    companion object {
      /**
       * Each of the nine field arguments refers to the mutation variable of the same name; for
       * example, the argument token refers to the variable token. The true flag lets the whole
       * object be absent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createNetbankingOrder", "createNetbankingOrder", mapOf<String, Any>(
          "customer" to mapOf(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "orderNumber" to mapOf(
            "kind" to "Variable",
            "variableName" to "orderNumber"
          ),
          "token" to mapOf(
            "kind" to "Variable",
            "variableName" to "token"
          ),
          "amount" to mapOf(
            "kind" to "Variable",
            "variableName" to "amount"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "postPaymentUrl" to mapOf(
            "kind" to "Variable",
            "variableName" to "postPaymentUrl"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          )
      ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject returns null for a null field. Otherwise it gives
        // CreateNetbankingOrder.invoke a reader scoped to the nested object.
        val createNetbankingOrder = reader.readObject<CreateNetbankingOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateNetbankingOrder(reader)
        }
        return Data(
            createNetbankingOrder = createNetbankingOrder
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The document is built and minified once, when the companion object loads. ${'$'} emits a
     * literal dollar sign, so the variable markers survive Kotlin string templating.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation createNetbankingOrder(${'$'}customer: Customer!, ${'$'}orderNumber: String!, ${'$'}token: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!) {
        |  createNetbankingOrder(customer: ${'$'}customer, orderNumber: ${'$'}orderNumber, token: ${'$'}token, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey) {
        |    __typename
        |    url
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name matches the one after `mutation` in QUERY_DOCUMENT and is what name() returns.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createNetbankingOrder"
    }
  }
}
