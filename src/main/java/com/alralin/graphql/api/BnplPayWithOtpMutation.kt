/*
 * Describes one GraphQL mutation for the Apollo Android client, carrying eight inputs to the
 * bnplPayWithOtp field and reading back a typed payment result. The outer class supplies Apollo
 * with the query text, the variables and the parsers. Nested Data, BnplPayWithOtp and
 * PaymentResult mirror the selection set level by level. Each nested type reads itself from a
 * ResponseReader in its companion invoke and writes itself back through marshaller(). Both
 * directions look fields up by position in a private RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OperationMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Each constructor property is one GraphQL variable, and every one is required (non-null) in
 * QUERY_DOCUMENT. Data is both the response type and the wrapped type.
 */
data class BnplPayWithOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val txnRefNo: String,
  val otp: String,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplPayWithOtpMutation.Data, BnplPayWithOtpMutation.Data, Operation.Variables> {
  /**
   * Java serialization skips this field. The anonymous object reads the enclosing properties each
   * time it is called, so it holds no copy of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $-variable names in QUERY_DOCUMENT. customer and bnplName go in as
    // their Kotlin objects here, not as serialized strings.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["bnplName"] = bnplName
      result["txnRefNo"] = txnRefNo
      result["otp"] = otp
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Writes the JSON variables for the request body. customer is nested through its own
    // marshaller, and bnplName is sent as its rawValue string rather than the enum name.
    override fun marshaller(): OperationMarshaller = OperationMarshaller { 
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      it.writeObject("customer", customer.marshaller())
      it.writeString("bnplName", bnplName.rawValue)
      it.writeString("txnRefNo", txnRefNo)
      it.writeString("otp", otp)
      it.writeString("base64Request", base64Request)
      it.writeString("checksum", checksum)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) resolves to Data.Companion.invoke, which is the entry point ResponseParser uses to
   * build the typed tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Each parse overload ends here. ResponseParser reads the JSON envelope and hands the data
   * object to responseFieldMapper(), collecting any GraphQL errors into the Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is written into a fresh okio Buffer so it can go down the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The defaults are no automatic persisted queries (false) and the full query text included
   * (true).
   */
  override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The response data needs no wrapping, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val bnplPayWithOtp: BnplPayWithOtp
  ) : Operation.Data {
    /**
     * Writes the single root field back through the nested marshaller, for example when storing in
     * a normalized cache.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], bnplPayWithOtp.marshaller())
    }

    companion object {
      /**
       * Each argument maps to a "Variable" reference by name rather than a literal value. This
       * lets cache keys be resolved against variables(). The order differs from the constructor's,
       * but lookup is by name. The false flag marks the field non-nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("bnplPayWithOtp", "bnplPayWithOtp", mapOf(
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
            "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "txnRefNo" to mapOf(
              "kind" to "Variable",
              "variableName" to "txnRefNo"
            ),
            "otp" to mapOf(
              "kind" to "Variable",
              "variableName" to "otp"
            )
          ), false, null)
      )

      /**
       * The !! throws a NullPointerException if the server returns null or omits bnplPayWithOtp,
       * which keeps the non-null Data contract.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val bnplPayWithOtp = reader.readObject<BnplPayWithOtp>(RESPONSE_FIELDS[0]) { reader ->
          BnplPayWithOtp(reader)
        }!!
        return Data(bnplPayWithOtp)
      }
    }
  }

  /**
   * paymentResult is nullable, so a response with paymentResult null still parses.
   */
  data class BnplPayWithOtp(
    val __typename: String,
    val paymentResult: PaymentResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null paymentResult is written as a null object through the safe call.
      it.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BnplPayWithOtp {
        // __typename is declared non-null (false in its ResponseField), so a missing value fails
        // here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[1]) { reader ->
          PaymentResult(reader)
        }
        return BnplPayWithOtp(__typename, paymentResult)
      }
    }
  }

  /**
   * Every field except __typename is optional and stays null when the server omits it or sends
   * null.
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
    /**
     * The indices 0 to 9 must follow the order of RESPONSE_FIELDS below. The write order matches
     * the read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], status)
      it.writeString(RESPONSE_FIELDS[2], statusName)
      it.writeString(RESPONSE_FIELDS[3], orderId)
      it.writeDouble(RESPONSE_FIELDS[4], amount)
      it.writeString(RESPONSE_FIELDS[5], transactionId)
      it.writeInt(RESPONSE_FIELDS[6], subStatus)
      it.writeString(RESPONSE_FIELDS[7], subStatusName)
      it.writeString(RESPONSE_FIELDS[8], paymentMode)
      it.writeString(RESPONSE_FIELDS[9], currency)
    }

    companion object {
      /**
       * Both marshaller() and invoke address these entries by index. Inserting or reordering a
       * field means updating both, plus the selection set in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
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
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readInt(RESPONSE_FIELDS[1])
        val statusName = reader.readString(RESPONSE_FIELDS[2])
        val orderId = reader.readString(RESPONSE_FIELDS[3])
        // amount is read as a Double, so monetary values carry floating-point precision.
        val amount = reader.readDouble(RESPONSE_FIELDS[4])
        val transactionId = reader.readString(RESPONSE_FIELDS[5])
        val subStatus = reader.readInt(RESPONSE_FIELDS[6])
        val subStatusName = reader.readString(RESPONSE_FIELDS[7])
        val paymentMode = reader.readString(RESPONSE_FIELDS[8])
        val currency = reader.readString(RESPONSE_FIELDS[9])
        return PaymentResult(__typename, status, statusName, orderId, amount, transactionId,
            subStatus, subStatusName, paymentMode, currency)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * ${'$'} puts a literal dollar sign into the raw string. trimMargin removes the leading |
     * margins, and minify collapses the whitespace before the text is sent. The variable list must
     * match valueMap() keys and types, and the selection set must match the RESPONSE_FIELDS
     * arrays.
     */
    val QUERY_DOCUMENT: String = QueryMinifier.minify(
      """
        |mutation bnplPayWithOtp(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}txnRefNo: String!, ${'$'}otp: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  bnplPayWithOtp(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, txnRefNo: ${'$'}txnRefNo, otp: ${'$'}otp) {
        |    __typename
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
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplPayWithOtp"
    }
  }
}
