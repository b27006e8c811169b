/*
 * Builds the walletCreateOrder mutation from order, customer, callback and wallet details. It
 * reads back an order status, a charge URL and an optional payment result. An anonymous variables
 * object lists the arguments as a map and writes them as typed input fields; it skips
 * walletVersionCode unless that is defined and writes the two enums as rawValue strings. Parsing
 * runs through the library parser into Data, whose root field is required, then into
 * WalletCreateOrder and its nullable PaymentResult, each driven by a private RESPONSE_FIELDS
 * table. The document also fixes the version argument to the literal V2, which the Data field
 * table repeats.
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
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class WalletCreateOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val customer: Customer,
  val deviceId: String,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val walletName: Wallet,
  val walletVersionCode: Input<Int> = Input.absent(),
  val orderType: OrderTypeEnum
) : Mutation<WalletCreateOrderMutation.Data, WalletCreateOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Enum and input-object values are stored as objects, not as their written forms.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["customer"] = customer
      result["deviceId"] = deviceId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      result["walletName"] = walletName
      // Input.absent() leaves the key out, giving an 11-key map. A defined Input such as
      // Input.fromNullable(5) adds walletVersionCode = 5, giving 12 keys, and a defined Input with
      // a null value adds an explicit null.
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      result["orderType"] = orderType
      return result
    }

    // Writes the same keys as valueMap in the same order. Customer and PaymentCallbackInput go
    // through their own marshallers. Wallet and OrderTypeEnum are written as their rawValue
    // strings.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("accountKey", accountKey)
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("orderNumber", orderNumber)
          // Written as a Double to match the Float! declaration of $amount.
          writer.writeDouble("amount", amount)
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("deviceId", deviceId)
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
          writer.writeString("walletName", walletName.rawValue)
          // Same rule as valueMap: an absent version code is never written, so the request carries
          // no value for that variable.
          if (walletVersionCode.defined) {
            writer.writeInt("walletVersionCode", walletVersionCode.value)
          }
          writer.writeString("orderType", orderType.rawValue)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: WalletCreateOrderMutation.Data?): WalletCreateOrderMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Reading of every response starts here, at the root Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> WalletCreateOrderMutation.Data.invoke(responseReader)
  }

  /**
   * The other parse overloads all end here, handing this operation and the adapters to the library
   * parser.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<WalletCreateOrderMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource, then
   * delegates above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<WalletCreateOrderMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<WalletCreateOrderMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<WalletCreateOrderMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * autoCast is false and withNullValues is true, so a defined walletVersionCode holding null is
   * sent as null. An absent one is left out by the marshaller.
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
   * Every field after __typename is nullable and marked optional, so a reply holding only
   * __typename still parses.
   */
  data class WalletCreateOrder(
    val __typename: String,
    val status: String?,
    val message: String?,
    val txnRefNo: String?,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeString(RESPONSE_FIELDS[3], txnRefNo)
      writer.writeString(RESPONSE_FIELDS[4], chargeUrl)
      writer.writeObject(RESPONSE_FIELDS[5], paymentResult?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, true, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forString("txnRefNo", "txnRefNo", null, true, null),
          ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * Only __typename is forced with !!. paymentResult is built by PaymentResult.invoke only
       * when the reply holds an object for it; otherwise it stays null.
       */
      operator fun invoke(reader: ResponseReader): WalletCreateOrder {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readString(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])
        val txnRefNo = reader.readString(RESPONSE_FIELDS[3])
        val chargeUrl = reader.readString(RESPONSE_FIELDS[4])
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[5]) { reader ->
          PaymentResult(reader)
        }
        return WalletCreateOrder(
            __typename = __typename,
            status = status,
            message = message,
            txnRefNo = txnRefNo,
            chargeUrl = chargeUrl,
            paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * All fields except __typename are nullable. status and subStatus are Ints, each with a matching
   * Name string.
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
     * The writes follow RESPONSE_FIELDS indexes 0 to 9. amount uses writeDouble, and status and
     * subStatus use writeInt, matching their forDouble and forInt entries.
     */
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
       * Each entry's helper (forString, forInt or forDouble) fixes how the value is read. Changing
       * a field's type means changing the entry, the property type, the read in invoke and the
       * write in marshaller together.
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
       * Only __typename uses !!. A missing status, amount or any other field becomes null instead
       * of failing the parse.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult {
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
    val walletCreateOrder: WalletCreateOrder
  ) : Operation.Data {
    /**
     * walletCreateOrder has a non-null type, so its marshaller is always called.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletCreateOrder.marshaller())
    }

    companion object {
      /**
       * The root field is marked non-optional (false). Every argument is linked to its same-named
       * variable, walletVersionCode included, and version is added as the plain value V2. That
       * value mirrors the literal in QUERY_DOCUMENT, so both must change together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletCreateOrder", "walletCreateOrder", mapOf<String, Any>(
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
          "customer" to mapOf(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "deviceId" to mapOf(
            "kind" to "Variable",
            "variableName" to "deviceId"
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
          "walletName" to mapOf(
            "kind" to "Variable",
            "variableName" to "walletName"
          ),
          "walletVersionCode" to mapOf(
            "kind" to "Variable",
            "variableName" to "walletVersionCode"
          ),
          "orderType" to mapOf(
            "kind" to "Variable",
            "variableName" to "orderType"
          ),
          "version" to "V2"
      ), false, null)
      )

      /**
       * The trailing !! throws NullPointerException when walletCreateOrder is missing or null, so
       * such a reply fails parsing instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val walletCreateOrder = reader.readObject<WalletCreateOrder>(RESPONSE_FIELDS[0]) { reader ->
          WalletCreateOrder(reader)
        }!!
        return Data(
            walletCreateOrder = walletCreateOrder
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * walletVersionCode is the only variable declared without !, which is why it alone is wrapped
     * in Input. version: V2 is a literal, not a variable, so it never appears in valueMap or the
     * marshaller.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation walletCreateOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}customer: Customer!, ${'$'}deviceId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}walletName: Wallet!, ${'$'}walletVersionCode: Int, ${'$'}orderType: OrderTypeEnum!) {
        |  walletCreateOrder(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, customer: ${'$'}customer, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, walletName: ${'$'}walletName, walletVersionCode: ${'$'}walletVersionCode, orderType: ${'$'}orderType, version: V2) {
        |    __typename
        |    status
        |    message
        |    txnRefNo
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
     * Matches the operation name written inside QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "walletCreateOrder"
    }
  }
}
