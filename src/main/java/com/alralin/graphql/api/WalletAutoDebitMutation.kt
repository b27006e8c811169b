/*
 * Describes one GraphQL mutation for the Apollo client: the class holds the call's inputs,
 * supplies the document text, the variables and a request body, and turns the server's JSON reply
 * into typed objects. On send, composeRequestBody hands this object to
 * OperationRequestBodyComposer, which reads the document and the private variables object to write
 * the body. On receive, each parse overload funnels into SimpleOperationResponseParser. That
 * parser uses responseFieldMapper to build Data, which reads WalletAutoDebit, which in turn reads
 * an optional PaymentResult. Each nested class keeps a private RESPONSE_FIELDS array, and its
 * marshaller and reader must use the same index for the same field.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString
import java.io.IOException

/**
 * Nine inputs are required; deviceId, offerTags and walletVersionCode default to Input.absent()
 * and are left out of the request unless set. Because this is a data class, two instances with
 * equal inputs are equal and share a hash code.
 */
data class WalletAutoDebitMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val walletName: Wallet,
  val orderNumber: String,
  val amount: Double,
  val postPaymentUrl: PaymentCallbackInput,
  val deviceId: Input<String> = Input.absent(),
  val offerTags: Input<List<String>> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletAutoDebitMutation.Data, WalletAutoDebitMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant from the companion object, so every instance reports
   * the same id whatever its inputs.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped result type, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each call builds a new mapper that delegates to Data's companion invoke, which starts the
   * nested reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The defaults are autoPersistQueries = false and withQueryDocument = true, so the body carries
   * the full minified document and not just the id.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Every other parse overload ends here; the parser drives responseFieldMapper over the JSON read
   * from source.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Required inputs are always put, so the map holds at least nine keys and at most twelve. An
    // optional input goes in only when defined: Input.absent() leaves its key out, while a defined
    // Input holding null adds the key with a null value, so the server can tell "not sent" from
    // "sent as null".
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("base64Request", base64Request)
      put("checksum", checksum)
      put("walletName", walletName)
      put("orderNumber", orderNumber)
      put("amount", amount)
      put("postPaymentUrl", postPaymentUrl)
      if (deviceId.defined) {
        put("deviceId", deviceId.value)
      }
      if (offerTags.defined) {
        put("offerTags", offerTags.value)
      }
      if (walletVersionCode.defined) {
        put("walletVersionCode", walletVersionCode.value)
      }
    }

    // Writes the variables JSON in the same order as valueMap. customer and postPaymentUrl
    // delegate to their own input marshallers, walletName is sent as its rawValue string, and
    // amount is written as a Double to match the Float! type in the document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
      writer.writeString("walletName", walletName.rawValue)
      writer.writeString("orderNumber", orderNumber)
      writer.writeDouble("amount", amount)
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      if (deviceId.defined) {
        writer.writeString("deviceId", deviceId.value)
      }
      if (offerTags.defined) {
        // If offerTags is defined but holds null, let yields null and writeList receives no list
        // writer. Otherwise each tag is written as a string in list order, so ["new", "cashback"]
        // becomes a two-element JSON array.
        writer.writeList("offerTags", offerTags.value?.let { tags ->
          InputFieldWriter.ListWriter { listItemWriter ->
            tags.forEach { tag ->
              listItemWriter.writeString(tag)
            }
          }
        })
      }
      if (walletVersionCode.defined) {
        writer.writeInt("walletVersionCode", walletVersionCode.value)
      }
    }
  }

  /**
   * Root of the reply; its only field is the walletAutoDebit object.
   */
  data class Data(
    val walletAutoDebit: WalletAutoDebit
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletAutoDebit.marshaller())
    }
    companion object {
      /**
       * Every argument except version points to the variable of the same name, so the selection
       * matches the document. version is a literal V2, as in the document text, and is not taken
       * from any variable. The field is marked non-optional (false).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletAutoDebit", "walletAutoDebit", mapOf<String, Any>(
              "merchantKey" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
              ),
              "accountKey" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
              ),
              "customer" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "customer"
              ),
              "checksum" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "checksum"
              ),
              "base64Request" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
              ),
              "walletName" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "walletName"
              ),
              "orderNumber" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "orderNumber"
              ),
              "amount" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "amount"
              ),
              "deviceId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "deviceId"
              ),
              "postPaymentUrl" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "postPaymentUrl"
              ),
              "offerTags" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "offerTags"
              ),
              "walletVersionCode" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "walletVersionCode"
              ),
              "version" to "V2"
          ), false, null)
      )

      /**
       * The !! throws NullPointerException when the reply has no walletAutoDebit object, so a null
       * result fails at parse time rather than later in caller code.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          walletAutoDebit = reader.readObject<WalletAutoDebit>(RESPONSE_FIELDS[0]) { reader ->
        WalletAutoDebit(reader)
      }!!
      )
    }
  }

  /**
   * Result of the debit call: five required strings, plus chargeUrl and paymentResult, which may
   * be null.
   */
  data class WalletAutoDebit(
    val __typename: String,
    val status: String,
    val message: String,
    val redirect: String,
    val txnRefNo: String,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Writes the fields back by index. The nullable chargeUrl and paymentResult are passed through
     * as null, and the safe call skips building a nested marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeString(RESPONSE_FIELDS[3], redirect)
      writer.writeString(RESPONSE_FIELDS[4], txnRefNo)
      writer.writeString(RESPONSE_FIELDS[5], chargeUrl)
      writer.writeObject(RESPONSE_FIELDS[6], paymentResult?.marshaller())
    }
    companion object {
      /**
       * Indices 0–6 are shared with marshaller and invoke, so inserting or reordering an entry
       * means updating both. Only chargeUrl and paymentResult are flagged optional (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("redirect", "redirect", null, false, null),
          ResponseField.forString("txnRefNo", "txnRefNo", null, false, null),
          ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * The five non-optional strings use !!, so a missing or null value among them throws
       * NullPointerException. chargeUrl and paymentResult keep null, and paymentResult is read
       * only when the object is present.
       */
      operator fun invoke(reader: ResponseReader): WalletAutoDebit = WalletAutoDebit(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readString(RESPONSE_FIELDS[1])!!,
          message = reader.readString(RESPONSE_FIELDS[2])!!,
          redirect = reader.readString(RESPONSE_FIELDS[3])!!,
          txnRefNo = reader.readString(RESPONSE_FIELDS[4])!!,
          chargeUrl = reader.readString(RESPONSE_FIELDS[5]),
          paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[6]) { reader ->
            PaymentResult(reader)
          }
      )
    }
  }

  /**
   * Details of a completed payment. Only __typename is required, and every other field may be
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
     * Writes each field by index with the writer that matches its type: Int for status and
     * subStatus, Double for amount, String for the rest. Null values are passed through as null.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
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
       * Ten entries; index 0 (__typename) is the only one flagged non-optional, which is why
       * invoke applies !! only to it.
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

      /**
       * Only __typename is forced with !!. A reply missing the other fields still parses, with
       * nulls, so callers must handle a null status or amount.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readInt(RESPONSE_FIELDS[1]),
          statusName = reader.readString(RESPONSE_FIELDS[2]),
          orderId = reader.readString(RESPONSE_FIELDS[3]),
          amount = reader.readDouble(RESPONSE_FIELDS[4]),
          transactionId = reader.readString(RESPONSE_FIELDS[5]),
          subStatus = reader.readInt(RESPONSE_FIELDS[6]),
          subStatusName = reader.readString(RESPONSE_FIELDS[7]),
          paymentMode = reader.readString(RESPONSE_FIELDS[8]),
          currency = reader.readString(RESPONSE_FIELDS[9])
      )
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it is sent in place of the document text when a
     * body is composed with autoPersistQueries.
     */
    const val OPERATION_ID: String =
        "dd078484b1c5c69f4d1c636bd5cd23a56e46a7468655fb3a53cfcaa5e0a317cf"

    /**
     * minify strips the whitespace and newlines before the text is sent. The variable names and
     * types declared here must match the keys in valueMap and marshaller, and the selected fields
     * must match the RESPONSE_FIELDS arrays. The types without "!" (deviceId, offerTags,
     * walletVersionCode) are the ones that may be omitted.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation WalletAutoDebitMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$walletName: Wallet!, \$orderNumber: String!, \$amount: Float!, \$postPaymentUrl: PaymentCallbackInput!, \$deviceId: String, \$offerTags: [String!], \$walletVersionCode: Int) {\n  walletAutoDebit(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, orderNumber: \$orderNumber, amount: \$amount, deviceId: \$deviceId, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, walletVersionCode: \$walletVersionCode, version: V2) {\n    __typename\n    status\n    message\n    redirect\n    txnRefNo\n    chargeUrl\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n    }\n  }\n}")

    /**
     * Returned by name(); the string matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletAutoDebitMutation"
    }
  }
}
