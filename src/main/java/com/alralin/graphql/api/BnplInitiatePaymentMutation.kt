/*
 * Defines the bnplInitiatePayment GraphQL mutation for the Apollo runtime; it takes the same ten
 * variables as the auto-debit mutation, including the optional offerTags, but reads back only a
 * transaction reference and a due date. Requests go from composeRequestBody into
 * OperationRequestBodyComposer, which uses queryDocument(), name() and variables(); responses go
 * from any parse overload to SimpleOperationResponseParser, then responseFieldMapper, Data.invoke
 * and BnplInitiatePayment.invoke. The readers address fields by array index, so QUERY_DOCUMENT,
 * each RESPONSE_FIELDS array and its invoke must change together.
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
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput

/**
 * offerTags defaults to Input.absent(); every other value is required, and amount is sent as a
 * GraphQL Float.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class BnplInitiatePaymentMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val amount: Double,
  val orderNumber: String,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent(),
  val base64Request: String,
  val checksum: String
) : Mutation<BnplInitiatePaymentMutation.Data, BnplInitiatePaymentMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the $names in QUERY_DOCUMENT; values stay as Kotlin objects.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["bnplName"] = bnplName
      result["amount"] = amount
      result["orderNumber"] = orderNumber
      result["postPaymentUrl"] = postPaymentUrl
      // Only a defined Input adds the key: the default Input.absent() leaves offerTags out, while
      // a defined Input holding null adds offerTags -> null.
      if (offerTags.defined) {
        result["offerTags"] = offerTags.value
      }
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Request form of the variables: bnplName as its rawValue string, customer and postPaymentUrl
    // through their own marshallers.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("bnplName", bnplName.rawValue)
          writer.writeDouble("amount", amount)
          writer.writeString("orderNumber", orderNumber)
          writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
          // Mirrors valueMap: absent means no offerTags entry, and a defined null list reaches
          // writeList as null; otherwise each tag is written as a string, e.g. listOf("a", "b")
          // becomes a two-item list.
          if (offerTags.defined) {
            writer.writeList("offerTags", offerTags.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { item ->
                listItemWriter.writeString(item)
              }
            }
          })
          }
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data passes through unchanged, since data and wrapped types are the same.
   */
  override fun wrapData(data: BnplInitiatePaymentMutation.Data?): BnplInitiatePaymentMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing entry point: the parser hands over the top-level reader, and Data.invoke builds the
   * result.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> BnplInitiatePaymentMutation.Data.invoke(responseReader)
  }

  /**
   * All four parse overloads end here, in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<BnplInitiatePaymentMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer, then delegates.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<BnplInitiatePaymentMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<BnplInitiatePaymentMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<BnplInitiatePaymentMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes the composer's two flags at false and true; the three-argument overload takes them from
   * the caller.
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
   * txnRefNo is required and dueDate optional, matching the flags in RESPONSE_FIELDS; dueDate
   * stays a plain String with no date parsing.
   */
  data class BnplInitiatePayment(
    val __typename: String,
    val txnRefNo: String,
    val dueDate: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], txnRefNo)
      writer.writeString(RESPONSE_FIELDS[2], dueDate)
    }

    companion object {
      /**
       * Positions 0 to 2 are read and written by index, so reordering them requires matching
       * changes in marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("txnRefNo", "txnRefNo", null, false, null),
          ResponseField.forString("dueDate", "dueDate", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BnplInitiatePayment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null txnRefNo throws here through !!, while a null dueDate is kept as null.
        val txnRefNo = reader.readString(RESPONSE_FIELDS[1])!!
        val dueDate = reader.readString(RESPONSE_FIELDS[2])
        return BnplInitiatePayment(
            __typename = __typename,
            txnRefNo = txnRefNo,
            dueDate = dueDate
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val bnplInitiatePayment: BnplInitiatePayment?
  ) : Operation.Data {
    /**
     * A null bnplInitiatePayment is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplInitiatePayment?.marshaller())
    }

    companion object {
      /**
       * The same ten Variable references as the mutation's argument list, offerTags included even
       * when it is absent from the variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("bnplInitiatePayment", "bnplInitiatePayment", mapOf<String, Any>(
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
          "bnplName" to mapOf(
            "kind" to "Variable",
            "variableName" to "bnplName"
          ),
          "amount" to mapOf(
            "kind" to "Variable",
            "variableName" to "amount"
          ),
          "orderNumber" to mapOf(
            "kind" to "Variable",
            "variableName" to "orderNumber"
          ),
          "postPaymentUrl" to mapOf(
            "kind" to "Variable",
            "variableName" to "postPaymentUrl"
          ),
          "offerTags" to mapOf(
            "kind" to "Variable",
            "variableName" to "offerTags"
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

      /**
       * Used by responseFieldMapper; the result is nullable because the field is marked optional.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val bnplInitiatePayment = reader.readObject<BnplInitiatePayment>(RESPONSE_FIELDS[0]) { reader ->
          BnplInitiatePayment(reader)
        }
        return Data(
            bnplInitiatePayment = bnplInitiatePayment
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * ${'$'} is a literal dollar sign in the raw string; trimMargin removes the | margins and
     * minify compacts the text. offerTags alone is typed [String] without !, matching its Input
     * wrapper.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation bnplInitiatePayment(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}orderNumber: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String], ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  bnplInitiatePayment(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, amount: ${'$'}amount, orderNumber: ${'$'}orderNumber, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
        |    __typename
        |    txnRefNo
        |    dueDate
        |  }
        |}
        """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "bnplInitiatePayment"
    }
  }
}
