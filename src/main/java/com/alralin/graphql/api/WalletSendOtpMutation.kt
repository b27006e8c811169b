/*
 * Defines one GraphQL mutation that calls the server field walletOtpSend with seven
 * caller-supplied values plus a fixed version argument of V2, and reads back __typename, status
 * and validateToken. The constructor stores the seven inputs. The variables object reads those
 * inputs only when the request body is built, so the values it sends are the ones stored at
 * construction. composeRequestBody hands the operation to OperationRequestBodyComposer, which uses
 * the query document, the operation id and the variable marshaller. The parse overloads run
 * SimpleOperationResponseParser, which goes through responseFieldMapper to Data.invoke and then to
 * WalletOtpSend.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The class is not a data class, but its copy, componentN, equals, hashCode and toString members
 * give it the same value behaviour over all seven inputs, in constructor order.
 */
class WalletSendOtpMutation(
  merchantKey: String,
  accountKey: String,
  customer: Customer,
  base64Request: String,
  checksum: String,
  deviceId: String,
  walletName: Wallet
) : Mutation<WalletSendOtpMutation.Data, WalletSendOtpMutation.Data, Operation.Variables> {
  val merchantKey: String

  val accountKey: String

  val customer: Customer

  val base64Request: String

  val checksum: String

  val deviceId: String

  val walletName: Wallet

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
          // The map keys must match the $-variable names in QUERY_DOCUMENT exactly, or the server
          // will not bind them.
          val result = mutableMapOf<String, Any?>()
          result["merchantKey"] = merchantKey
          result["accountKey"] = accountKey
          result["customer"] = customer
          result["base64Request"] = base64Request
          result["checksum"] = checksum
          result["deviceId"] = deviceId
          result["walletName"] = walletName
          return result
      }

      override fun marshaller(): InputFieldMarshaller {
          return InputFieldMarshaller { writer ->
              writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          // customer is an input object, so it is written through its own nested marshaller
          // instead of as a scalar.
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
          writer.writeString("deviceId", deviceId)
          // walletName goes over the wire as its rawValue string, not as the Kotlin object.
          writer.writeString("walletName", walletName.rawValue)
          }
      }
  }

  init {
    this.merchantKey = merchantKey
    this.accountKey = accountKey
    this.customer = customer
    this.base64Request = base64Request
    this.checksum = checksum
    this.deviceId = deviceId
    this.walletName = walletName
  }

  operator fun component1(): String = merchantKey

  operator fun component2(): String = accountKey

  operator fun component3(): Customer = customer

  operator fun component4(): String = base64Request

  operator fun component5(): String = checksum

  operator fun component6(): String = deviceId

  operator fun component7(): Wallet = walletName

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The operation's data type and its wrapped type are both Data, so the data passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper with a reader positioned at the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader
      ->
      Data.invoke(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each parameter defaults to the current value, so copy(deviceId = "x") changes only that input
   * and builds a new operation with a fresh variables object.
   */
  fun copy(
    merchantKey: String = this.merchantKey,
    accountKey: String = this.accountKey,
    customer: Customer = this.customer,
    base64Request: String = this.base64Request,
    checksum: String = this.checksum,
    deviceId: String = this.deviceId,
    walletName: Wallet = this.walletName
  ): WalletSendOtpMutation = WalletSendOtpMutation(
      merchantKey,
      accountKey,
      customer,
      base64Request,
      checksum,
      deviceId,
      walletName
  )

  override fun toString(): String =
      "WalletSendOtpMutation(merchantKey=$merchantKey, accountKey=$accountKey, customer=$customer, base64Request=$base64Request, checksum=$checksum, deviceId=$deviceId, walletName=$walletName)"

  /**
   * This is the usual 31-multiplier hash over all seven fields in constructor order. Int overflow
   * wraps silently, which is harmless for hashing.
   */
  override fun hashCode(): Int {
      var result = merchantKey.hashCode()
      result = result * 31 + accountKey.hashCode()
      result = result * 31 + customer.hashCode()
      result = result * 31 + base64Request.hashCode()
      result = result * 31 + checksum.hashCode()
      result = result * 31 + deviceId.hashCode()
      result = result * 31 + walletName.hashCode()
      return result
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }
      if (other !is WalletSendOtpMutation) {
          return false
      }
      // Two operations are equal only when all seven inputs are equal; the cached variables object
      // takes no part.
      return merchantKey == other.merchantKey && accountKey == other.accountKey &&
          customer == other.customer && base64Request == other.base64Request &&
          checksum == other.checksum && deviceId == other.deviceId && walletName ==
          other.walletName
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      {
      // All the other parse overloads end here. They differ only in the input form and the scalar
      // adapters they use.
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
      // The ByteString is copied into a new okio Buffer so that it can be read as a
      // BufferedSource.
      return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
      return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
      return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      // The defaults are autoPersistQueries = false and withQueryDocument = true, so the full
      // query text is sent with the variables.
      return composeRequestBody(false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
      return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Root of the response. The response has a single non-null field, walletOtpSend.
   */
  data class Data(
    val walletOtpSend: WalletOtpSend
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], walletOtpSend.marshaller())
    }

    companion object {
        /**
         * Each argument of walletOtpSend refers to an operation variable by name, except version,
         * which is the literal V2. The false marks the field as non-optional.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("walletOtpSend", "walletOtpSend", mapOf("merchantKey"
                    to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to
                    mapOf("kind" to "Variable", "variableName" to "accountKey"), "customer" to
                    mapOf("kind" to "Variable", "variableName" to "customer"), "deviceId" to
                    mapOf("kind" to "Variable", "variableName" to "deviceId"), "checksum" to
                    mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request"
                    to mapOf("kind" to "Variable", "variableName" to "base64Request"), "walletName"
                    to mapOf("kind" to "Variable", "variableName" to "walletName"), "version" to
                    "V2"), false, null)
        )

        operator fun invoke(reader: ResponseReader): Data {
            // The !! throws a NullPointerException when walletOtpSend is absent or null, so such a
            // response fails during parsing rather than producing a Data.
            val walletOtpSend = reader.readObject<WalletOtpSend>(RESPONSE_FIELDS[0]) { reader ->
                WalletOtpSend.invoke(reader)
            }!!
            return Data(walletOtpSend)
        }
    }
  }

  data class WalletOtpSend(
    val __typename: String,
    val status: String,
    val validateToken: String
  ) {
    /**
     * The fields are written by index in the same order as RESPONSE_FIELDS, which mirrors the
     * selection order in the query.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], status)
        writer.writeString(RESPONSE_FIELDS[2], validateToken)
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("status", "status", null, false, null),
            ResponseField.forString("validateToken", "validateToken", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): WalletOtpSend {
            // Every field is declared non-null, so each !! throws if the server leaves it out or
            // sends null.
            val __typename1 = reader.readString(RESPONSE_FIELDS[0])!!
            val status = reader.readString(RESPONSE_FIELDS[1])!!
            val validateToken = reader.readString(RESPONSE_FIELDS[2])!!
            return WalletOtpSend(__typename1, status, validateToken)
        }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() for this operation.
     */
    const val OPERATION_ID: String =
        "72154770eb9a067da3a18b3629f109d7fdd34c0da9d6e0edd29f4a10003b9b18"

    /**
     * The document is minified once, when the companion object is initialised. Its variable names
     * and the hardcoded version: V2 must stay in step with valueMap and RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation WalletSendOtpMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$deviceId: String!, \$walletName: Wallet!) {\n  walletOtpSend(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, deviceId: \$deviceId, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, version: V2) {\n    __typename\n    status\n    validateToken\n  }\n}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
        // This name must match the operation name declared in QUERY_DOCUMENT.
        override fun name(): String = "WalletSendOtpMutation"
    }
  }
}
