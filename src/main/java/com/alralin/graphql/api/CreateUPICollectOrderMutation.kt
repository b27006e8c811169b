/*
 * Sends a GraphQL mutation that creates a UPI collect order and turns the server's JSON reply into
 * typed Kotlin objects on the Apollo runtime. The eight constructor values feed both the variables
 * map and the input marshaller, and the request body pairs them with QUERY_DOCUMENT. Going back,
 * parse hands the source to the Apollo parser. The parser calls responseFieldMapper, which builds
 * Data, which builds CreateUPICollectOrder from the nested object. Each nested class reads and
 * writes through its own RESPONSE_FIELDS array, so the indexes used in invoke and marshaller must
 * follow that array's order.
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
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.PaymentCallbackInput

/**
 * Creates a UPI collect request to the customer's VPA; the payment is then approved in the UPI app.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class CreateUPICollectOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: CustomerInfo,
  val postPaymentUrl: PaymentCallbackInput
) : Mutation<CreateUPICollectOrderMutation.Data, CreateUPICollectOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Every variable is required, so all eight keys are always present. customer and
    // postPaymentUrl go in as the input objects themselves, not as marshalled maps.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      return result
    }

    // Writes the same eight variables for the request body. The two nested input types serialize
    // through their own marshallers, and amount is written as a Double to match the Float!
    // declared in the query.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("accountKey", accountKey)
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("orderNumber", orderNumber)
          writer.writeDouble("amount", amount)
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          writer.writeObject("customer", customer.marshaller())
          writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type of this operation, so the parsed value passes
   * through unchanged.
   */
  override fun wrapData(data: CreateUPICollectOrderMutation.Data?): CreateUPICollectOrderMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The Apollo parser calls this mapper with a reader on the reply's data object, and Data.invoke
   * builds the whole result tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> CreateUPICollectOrderMutation.Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CreateUPICollectOrderMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CreateUPICollectOrderMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<CreateUPICollectOrderMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<CreateUPICollectOrderMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fills the first two flags with false and true, in the same positions the three-argument
   * overload takes from its caller; only that overload lets callers choose them.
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
   * The createUPICollectOrder object from the reply. transactionRefNumber is non-null and
   * statusUrl may be null, matching the optional flags in RESPONSE_FIELDS.
   */
  data class CreateUPICollectOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val statusUrl: String?
  ) {
    /**
     * The inverse of invoke: writes the three fields back in RESPONSE_FIELDS order and passes a
     * null statusUrl through as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
      writer.writeString(RESPONSE_FIELDS[2], statusUrl)
    }

    companion object {
      /**
       * The fourth argument of each entry is the optional flag. It is false for __typename and
       * transactionRefNumber, and true only for statusUrl.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
          ResponseField.forString("statusUrl", "statusUrl", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateUPICollectOrder {
        // The !! turns a missing required field into a NullPointerException. A reply that omits
        // __typename or transactionRefNumber therefore fails to parse instead of yielding a
        // half-built object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!
        val statusUrl = reader.readString(RESPONSE_FIELDS[2])
        return CreateUPICollectOrder(
            __typename = __typename,
            transactionRefNumber = transactionRefNumber,
            statusUrl = statusUrl
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val createUPICollectOrder: CreateUPICollectOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createUPICollectOrder.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the mutation's arguments, each pointing at the variable of the
       * same name. optional is false, so the field is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createUPICollectOrder", "createUPICollectOrder", mapOf<String, Any>(
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "orderNumber" to mapOf(
            "kind" to "Variable",
            "variableName" to "orderNumber"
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
          "customer" to mapOf(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "postPaymentUrl" to mapOf(
            "kind" to "Variable",
            "variableName" to "postPaymentUrl"
          )
      ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! enforces the required field: if the reply carries null for createUPICollectOrder,
        // building Data throws.
        val createUPICollectOrder = reader.readObject<CreateUPICollectOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateUPICollectOrder(reader)
        }!!
        return Data(
            createUPICollectOrder = createUPICollectOrder
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * In this raw string, ${'$'} yields a literal dollar sign for each GraphQL variable.
     * trimMargin strips the | margins, and the minifier collapses the whitespace before the text
     * is used.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation createUPICollectOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: CustomerInfo!, ${'$'}postPaymentUrl: PaymentCallbackInput!) {
        |  createUPICollectOrder(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl) {
        |    __typename
        |    transactionRefNumber
        |    statusUrl
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT, which is the operation the request
     * asks the server to run.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createUPICollectOrder"
    }
  }
}
