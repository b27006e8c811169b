/*
 * Describes a GraphQL mutation that sends order details and reads back one required object whose
 * six string fields are all non-null. The details are two keys, an order number, an amount, a
 * checksum, an encoded request, a customer, a callback input and optional offer tags. Requests are
 * composed from variables() and QUERY_DOCUMENT. A response runs through parse,
 * SimpleOperationResponseParser and responseFieldMapper to Data.invoke and then
 * CreatePhonePeOrder.invoke. offerTags is the only argument wrapped in Input; when it is absent,
 * the value map and the marshaller both leave it out, so the request has no offerTags variable
 * rather than an explicit null.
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
 * Creates a PhonePe order: the signed body, its checksum, the API end point and the headers (a JSON
 * object as text) that the PhonePe app is started with.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class PhonePeOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PhonePeOrderMutation.Data, PhonePeOrderMutation.Data, Operation.Variables> {
  /**
   * Closes over the constructor properties. It is kept out of Java serialization and out of the
   * data class's equals, hashCode and copy, and each call of valueMap or marshaller reads the
   * current property values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // amount stays a Double, and customer and postPaymentUrl are stored as their objects. This
    // yields eight keys when offerTags is absent and nine when it is defined.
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
      // Input.absent() is the default, so a caller that never sets offerTags adds no key. A
      // defined Input adds the key even when its value is null.
      if (offerTags.defined) {
        result["offerTags"] = offerTags.value
      }
      return result
    }

    // amount goes through writeDouble, so 499.0 is sent as a number for the Float! variable.
    // customer and postPaymentUrl are nested through their own marshallers.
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
          // With a defined Input whose value is null, the let block does not run and writeList
          // gets null. A non-null list is written item by item, so ["A", "B"] becomes two string
          // entries.
          if (offerTags.defined) {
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
   * Mutation data and result data are the same type, so the value is returned unchanged.
   */
  override fun wrapData(data: PhonePeOrderMutation.Data?): PhonePeOrderMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Hands the top-level reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> PhonePeOrderMutation.Data.invoke(responseReader)
  }

  /**
   * Shared end point of the parse overloads. The ByteString variants wrap the bytes in a new
   * Buffer, and the variants without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<PhonePeOrderMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<PhonePeOrderMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<PhonePeOrderMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<PhonePeOrderMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Uses autoCast false and withNullValues true. Only the three-argument overload lets a caller
   * choose other flags.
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
   * Order-creation result. All six fields are required, so any null in the response fails in
   * invoke. headers is held as one string, not parsed into a map.
   */
  data class CreatePhonePeOrder(
    val __typename: String,
    val transactionId: String,
    val base64Body: String,
    val checksum: String,
    val apiEndPoint: String,
    val headers: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionId)
      writer.writeString(RESPONSE_FIELDS[2], base64Body)
      writer.writeString(RESPONSE_FIELDS[3], checksum)
      writer.writeString(RESPONSE_FIELDS[4], apiEndPoint)
      writer.writeString(RESPONSE_FIELDS[5], headers)
    }

    companion object {
      /**
       * Every optional flag here is false, unlike the result types with nullable fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("transactionId", "transactionId", null, false, null),
          ResponseField.forString("base64Body", "base64Body", null, false, null),
          ResponseField.forString("checksum", "checksum", null, false, null),
          ResponseField.forString("apiEndPoint", "apiEndPoint", null, false, null),
          ResponseField.forString("headers", "headers", null, false, null)
      )

      /**
       * Six !! calls in field order. The first null value, for example apiEndPoint: null, throws
       * NullPointerException, and no partial object is built.
       */
      operator fun invoke(reader: ResponseReader): CreatePhonePeOrder {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionId = reader.readString(RESPONSE_FIELDS[1])!!
        val base64Body = reader.readString(RESPONSE_FIELDS[2])!!
        val checksum = reader.readString(RESPONSE_FIELDS[3])!!
        val apiEndPoint = reader.readString(RESPONSE_FIELDS[4])!!
        val headers = reader.readString(RESPONSE_FIELDS[5])!!
        return CreatePhonePeOrder(
            __typename = __typename,
            transactionId = transactionId,
            base64Body = base64Body,
            checksum = checksum,
            apiEndPoint = apiEndPoint,
            headers = headers
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val createPhonePeOrder: CreatePhonePeOrder
  ) : Operation.Data {
    /**
     * Writes the single required result object through its own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createPhonePeOrder.marshaller())
    }

    companion object {
      /**
       * The offerTags argument is recorded as a variable reference even when offerTags is absent
       * from the variables sent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createPhonePeOrder", "createPhonePeOrder", mapOf<String, Any>(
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

      /**
       * The !! makes a null createPhonePeOrder throw, matching the non-null property on Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val createPhonePeOrder = reader.readObject<CreatePhonePeOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreatePhonePeOrder(reader)
        }!!
        return Data(
            createPhonePeOrder = createPhonePeOrder
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * $offerTags is declared as [String] with no !, the only nullable variable, which is why the
     * Kotlin property is an Input that defaults to absent. $amount is Float! and is carried by a
     * Kotlin Double.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation createPhonePeOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String]) {
        |  createPhonePeOrder(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags) {
        |    __typename
        |    transactionId
        |    base64Body
        |    checksum
        |    apiEndPoint
        |    headers
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the operation name written in QUERY_DOCUMENT, not the class name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createPhonePeOrder"
    }
  }
}
