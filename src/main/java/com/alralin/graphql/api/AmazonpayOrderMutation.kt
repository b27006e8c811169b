/*
 * Describes the createAmazonpayOrder GraphQL mutation for the Apollo client. The constructor
 * values become the operation's variables, and QUERY_DOCUMENT is the text sent with them. Data,
 * CreateAmazonpayOrder and PaymentResult read the reply field by field through
 * responseFieldMapper. A request body comes from composeRequestBody, and parse turns the reply
 * bytes into a Response of Data. offerTags is the only optional input, and it is sent only when
 * its Input is defined.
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
 * Creates an Amazon Pay order. Either chargeUrl (the hosted page to open) or paymentResult (an
 * auto-debited payment) comes back, with the transactionId to verify.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class AmazonpayOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent()
) : Mutation<AmazonpayOrderMutation.Data, AmazonpayOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Map form of the variables, keyed by the $-names in QUERY_DOCUMENT. An absent offerTags adds
    // no key, while a defined Input holding null adds a null entry.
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
      if (offerTags.defined) {
        result["offerTags"] = offerTags.value
      }
      return result
    }

    // Writes the same variables into the request JSON. customer and postPaymentUrl write
    // themselves through their own marshallers, and every key here must match a variable declared
    // in QUERY_DOCUMENT.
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
          if (offerTags.defined) {
            // A defined but null offerTags writes a null list; otherwise each tag is written as
            // one string item, in list order.
            writer.writeList("offerTags", offerTags.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { item ->
                listItemWriter.writeString(item)
              }
            }
          })
          }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The operation's data and the wrapped type are both Data, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: AmazonpayOrderMutation.Data?): AmazonpayOrderMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo hands this a reader over the reply's data object; Data's invoke reads the root field,
   * which reads its nested objects in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> AmazonpayOrderMutation.Data.invoke(responseReader)
  }

  /**
   * Parses a whole GraphQL reply, data and errors, using this operation's field mapper and the
   * given scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<AmazonpayOrderMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Byte-string input is written into an okio Buffer and parsed as a source.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<AmazonpayOrderMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters; all reply fields are built-in scalars or objects.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<AmazonpayOrderMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<AmazonpayOrderMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false and true to the composer, the same pair used by the no-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both composer flags instead of the fixed false and true.
   */
  override fun composeRequestBody(
    autoCast: Boolean,
    withNullValues: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationComposer.compose(this, autoCast, withNullValues, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The root reply object. Its fields are read and written by position in RESPONSE_FIELDS, and
   * __typename, success and transactionId are the only required ones.
   */
  data class CreateAmazonpayOrder(
    val __typename: String,
    val success: Boolean,
    val transactionId: String,
    val message: String?,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Writes the object back in the reply's shape, using the same field indexes that invoke reads.
     * An absent paymentResult is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
      writer.writeString(RESPONSE_FIELDS[2], transactionId)
      writer.writeString(RESPONSE_FIELDS[3], message)
      writer.writeString(RESPONSE_FIELDS[4], chargeUrl)
      writer.writeObject(RESPONSE_FIELDS[5], paymentResult?.marshaller())
    }

    companion object {
      /**
       * marshaller and invoke both address fields by index, so any entry added here needs the same
       * index in both. The fourth argument is the field's optional flag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null),
          ResponseField.forString("transactionId", "transactionId", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateAmazonpayOrder {
        // !! on the three required fields: a reply missing one throws NullPointerException instead
        // of producing a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val transactionId = reader.readString(RESPONSE_FIELDS[2])!!
        val message = reader.readString(RESPONSE_FIELDS[3])
        val chargeUrl = reader.readString(RESPONSE_FIELDS[4])
        // The nested object is built by its own invoke; paymentResult is null when the server
        // sends none.
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[5]) { reader ->
          PaymentResult(reader)
        }
        return CreateAmazonpayOrder(
            __typename = __typename,
            success = success,
            transactionId = transactionId,
            message = message,
            chargeUrl = chargeUrl,
            paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Separate from com.alralin.commons.PaymentResult. It adds __typename and is read from an Apollo
   * ResponseReader instead of by Gson, but its other nine fields match that class by name and
   * type.
   */
  data class PaymentResult(
    val __typename: String,
    val status: Int?,
    val statusName: String?,
    val orderId: String?,
    val amount: Double?,
    val transactionId: String?,
    val subStatus: Int?,
    val subStatusName: String?,
    val paymentMode: String?,
    val currency: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], statusName)
      writer.writeString(RESPONSE_FIELDS[3], orderId)
      writer.writeDouble(RESPONSE_FIELDS[4], amount)
      writer.writeString(RESPONSE_FIELDS[5], transactionId)
      writer.writeInt(RESPONSE_FIELDS[6], subStatus)
      writer.writeString(RESPONSE_FIELDS[7], subStatusName)
      writer.writeString(RESPONSE_FIELDS[8], paymentMode)
      writer.writeString(RESPONSE_FIELDS[9], currency)
    }

    companion object {
      /**
       * Every field except __typename is optional, so a payment result with only some values still
       * parses.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("status", "status", null, true, null),
          ResponseField.forString("statusName", "statusName", null, true, null),
          ResponseField.forString("orderId", "orderId", null, true, null),
          ResponseField.forDouble("amount", "amount", null, true, null),
          ResponseField.forString("transactionId", "transactionId", null, true, null),
          ResponseField.forInt("subStatus", "subStatus", null, true, null),
          ResponseField.forString("subStatusName", "subStatusName", null, true, null),
          ResponseField.forString("paymentMode", "paymentMode", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PaymentResult {
        // Only __typename is forced with !!; the nine payment fields may each come back null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readInt(RESPONSE_FIELDS[1])
        val statusName = reader.readString(RESPONSE_FIELDS[2])
        val orderId = reader.readString(RESPONSE_FIELDS[3])
        val amount = reader.readDouble(RESPONSE_FIELDS[4])
        val transactionId = reader.readString(RESPONSE_FIELDS[5])
        val subStatus = reader.readInt(RESPONSE_FIELDS[6])
        val subStatusName = reader.readString(RESPONSE_FIELDS[7])
        val paymentMode = reader.readString(RESPONSE_FIELDS[8])
        val currency = reader.readString(RESPONSE_FIELDS[9])
        return PaymentResult(
            __typename = __typename,
            status = status,
            statusName = statusName,
            orderId = orderId,
            amount = amount,
            transactionId = transactionId,
            subStatus = subStatus,
            subStatusName = subStatusName,
            paymentMode = paymentMode,
            currency = currency
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val createAmazonpayOrder: CreateAmazonpayOrder
  ) : Operation.Data {
    /**
     * Writes the single root field through CreateAmazonpayOrder's marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createAmazonpayOrder.marshaller())
    }

    companion object {
      /**
       * The argument map binds each argument of createAmazonpayOrder to the variable of the same
       * name. It mirrors the argument list in QUERY_DOCUMENT, offerTags included.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createAmazonpayOrder", "createAmazonpayOrder", mapOf<String, Any>(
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
          ),
          "offerTags" to mapOf(
            "kind" to "Variable",
            "variableName" to "offerTags"
          )
      ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The root object is required, so data without createAmazonpayOrder makes the !! throw.
        val createAmazonpayOrder = reader.readObject<CreateAmazonpayOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateAmazonpayOrder(reader)
        }!!
        return Data(
            createAmazonpayOrder = createAmazonpayOrder
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Minified once, when the companion is initialised. Each $ is written as ${'$'} so that Kotlin
     * does not read the variables as string templates, and trimMargin strips the | margins before
     * minifying.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation createAmazonpayOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String]) {
        |  createAmazonpayOrder(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags) {
        |    __typename
        |    success
        |    transactionId
        |    message
        |    chargeUrl
        |    paymentResult {
        |      __typename
        |      status
        |      statusName
        |      orderId
        |      amount
        |      transactionId
        |      subStatus
        |      subStatusName
        |      paymentMode
        |      currency
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name reported for this operation; it equals the mutation's name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createAmazonpayOrder"
    }
  }
}
